/*
 * Declares the order contract. Orders, order items, totals, stop lists and specificities are read
 * as RxJava Flowable streams. Edits to items are Completable operations that emit nothing on
 * success. Sending order items, sending a delivery order or asking for a payment URL each yields a
 * single PaymentProcess, while onPaymentDone and onPaymentFailed report the payment outcome as
 * Completables. A few checks and factory methods return plain values synchronously rather than
 * streams.
 */
package ru.talnotec.guest.core.interactor

import android.net.Uri

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import java.math.BigDecimal
import java.util.Comparator

import ru.talnotec.guest.core.interactor.implementation.PaymentProcess
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.api.DeliveryData
import ru.talnotec.guest.core.model.talnotec.api.OrderReview
import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderTotal
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.StopList

interface OrdersInteractor {
    fun getOrdersHistory(): Flowable<List<Order>>

    /*Заказ по идентификатору*/
    fun getOrder(id: String): Flowable<Order>

    /**
    Заказ на текущий момент
     */
    fun getCurrentOrder(): Flowable<Order>

    /**
     * Returns a Single, so the affected items arrive once as one list rather than as a stream of
     * updates.
     */
    fun markCurrentOrderAsDelivered(): Single<List<OrderItem>>

    fun addOrderItem(
        orderItem: OrderItem,
        itemCount: BigDecimal,
        specifs: List<ItemSpecificity>
    ): Completable

    /**
     * The Single emits exactly one PaymentProcess or an error; it does not keep emitting like the
     * Flowable readers.
     */
    fun sendOrderItems(): Single<PaymentProcess>

    fun sendDeliveryOrder(
        deliveryData: DeliveryData,
        merchantPayment: Boolean,
        bonusSum: BigDecimal,
        isDraft: Boolean
    ): Single<PaymentProcess>

    /*
     Обновить записанное количество и спецификацию по позиции заказа
     */
    fun saveItemCountAndSpecifs(
        itemId: String,
        specifs: List<ItemSpecificity>,
        newCount: BigDecimal
    ): Completable

    fun setItemComment(itemId: String, comment: String): Completable

    fun increaseCount(itemId: String): Completable

    fun decreaseCount(itemId: String): Completable

    fun deleteItem(itemId: String): Completable

    fun getActualOrderItems(): Flowable<List<OrderItem>>

    fun getOrderItemsByProduct(productId: Long): Flowable<List<OrderItem>>

    fun getOrderItems(orderIds: Array<String>): Flowable<List<OrderItem>>

    fun getOrderItem(itemId: String, defaultItem: OrderItem): Flowable<OrderItem>

    fun getSyncRequiredFlowable(): Flowable<Boolean>

    /**
     * Answers synchronously for one item, unlike isOrderEditable, which emits a stream of Boolean
     * values.
     */
    fun isEditable(orderItem: OrderItem): Boolean

    fun requestService(requestId: Long): Completable

    fun sendReview(
        orderReview: OrderReview,
        attachedFiles: List<Uri>
    ): Completable

    fun getServiceRequests(): Flowable<List<RequestType>>

    fun isSendOnConnectionRequired(): Boolean

    /**
     * Takes product ids as a vararg; a Kotlin caller holding a LongArray must spread it with the *
     * operator.
     */
    fun getStopList(vararg productIds: Long): Flowable<List<StopList>>

    /**
     * Both parameters have defaults, so getOrderTotal() with no arguments uses isCurrent = true
     * together with the orderId default.
     */
    fun getOrderTotal(isCurrent: Boolean = true, orderId: String = ""): Flowable<OrderTotal>

    fun isOnlinePaymentActive(): Boolean

    /**
     * Maps a stream of products to a stream of ProductItem, so it can be chained onto any
     * Flowable<List<Product>>, such as the result of ProductsInteractor.products.
     */
    fun addStopListToProducts(products: Flowable<List<Product>>): Flowable<List<ProductItem>>

    fun isQrScanEnabled(): Boolean

    fun getItemSpecificities(vararg itemIds: String): Flowable<List<ItemSpecificity>>

    /**
     * Builds and returns the ItemSpecificity directly, with no stream involved, so callers can
     * pass it straight into addOrderItem or saveItemCountAndSpecifs.
     */
    fun createItemSpecificity(itemId: String, specId: Long): ItemSpecificity

    /**
     * Returns a new OrderItem synchronously; the item can then be handed to addOrderItem together
     * with a count and its specificities.
     */
    fun createOrderItem(product: Product, initialCount: BigDecimal): OrderItem

    fun getRestaurantOrderTotal(): Flowable<OrderTotal>

    fun getDeliveryOrderTotal(): Flowable<OrderTotal>

    fun getOrderCalculation(id: String): Flowable<CalculatedOrder>

    fun hasDeliveryOrderItems(): Flowable<Boolean>

    fun hasRestaurantOrderItems(): Flowable<Boolean>

    /**
     * Exposed as a property, so callers can sort order lists directly with
     * sortedWith(ordersComparator).
     */
    val ordersComparator: Comparator<Order>

    fun isDelivery(order: Order): Boolean

    fun isOrderEditable(): Flowable<Boolean>

    /**
     * Synchronous check that needs both the order and its total at hand, so callers must already
     * have both values from their streams.
     */
    fun isConnectingRequired(order: Order, orderTotal: OrderTotal): Boolean

    fun connectToOrder(rawData: String): Completable

    fun getOrderPaymentUrl(): Single<PaymentProcess>

    /**
     * Сигнализируем наверх об успешной оплате
     */
    fun onPaymentDone(): Completable

    /**
     * Сигнализируем наверх об ошибке оплаты
     */
    fun onPaymentFailed(): Completable
}
