/*
 * Room data access for the orders table. Writes replace whole rows. Every read is an RxJava
 * Flowable that runs its query again and emits again each time Room sees the orders table change.
 * Reads filter by status and delivery status, by restaurantKey, or by the uniqueTableId column.
 * The companion constants supply the column names the query strings are built from, so renaming a
 * column means changing its constant here too.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus

@Dao
interface OrderDao {

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll()


    /**
     * Returns the SQLite row id of the written row; with REPLACE, an existing row that clashes on
     * a key is deleted first and the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(order: Order): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(orders: List<Order>):List<Long>

    @Query("SELECT * FROM $TABLE WHERE $STATUS IN (:orderStatuses) AND $DELIVERY_STATUS IN (:deliveryStatuses)")
    abstract fun getOrders(orderStatuses: Array<OrderStatus>, deliveryStatuses: Array<DeliveryStatus>): Flowable<List<Order>>

    @Query("SELECT * FROM $TABLE")
    abstract fun getOrders(): Flowable<List<Order>>

    /**
     * When no row matches, the Flowable emits nothing rather than null.
     */
    @Query("SELECT * FROM $TABLE WHERE $ID = :id")
    abstract fun getOrder(id: String): Flowable<Order>

    /**
     * Matches on uniqueTableId, not on id, so passing order ids finds nothing unless those values
     * also appear in that column.
     */
    @Query("SELECT * FROM $TABLE WHERE $UNIQUE_TABLE_ID IN (:ids)")
    abstract fun getOrders(vararg ids:String): Flowable<List<Order>>


    @Query("SELECT * FROM $TABLE WHERE $RESTAURANT_KEY = :restaurantKey AND $STATUS IN (:orderStatuses) AND $DELIVERY_STATUS IN (:deliveryStatuses)")
    abstract fun getOrdersInRestaurant(restaurantKey: String, orderStatuses: Array<OrderStatus>, deliveryStatuses: Array<DeliveryStatus>): Flowable<List<Order>>

    /**
     * Example: order A has id a1 and uniqueTableId T5, and order B has uniqueTableId a1; ids [T5]
     * returns A and B when both pass the status filters. The inner lookup ignores statuses, so B
     * is still returned when A itself is filtered out.
     */
    @Query("SELECT * FROM $TABLE WHERE ($UNIQUE_TABLE_ID IN (:ids) OR $UNIQUE_TABLE_ID IN (SELECT $ID FROM $TABLE WHERE $UNIQUE_TABLE_ID IN (:ids))) AND $STATUS IN (:statuses) AND $DELIVERY_STATUS IN (:deliveryStatuses)")
    abstract fun getOrdersInStatuses(ids: Array<String>, statuses:Array<OrderStatus>, deliveryStatuses: Array<DeliveryStatus>): Flowable<List<Order>>

    /**
     * Emits the row count, and Room runs it again after every write to the table, so a new value
     * can arrive even when the count is unchanged.
     */
    @Query("SELECT count() FROM $TABLE")
    abstract fun getChanges():Flowable<Int>


    /**
     * Matches on the id column, like the single-order delete below.
     */
    @Query("DELETE FROM $TABLE WHERE $ID IN (:orderIds)")
    abstract fun delete(orderIds:List<String>)

    @Query("DELETE FROM $TABLE WHERE $ID = :orderId")
    abstract fun delete(orderId:String)

    companion object {
        internal const val TABLE = "orders"

        internal const val ID = "id"
        internal const val STATUS = "status"
        internal const val DELIVERY_STATUS = "deliveryStatus"
        internal const val RESTAURANT_KEY = "restaurantKey"
        internal const val UNIQUE_TABLE_ID = "uniqueTableId"
    }
}
