/*
 * Room storage of item specificities keyed by itemId. It offers active-only lookups for one or
 * several items, an unfiltered read, a change signal, and deletion by item id.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

@Dao
interface ItemSpecificityDao {

    @Query("SELECT * FROM ${TABLE}")
    fun getItemSpecificities(): Flowable<List<ItemSpecificity>>

    /**
     * Requires an itemId, so it does not clash with the no-argument overload. Inactive rows stay
     * hidden unless isActive = false is passed.
     */
    @Query("SELECT * FROM ${TABLE} WHERE ${ITEM_ID} IN(:itemId) AND ${IS_ACTIVE} == :isActive")
    fun getItemSpecificities(itemId: String, isActive: Boolean = true): Flowable<List<ItemSpecificity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(specificities: List<ItemSpecificity>): List<Long>

    /**
     * isActive follows a vararg, so Kotlin callers must name it, as in getItemsSpecifs("a", "b",
     * isActive = false). Room expands every given id into the IN list.
     */
    @Query("SELECT * FROM ${TABLE} WHERE ${ITEM_ID} IN(:itemIds) AND ${IS_ACTIVE} == :isActive")
    fun getItemsSpecifs(vararg itemIds: String, isActive: Boolean = true): Flowable<List<ItemSpecificity>>

    /**
     * Re-emits whenever the table changes; a list, so that an empty table emits too.
     */
    @Query("SELECT ${IS_ACTIVE} FROM ${TABLE}")
    fun getChanges(): Flowable<List<Int>>

    @Query("DELETE FROM ${TABLE} WHERE ${ITEM_ID} IN (:itemId)")
    fun deleteSpecificities(itemId: String)

    @Query("DELETE FROM ${TABLE}")
    fun deleteAll(): Int

    /**
     * Deletes rows whose itemId equals any string in orderIds.
     */
    @Query("DELETE FROM ${TABLE} WHERE ${ITEM_ID} IN (:orderIds) ")
    fun deleteByOrders(orderIds: List<String>)

    companion object {
        const val TABLE = "itemSpecificities"
        const val ITEM_ID = "itemId"
        const val IS_ACTIVE = "isActive"
        const val PRICE = "price"
        const val SPEC_ID = "specId"
    }
}
