/*
 * Room access for the stopList table: a full clear, a replacing insert, and Flowable reads of the
 * whole list or of active entries for given product ids.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.StopList

@Dao
interface StopListDao {

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(stopList: List<StopList>): List<Long>

    @Query("SELECT * FROM $TABLE")
    abstract fun getStopList(): Flowable<List<StopList>>

    /**
     * getStopList() with no arguments resolves to the unfiltered overload above, not to this one
     * with zero ids. Because isActive follows the vararg, it must be named when passed.
     */
    @Query("SELECT * FROM $TABLE WHERE $PRODUCT_ID IN (:productIds) AND $IS_ACTIVE = :isActive")
    abstract fun getStopList(vararg productIds: Long, isActive:Boolean = true): Flowable<List<StopList>>

    companion object {
        internal const val TABLE = "stopList"
        internal const val PRODUCT_ID = "productId"
        internal const val REST = "rest"
        internal const val IS_ACTIVE = "isActive"
    }
}
