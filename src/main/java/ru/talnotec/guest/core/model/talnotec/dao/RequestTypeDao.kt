/*
 * Room access for the requestTypes table: a full clear, a replacing insert, and Flowable reads of
 * all rows or of rows with a given active flag.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.RequestType

@Dao
interface RequestTypeDao {
    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(requestTypes: List<RequestType>):List<Long>

    @Query("SELECT * FROM $TABLE")
    abstract fun getRequestTypes():Flowable<List<RequestType>>

    /**
     * A call with no arguments resolves to the unfiltered overload above, so this filter applies
     * only when isActive is passed explicitly.
     */
    @Query("SELECT * FROM $TABLE WHERE $IS_ACTIVE = :isActive")
    abstract fun getRequestTypes(isActive:Boolean=true):Flowable<List<RequestType>>

    companion object {
        internal const val TABLE = "requestTypes"
        internal const val ID = "id"
        internal const val IS_ACTIVE = "isActive"
    }
}
