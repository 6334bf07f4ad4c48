/*
 * Room access to menu products. It offers single lookups as a list stream or a Maybe, filtered
 * lists by ids, group or delivery flag, and bulk insert and delete.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import ru.talnotec.guest.core.model.talnotec.entity.Product

@Dao
interface MenuDao {

    @Query("SELECT * FROM $TABLE WHERE $ID IN(:id)")
    fun getProduct(id: Long): Flowable<List<Product>>

    /**
     * The Maybe completes without a value when no product has this id, where getProduct would emit
     * an empty list.
     */
    @Query("SELECT * FROM $TABLE WHERE $ID IN(:id)")
    fun getProductOpt(id: Long): Maybe<Product>

    @Query("SELECT * FROM $TABLE")
    fun getProducts(): Flowable<List<Product>>

    @Query(
        "SELECT * FROM $TABLE" +
                " WHERE $ID IN(:productIds) AND $IS_DELIVERY_ITEM = 0 AND $IS_ACTIVE = 1"
    )
    /**
     * Returns only active, non-delivery products among the ids. A call to getProducts() with no
     * ids resolves to the unfiltered overload, because Kotlin prefers the non-vararg candidate.
     */
    fun getProducts(vararg productIds: Long): Flowable<List<Product>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(products: List<Product>): List<Long>

    @Query("SELECT * FROM $TABLE WHERE $IS_DELIVERY_ITEM = :isDeliveryItem AND $IS_ACTIVE = :isActive")
    fun getDeliveryPrices(isDeliveryItem: Boolean = true, isActive: Boolean = true): Flowable<List<Product>>

    @Query(
        "SELECT * FROM $TABLE" +
                " WHERE $GROUP_ID = :groupId AND $IS_ACTIVE = 1 AND $IS_DELIVERY_ITEM = :isDeliveryItem"
    )
    /**
     * In SQL, groupId = NULL is never true, so passing null yields an empty list, not ungrouped
     * products.
     */
    fun getProductsByGroup(groupId: Long?, isDeliveryItem: Boolean = false): Flowable<List<Product>>

    @Query("DELETE FROM $TABLE")
    fun deleteAll(): Int

    companion object {
        const val TABLE = "menu"

        const val ID = "id"
        const val GROUP_ID = "groupId"
        const val SALE_TARGET = "saleTarget"
        const val IS_DELIVERY_ITEM = "isDeliveryItem"
        const val IS_ACTIVE = "isActive"
    }
}
