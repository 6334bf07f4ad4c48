/*
 * Room data access for the orderItems table. It covers replacing inserts, reads filtered by
 * status, order, guest, product or item id, and deletes by item id or by order. Reads are
 * Flowables that emit again whenever the table changes. Deletes return the number of rows removed,
 * so callers can tell when nothing matched.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus

@Dao
interface OrderItemDao {

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll(): Int


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(orderItems: List<OrderItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(orderItem: OrderItem)


    /**
     * Вернуть все заказанные продукты
     */
    @Query("SELECT * FROM $TABLE")
    abstract fun getOrderItems(): Flowable<List<OrderItem>>


    /**
     * Вернуть все продукты заказываемые либо находящиеся в статусах (:statuses)
     */
    @Query("SELECT * FROM $TABLE WHERE $STATUS IN (:statuses)")
    abstract fun getOrderItems(statuses: Array<OrderItemStatus>): Flowable<List<OrderItem>>

    /**
     * Because orderId is a vararg, statuses must be passed by name. Passing no order ids leaves
     * the IN list empty, so the result is an empty list.
     */
    @Query("SELECT * FROM $TABLE WHERE $ORDER_ID IN (:orderId) AND $STATUS IN (:statuses)")
    abstract fun getOrderItems(vararg orderId: String, statuses: Array<OrderItemStatus>): Flowable<List<OrderItem>>


    /**
     * All four conditions must hold, which narrows the result to one product for one guest within
     * one order, for example order o1, guest 2, product 40, further limited to the given statuses.
     */
    @Query("SELECT * FROM $TABLE WHERE $ORDER_ID = :orderId AND $GUEST_CODE = :guestCode AND $PRODUCT_ID = :productId AND $STATUS IN (:statuses)")
    abstract fun getOrderItems(orderId: String, guestCode: Int, productId: Long, statuses: Array<OrderItemStatus>): Flowable<List<OrderItem>>

    @Query("SELECT * FROM $TABLE WHERE $ORDER_ID = :orderId")
    abstract fun getOrderItems(orderId: String): Flowable<List<OrderItem>>


    /**
     * Returns a list rather than a single item, so a missing or inactive id gives an empty list
     * instead of no emission at all. Kotlin callers that omit isActive get active rows only.
     */
    @Query("SELECT * FROM $TABLE WHERE $ID = :itemId AND $IS_ACTIVE = :isActive")
    abstract fun getOrderItem(itemId: String, isActive: Boolean = true): Flowable<List<OrderItem>>

    /**
     * Emits the row count again after any write to the table, even when the count stays the same.
     */
    @Query("SELECT count() FROM $TABLE")
    abstract fun getChanges():Flowable<Int>

    @Query("SELECT * FROM $TABLE WHERE $PRODUCT_ID = :productId")
    abstract fun getOrderItemsByProduct(productId: Long): Flowable<List<OrderItem>>

    /**
     * Returns the number of rows deleted, which is 0 when no id matched.
     */
    @Query("DELETE FROM $TABLE WHERE $ID IN (:itemId)")
    abstract fun delete(vararg itemId:String):Int

    /**
     * Removes every item belonging to the listed orders, matching on orderId rather than on the
     * item's own id.
     */
    @Query("DELETE FROM $TABLE WHERE $ORDER_ID IN (:orderIds)")
    abstract fun deleteByOrders(orderIds:List<String>):Int

    @Query("DELETE FROM $TABLE WHERE $ORDER_ID = :orderId")
    abstract fun deleteByOrder(orderId:String):Int

    companion object {
        internal const val TABLE = "orderItems"

        internal const val ID = "id"
        internal const val PRODUCT_ID = "productId"
        internal const val ORDER_ID = "orderId"
        internal const val GUEST_CODE = "guestCode"
        internal const val STATUS = "status"
        internal const val REASON = "reason"
        internal const val IS_ACTIVE = "isActive"
        internal const val COMMENT = "comment"
    }
}
