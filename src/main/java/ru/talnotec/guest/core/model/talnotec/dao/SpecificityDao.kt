/*
 * Room access for the specificities table. It provides a row count that emits again on every
 * write, a full clear, replacing inserts, and Flowable reads of common, grouped or listed
 * specificities. Most reads filter on isActive, and Kotlin callers may omit that flag to get
 * active rows only.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.Specificity

@Dao
interface SpecificityDao {

    @Query("SELECT count() FROM $TABLE")
    abstract fun getChanges(): Flowable<Int>


    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(specificities: List<Specificity>): List<Long>

    @Query("SELECT * FROM $TABLE WHERE $IS_COMMON= :isCommon AND $IS_ACTIVE = :isActive")
    abstract fun getCommonSpecificities(isCommon: Boolean = true, isActive: Boolean = true): Flowable<List<Specificity>>

    /**
     * Counts common, active rows whose saleTarget is in the array. Since saleTargets has no
     * default and follows two defaulted flags, a Kotlin caller that relies on those defaults must
     * pass it by name.
     */
    @Query("SELECT count() FROM $TABLE WHERE $IS_COMMON= :isCommon AND $IS_ACTIVE = :isActive AND $SALE_TARGET IN (:saleTargets)")
    abstract fun specificitiesCount(isCommon: Boolean = true, isActive: Boolean = true, saleTargets: Array<SaleTarget>): Flowable<Int>

    /**
     * Rows arrive in ascending price order. Because isActive follows the vararg group ids, it must
     * be named when passed.
     */
    @Query("SELECT * FROM $TABLE WHERE $GROUP_ID IN (:groupId) AND $IS_ACTIVE = :isActive ORDER BY $PRICE")
    abstract fun getSpecificitiesInGroup(vararg groupId: Long, isActive: Boolean = true): Flowable<List<Specificity>>

    /**
     * Matches on id; passing no ids gives an empty list.
     */
    @Query("SELECT * FROM $TABLE WHERE $ID IN (:specIds) AND $IS_ACTIVE = :isActive")
    abstract fun getSpecifs(vararg specIds: Long, isActive: Boolean = true): Flowable<List<Specificity>>

    @Query("SELECT * FROM $TABLE")
    abstract fun getSpecificities(): Flowable<List<Specificity>>

    companion object {
        internal const val TABLE = "specificities"

        internal const val ID = "id"
        internal const val GROUP_ID = "groupId"
        internal const val IS_ACTIVE = "isActive"
        internal const val PRICE = "price"
        internal const val SALE_TARGET = "saleTarget"
        internal const val IS_COMMON = "isCommon"
        internal const val IS_GROUP = "isGroup"
    }
}
