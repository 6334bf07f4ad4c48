/*
 * Keeps the guest's two working orders, one eaten in the restaurant and one for delivery, in
 * behavior subjects that the local database refills for the connected restaurant key, and picks
 * the current one from the session's order mode. Adding items, changing counts, specificities and
 * deleting all write order item rows. Observers of those rows then recompute totals, the
 * sync-required flag and stop-list rests. Connecting to a table or a server order, sending items,
 * delivery checkout and the payment callbacks call the guest API and write the returned state
 * back, which the subjects pick up again. Construction starts three database observers that run
 * for the life of the object.
 */
package ru.talnotec.guest.core.interactor.implementation

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.exception.ConnectOrderException
import ru.talnotec.guest.core.exception.SendOrderItemsException
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryData
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentData
import ru.talnotec.guest.core.model.talnotec.api.AddItemsData
import ru.talnotec.guest.core.model.talnotec.api.DeliveryData
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.OrderData
import ru.talnotec.guest.core.model.talnotec.api.OrderReview
import ru.talnotec.guest.core.model.talnotec.api.PaymentRequestData
import ru.talnotec.guest.core.model.talnotec.api.ReviewData
import ru.talnotec.guest.core.model.talnotec.api.ServiceRequestData
import ru.talnotec.guest.core.model.talnotec.api.isFail
import ru.talnotec.guest.core.model.talnotec.api.prepareFilePart
import ru.talnotec.guest.core.model.talnotec.api.model.ConnectOrderData
import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderTotal
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.util.currentSeconds
import ru.talnotec.util.io
import ru.talnotec.util.isMultiply
import ru.talnotec.util.isPositive
import ru.talnotec.util.isZero
import ru.talnotec.util.nonZero
import ru.talnotec.util.closeUpBasis
import ru.talnotec.util.nonNullValue
import ru.talnotec.util.olderThan
import ru.talnotec.util.randomUUID

/**
 * The context serves only to read error message strings and, for review attachments, the content
 * resolver.
 */
class OrdersInteractorImpl(
    internal val context: Context,
    internal val prefs: PrefsContract,
    internal val talnotecApi: TalnotecApi,
    internal val database: GuestDatabase,
    internal val dispatcher: Dispatcher,
    val productsInteractor: ProductsInteractor,
    val restaurantsInteractor: RestaurantsInteractor
) : OrdersInteractor {

    /**
     * Any delivery status other than IN_RESTAURANT counts as delivery, so posted, cooking or
     * delivered orders from history are treated as delivery orders too.
     */
    override fun isDelivery(order: Order): Boolean =
        order.deliveryStatus != DeliveryStatus.IN_RESTAURANT

    companion object {
        /**
         * Items in these statuses count toward totals and toward the has-items checks. CANCELED is
         * left out, so cancelled lines drop out of every sum.
         */
        internal val ITEM_STATUS_FOR_CALCULATE_AMOUNT = arrayOf(
            OrderItemStatus.VIRTUAL,
            OrderItemStatus.TRAKTIR,
            OrderItemStatus.POSTED,
            OrderItemStatus.IN_PROGRESS,
            OrderItemStatus.MARK_PRINTED,
            OrderItemStatus.COOKED,
            OrderItemStatus.GIVEN
        )

        /**
         * The same set as the amount statuses plus CANCELED. The item list therefore still shows
         * cancelled lines, although they add nothing to totals.
         */
        internal val ITEM_STATUS_TO_SHOW = arrayOf(
            OrderItemStatus.VIRTUAL,
            OrderItemStatus.TRAKTIR,
            OrderItemStatus.POSTED,
            OrderItemStatus.IN_PROGRESS,
            OrderItemStatus.MARK_PRINTED,
            OrderItemStatus.COOKED,
            OrderItemStatus.GIVEN,
            OrderItemStatus.CANCELED
        )

        /**
         * Only VIRTUAL items, which have not been sent yet, can be edited, merged with a new
         * addition of the same product, or counted against the stop-list rest.
         */
        internal val ITEM_STATUS_ALLOWS_EDITING = arrayOf(
            OrderItemStatus.VIRTUAL
        )

        /**
         * VIRTUAL items are what sendOrderItems, sendDeliveryOrder, markCurrentOrderAsDelivered
         * and onPaymentDone pick up. Whether the current order has any of them drives the
         * sync-required flag.
         */
        internal val ITEM_STATUS_SEND_REQUIRED = arrayOf(
            OrderItemStatus.VIRTUAL
        )

        /**
         * A NEW order is deleted by removeOverdueOrders when its newest item, or the order's own
         * date if it has no items, is older than this many seconds.
         */
        const val ORDER_DEPRECATION_TIME_SEC = 7200L // 2H
    }

    /**
     * An inclusive range check. With zeroEndIsInfinity, which is the default and the only form
     * used here, an end of zero means no upper bound. For example, a total of 5000 matches the
     * range 3000..0 but is rejected by 0..2999. Without the flag, zero is an ordinary upper bound.
     */
    private fun between(
        thisBetween: BigDecimal,
        start: BigDecimal,
        end: BigDecimal,
        zeroEndIsInfinity: Boolean = true
    ): Boolean {
        if (zeroEndIsInfinity) {
            if (thisBetween < start || (!end.isZero() && thisBetween > end)) {
                return false
            }
        } else {
            if (thisBetween < start || thisBetween > end) {
                return false
            }
        }
        return true
    }

    /**
     * Sorts by date ascending, so the oldest order comes first.
     */
    override val ordersComparator: Comparator<Order> = compareBy { it.date }

    /**
     * Each subject starts with an unsaved draft, so readers get a value before the database query
     * emits. These declarations must stay above the init block, because Kotlin runs initializers
     * in textual order and the observers started there read them. The current subject gets its own
     * restaurant draft with a separate id until observeActualOrders pushes the real choice.
     */
    private val restaurantOrderSubject = BehaviorSubject.createDefault(createRestaurantOrder())
    private val deliveryOrderSubject = BehaviorSubject.createDefault(createDeliveryOrder())
    private val currentOrderSubject = BehaviorSubject.createDefault(createRestaurantOrder())
    private val orderSyncRequiredSubject = BehaviorSubject.createDefault(false)
    /**
     * Holds the id of the order being paid. sendWithPayment and getOrderPaymentUrl set it, and
     * onPaymentDone looks the order up by it. It is empty until a payment starts, and in that case
     * onPaymentDone falls back to the restaurant order.
     */
    private var paymentOrderId = ""

    /**
     * getItemWithProduct treats a loaded product equal to this one as not found.
     */
    private val emptyProduct =
        Product(id = 0L, isActive = false)

    /**
     * observeActualOrders goes first so the subjects follow the database. The sync flag watcher
     * and the overdue cleanup then work on the orders it selects.
     */
    init {
        observeActualOrders()
        observeSyncStatuses()
        removeOverdueOrders()
    }

    /**
     * LATEST keeps only the newest flag when the consumer lags, and repeated equal values are
     * dropped.
     */
    override fun getSyncRequiredFlowable(): Flowable<Boolean> {
        return orderSyncRequiredSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
    }

    /**
     * Because the source is a BehaviorSubject, each new subscriber gets the current order at once.
     */
    override fun getCurrentOrder(): Flowable<Order> {
        return currentOrderSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Reads directly from the order table, independent of the working-order subjects.
     */
    override fun getOrder(id: String): Flowable<Order> {
        return database.orderDao()
            .getOrder(id)
    }

    /**
     * Re-evaluated whenever the current order switches or the item table reports a change. Each
     * time, it takes one snapshot of the current order's VIRTUAL items and publishes whether any
     * exist. For example, adding the first item to an empty order turns the flag from false to
     * true, and sending it marks it POSTED and turns the flag back to false.
     */
    private fun observeSyncStatuses() {

        Flowable.combineLatest<Order, Any, Order>(
            currentOrderSubject.toFlowable(BackpressureStrategy.LATEST),
            database.orderItemDao().getChanges(),
            { order, _ -> order }
        )
            .flatMapSingle { order ->

                database.orderItemDao()
                    .getOrderItems(
                        order.id,
                        statuses = ITEM_STATUS_SEND_REQUIRED
                    )
                    .first(emptyList())
                    .map { it.isNotEmpty() }
            }
            .distinctUntilChanged()
            .subscribe {
                // distinctUntilChanged above means only real flips reach the subject.
                orderSyncRequiredSubject.onNext(it)
            }
    }

    /**
     * Two chains. The first fills the restaurant and delivery subjects from the active orders of
     * the connected restaurant. The second chooses between those two by order mode and feeds
     * currentOrderSubject.
     */
    private fun observeActualOrders() {
        // startWith seeds one emission, so the key is read and the query is subscribed
        // immediately, not only after the preference changes. switchMap drops the previous
        // restaurant's query when the key changes.
        prefs.connection.changes("RESTAURANT_KEY")
            .startWith(Single.just(0L))
            .map { prefs.connection.restaurantKey.toString() }
            .switchMap { restaurantKey ->

                database.orderDao()
                    .getOrdersInRestaurant(
                        restaurantKey = restaurantKey,
                        orderStatuses = arrayOf(OrderStatus.NEW, OrderStatus.UNPAYED, OrderStatus.PRE_CHECK),
                        deliveryStatuses = arrayOf(DeliveryStatus.NEW_DELIVERY, DeliveryStatus.IN_RESTAURANT)
                    )
            }
            .map { orders -> orders.associateBy { it.deliveryStatus } }
            .subscribe { actualOrders ->
                val restaurantOrder = actualOrders[DeliveryStatus.IN_RESTAURANT]
                    ?: createRestaurantOrder()
                // associateBy keeps the last order per delivery status, so at most one of each
                // kind survives. When a kind is missing, a new unsaved draft is made on every
                // emission, and its random id therefore changes until an order of that kind is
                // stored.
                restaurantOrderSubject.onNext(restaurantOrder)
                // NEW_DELIVERY is the only delivery status the query admits, so a delivery order
                // leaves this slot once its status moves on.
                val deliveryOrder = actualOrders[DeliveryStatus.NEW_DELIVERY]
                    ?: createDeliveryOrder()
                deliveryOrderSubject.onNext(deliveryOrder)
            }

        // Fires on a change of either subject or of the order-mode preference. The mode value
        // itself is ignored and reread from prefs. The combiner pushes into currentOrderSubject as
        // a side effect, and the empty subscribe only keeps the chain running.
        Flowable.combineLatest(
            restaurantOrderSubject.toFlowable(BackpressureStrategy.LATEST),
            deliveryOrderSubject.toFlowable(BackpressureStrategy.LATEST),
            prefs.session.changes("ORDER_MODE").startWith(Single.just(0L)),
            { restOrder, deliveryOrder, _ ->

                val order =
                    if (prefs.session.orderMode == OrderMode.RESTAURANT)
                        // Any mode other than RESTAURANT selects the delivery order.
                        restOrder
                    else
                        deliveryOrder

                // The same order object that the restaurant or delivery subject holds is published
                // here, so changes made through one reference are seen by the other.
                currentOrderSubject.onNext(order)

                order
            }
        )
            .subscribe()
    }

    /**
     * Watches NEW restaurant and delivery orders and follows each one's item list. switchMap drops
     * the item streams of an old list when the set of orders changes, and a deletion made here
     * makes the order query emit again without the removed order.
     */
    private fun removeOverdueOrders() {
        database.orderDao()
            .getOrders(
                orderStatuses = arrayOf(OrderStatus.NEW),
                deliveryStatuses = arrayOf(
                    DeliveryStatus.NEW_DELIVERY,
                    DeliveryStatus.IN_RESTAURANT
                )
            )
            .switchMap { list ->

                Flowable.fromIterable(list)
                    .flatMap { order ->

                        database.orderItemDao()
                            .getOrderItems(order.id)
                            .flatMap {
                                // Every emission of an order's item list is paired with that
                                // order, so later item changes run the age check again.
                                Flowable.just(Pair(order, it))
                            }
                    }
            }
            .subscribe({ (order, items) ->

                val newestItem = items
                    .maxByOrNull { item -> item.date }

                // && binds tighter than ||. An order is old either when it has items and the
                // newest is stale, or when it has no items and the order itself is stale. An order
                // that is days old but holds one fresh item is kept.
                val orderIsOld = newestItem != null && newestItem.date olderThan
                    ORDER_DEPRECATION_TIME_SEC
                        || items.isEmpty() && order.date olderThan ORDER_DEPRECATION_TIME_SEC

                if (orderIsOld) {

                    // Removes specificities, then items, then the order row.
                    deleteOrderCascade(order.id)
                }

            }, { throwable ->

                dispatcher.log(throwable)
            })
    }

    /**
     * isStored false tells addOrderItemInternal to insert the order row before its first item.
     */
    private fun createDeliveryOrder() =
        Order(
            id = randomUUID(),
            status = OrderStatus.NEW,
            date = currentSeconds(),
            restaurantKey = prefs.connection.restaurantKey.toString(),
            deliveryStatus = DeliveryStatus.NEW_DELIVERY
        ).apply {

            this.isStored = false
        }


    /**
     * The same as the delivery draft except for the delivery status, which places it in the
     * restaurant slot.
     */
    private fun createRestaurantOrder() =
        Order(
            id = randomUUID(),
            status = OrderStatus.NEW,
            date = currentSeconds(),
            restaurantKey = prefs.connection.restaurantKey.toString(),
            deliveryStatus = DeliveryStatus.IN_RESTAURANT
        ).apply {

            this.isStored = false
        }

    override fun createItemSpecificity(itemId: String, specId: Long): ItemSpecificity =
        ItemSpecificity(itemId, specId)

    /**
     * Builds an unsaved VIRTUAL item priced from the product. initialCount is kept only when it is
     * non-zero and a multiple of the product's multiplicity. Otherwise the count comes from
     * multiplicity.closeUpBasis(ONE). The caller stores the item; sendDeliveryOrder also uses this
     * to build the delivery fee line.
     */
    override fun createOrderItem(product: Product, initialCount: BigDecimal): OrderItem =
        OrderItem(
            id = randomUUID(),
            productId = product.id,
            date = currentSeconds(),
            price = product.price,
            count = if (initialCount.nonZero() && initialCount.isMultiply(product.multiplicity)) {

                initialCount

            } else {

                product.multiplicity.closeUpBasis(BigDecimal.ONE)
            },
            status = OrderItemStatus.VIRTUAL
        ).apply {

            // This total is price times count only. Specificities are added when the item is
            // saved.
            updateTotal()
        }

    /**
     * The stop list is checked against itemCount. When the rest is too small, the Completable
     * still completes normally and nothing is added, so callers cannot tell the two cases apart.
     */
    override fun addOrderItem(
        orderItem: OrderItem,
        itemCount: BigDecimal,
        specifs: List<ItemSpecificity>
    ): Completable {

        return isRestEnough(orderItem.productId, itemCount)
            .flatMapCompletable { isEnough ->
                if (isEnough) {

                    addOrderItemInternal(orderItem, itemCount, specifs)

                } else {

                    Completable.complete()
                }
            }
            .io()
    }

    private fun addOrderItemInternal(
        orderItem: OrderItem,
        itemCount: BigDecimal,
        specifs: List<ItemSpecificity>
    ): Completable {

        // All steps block inside one callable, so the order row, the specificities and the item
        // are written in sequence on the subscribing thread.
        return Completable.fromCallable {

            val order = currentOrderSubject.nonNullValue

            // An unsaved draft is inserted first and has no items, so merging is tried only for
            // stored orders.
            val addToExistingItem =
                if (!order.isStored) {

                    database.orderDao().insert(order)

                    null

                } else {

                    findSameItem(order.id, orderItem, specifs)
                }

            // The analytics event is sent before the item is written, and it is sent both when a
            // new line is added and when an existing one is merged.
            dispatcher.newAddProductEvent(
                isDelivery = isDelivery(currentOrderSubject.nonNullValue),
                price = orderItem.price,
                productId = orderItem.productId.toString(),
                orderId = currentOrderSubject.nonNullValue.id
            )

            // Merge case: itemCount is added to the existing item's count, and the new orderItem
            // together with its specs is discarded.
            if (addToExistingItem != null) {

                addToExistingItem
                    .changeCountWithDelta(itemCount)

            } else {

                // Specificities must be stored before the item, because saveOrderItem reads them
                // from the database to add their price to the total.
                saveItemSpecificitiesInternal(orderItem.id, specifs)
                    .blockingAwait()

                orderItem.orderId = order.id

                // changeCount replaces the count that createOrderItem chose. For example, an item
                // created with count 1 and added with itemCount 3 is stored with count 3.
                orderItem.changeCount(itemCount)
            }
        }.io()
    }

    /**
     * Ищет в базе позицию, подходящую для добавления новой, или возвращает null
     */
    private fun findSameItem(
        orderId: String,
        itemToFind: OrderItem,
        specifs: List<ItemSpecificity>
    ) =
        database.orderItemDao()
            .getOrderItems(
                orderId = orderId,
                guestCode = itemToFind.guestCode,
                productId = itemToFind.productId,
                statuses = ITEM_STATUS_ALLOWS_EDITING
            )
            .blockingFirst()
            .firstOrNull { orderItem ->
                database.itemSpecificityDao()
                    .getItemSpecificities(orderItem.id)
                    .map { itemSpecifs ->
                        areSpecifsEqual(specifs, itemSpecifs)
                    }
                    .blockingFirst(false)
            }

    /**
     * Two spec lists match when they hold the same active spec ids in any order. Prices and counts
     * are ignored, and two lists with no active spec match each other.
     */
    private fun areSpecifsEqual(
        specifs1: List<ItemSpecificity>,
        specifs2: List<ItemSpecificity>
    ): Boolean {

        return getSpecifsHash(specifs1) == getSpecifsHash(specifs2)
    }

    /**
     * Active specs are sorted by specId and joined with ";". For example, active ids 7 and 3 plus
     * an inactive 9 give "3;7". A repeated id stays repeated, as in "3;3".
     */
    private fun getSpecifsHash(specifs: List<ItemSpecificity>): String {

        return specifs.asSequence()
            .filter { it.isActive }
            .sortedBy { it.specId }
            .joinToString(separator = ";") { specif -> "${specif.specId}" }
    }

    /**
     * Each total follows its own subject whatever the current mode, so both can be shown at once.
     */
    override fun getDeliveryOrderTotal() = buildTotalFlowable(deliveryOrderSubject)

    override fun getRestaurantOrderTotal() = buildTotalFlowable(restaurantOrderSubject)

    /**
     * Both totals are computed, and the chosen order's delivery status decides which one is passed
     * on.
     */
    override fun getOrderTotal(isCurrent: Boolean, orderId: String): Flowable<OrderTotal> =
        Flowable.combineLatest(
            getRestaurantOrderTotal(),
            getDeliveryOrderTotal(),
            (if (isCurrent) getCurrentOrder() else getOrder(orderId)),
            { restTotal, deliveryTotal, order ->

                if (isDelivery(order)) {

                    deliveryTotal

                } else {

                    restTotal
                }
            }
        )

    override fun getOrderCalculation(id: String): Flowable<CalculatedOrder> =
        database.calculatedOrderDao()
            .getCalculatedOrder(id)
            .io()

    /**
     * switchMap drops the item query of the previous order when the subject emits a new one.
     * Delivery price tiers are read once for each emission of the item list. Restaurant orders
     * always carry a zero delivery total, and unsentItemsCount counts the VIRTUAL lines.
     */
    private fun buildTotalFlowable(subject: BehaviorSubject<Order>): Flowable<OrderTotal> {

        return subject
            .toFlowable(BackpressureStrategy.LATEST)
            .io()
            .switchMap { order ->

                database.orderItemDao()
                    .getOrderItems(
                        order.id,
                        statuses = ITEM_STATUS_FOR_CALCULATE_AMOUNT
                    )
                    .flatMapSingle { orderItems ->

                        if (isDelivery(order)) {

                            database.menuDao()
                                .getDeliveryPrices()
                                .first(emptyList())
                                .map { prices ->

                                    calculateDeliveryTotal(orderItems, prices)
                                }

                        } else {

                            val productsTotal = calcTotal(orderItems)
                            val deliveryTotal = BigDecimal.ZERO

                            Single.just(OrderTotal(
                                productsTotal = productsTotal,
                                deliveryTotal = deliveryTotal,
                                unsentItemsCount = orderItems.filter { it.status == OrderItemStatus.VIRTUAL }.size
                            ))
                        }
                    }
            }

    }

    /**
     * The delivery fee is the price of the first tier whose range holds the products total. For
     * example, with tiers 0..999 costing 200 and 1000..0 costing 0, an order of 800 pays 200 and
     * an order of 1500 pays 0. An empty order, or a total that no tier matches, gets a zero fee.
     */
    internal fun calculateDeliveryTotal(
        orderItems: List<OrderItem>,
        deliveryPrices: List<Product>
    ): OrderTotal {

        val deliveryPrice = getDeliveryPrice(deliveryPrices, calcTotal(orderItems))

        val productsTotal = calcTotal(orderItems)
        val deliveryTotal = if (orderItems.isEmpty()) {

            BigDecimal.ZERO

        } else {

            deliveryPrice?.price ?: BigDecimal.ZERO
        }

        return OrderTotal(
            productsTotal = productsTotal,
            deliveryTotal = deliveryTotal,
            unsentItemsCount = orderItems.filter { it.status == OrderItemStatus.VIRTUAL }.size
        )
    }

    /**
     * The first match in list order wins, so overlapping ranges go to the earliest tier.
     */
    private fun getDeliveryPrice(
        deliveryPrices: List<Product>,
        productsTotal: BigDecimal
    ) =
        deliveryPrices.find { deliveryPrice ->
            between(
                thisBetween = productsTotal,
                start = deliveryPrice.priceFrom,
                end = deliveryPrice.priceTo
            )
        }

    /**
     * Sums the stored item totals. For items saved through saveOrderItem these already include the
     * specificities.
     */
    internal fun calcTotal(orderItems: List<OrderItem>) =
        orderItems.fold(BigDecimal.ZERO, { acc, orderItem ->

            acc + orderItem.total
        })

    /**
     * combineLatest emits nothing until all three sources have emitted once. After that, any
     * change to the current order, the specificities or the items triggers one snapshot read of
     * the visible lines.
     */
    override fun getActualOrderItems(): Flowable<List<OrderItem>> {

        return Flowable.combineLatest(
            currentOrderSubject.toFlowable(BackpressureStrategy.LATEST),
            database.itemSpecificityDao().getChanges(),
            database.orderItemDao().getChanges(),
            { currentOrder, _, _ ->

                currentOrder.id
            }
        )

            // Игнорируем изменения, которые следуют друг за другом в интервале 100мс
            .debounce(100, TimeUnit.MILLISECONDS)

            .flatMapSingle { orderId ->

                database.orderItemDao()
                    .getOrderItems(
                        orderId,
                        statuses = ITEM_STATUS_TO_SHOW
                    )
                    .first(emptyList())
            }
            .io()
    }

    override fun getItemSpecificities(vararg itemIds: String): Flowable<List<ItemSpecificity>> {

        return database.itemSpecificityDao()
            .getItemsSpecifs(*itemIds)
            .io()
    }

    /**
     * Raises the count by one multiplicity step. The stop list is checked for that step, and when
     * the rest is too small the item stays unchanged without an error. For example, with
     * multiplicity 0.5 a count of 1.0 becomes 1.5.
     */
    override fun increaseCount(itemId: String): Completable {

        return getItemWithProduct(itemId)
            .flatMap { (orderItem, product) ->

                val increaseBasis = product.multiplicity

                isRestEnough(orderItem.productId, increaseBasis)
                    .doOnSuccess { isEnough ->

                        if (isEnough) {

                            orderItem.changeCountWithDelta(increaseBasis)
                        }
                    }
            }
            .ignoreElement()
            .io()
    }

    /**
     * Answers true when the product has no stop-list entry or no rest, and also when the stop
     * list emits nothing. A delta up to the remaining amount is allowed: with rest 2, delta 2 is
     * added and delta 3 is not.
     */
    private fun isRestEnough(productId: Long, delta: BigDecimal) =
        getStopList(productId)
            .map { it.find { it.productId == productId }
                ?.let { stopListItem ->

                    stopListItem.rest
                        ?.let { rest -> delta <= rest }
                        ?: true
                }
                    ?: true
            }
            .first(true)

    /**
     * No stop-list check is needed for lowering the count. A count that reaches zero or below is
     * clamped to zero, and saveOrderItem then deletes the item and its specificities. For example,
     * count 0.5 with multiplicity 0.5 removes the line.
     */
    override fun decreaseCount(itemId: String): Completable {

        return getItemWithProduct(itemId)
            .doOnSuccess { (orderItem, product) ->

                val decreaseBasis = product.multiplicity

                orderItem.changeCountWithDelta(decreaseBasis.negate())
            }
            .ignoreElement()
            .io()
    }

    /**
     * The delete runs only when the Completable is subscribed.
     */
    override fun deleteItem(itemId: String): Completable {

        return Completable.fromCallable {

            database.orderItemDao()
                .delete(itemId)
        }
            .io()
    }

    /**
     * Sets an absolute count, recomputes price times count, and lets saveOrderItem add the
     * specificities and either store or delete the item.
     */
    private fun OrderItem.changeCount(newCount: BigDecimal) {

        count = newCount

        updateTotal()

        saveOrderItem(this)
    }

    /**
     * Applies a relative change and saves. This is the path used by merging, increaseCount and
     * decreaseCount.
     */
    internal fun OrderItem.changeCountWithDelta(delta: BigDecimal) {

        addCount(delta)

        saveOrderItem(this)
    }

    /**
     * Results that are not positive become zero. For example, count 1 with delta -2 gives 0, which
     * saveOrderItem treats as a deletion.
     */
    private fun OrderItem.addCount(delta: BigDecimal) {

        count = (count + delta).takeIf { it.isPositive() } ?: BigDecimal.ZERO

        updateTotal()
    }

    /**
     * The price multiplied by count only. saveOrderItem later adds the active specificities, priced
     * per unit of the item, before storing.
     */
    private fun OrderItem.updateTotal() {
        total = calcTotal()
    }

    /**
     * Leaves out specificities. updateOrderItemWithSpecifTotal adds them on top of this value.
     */
    internal fun OrderItem.calcTotal() =
        count * price

    /**
     * Blocks until the write finishes, so callers running inside fromCallable go on with the item
     * already stored or deleted.
     */
    internal fun saveOrderItem(orderItem: OrderItem) {

        val remains = orderItem.count
        if (remains.isPositive()) {

            updateOrderItemWithSpecifTotal(orderItem)
                .blockingAwait()

        } else {

            // Остаток = 0 => удалим
            deleteOrderItemCascade(orderItem.id)
        }
    }

    /**
     * The total is price times count plus the per-unit specificity total times count. For example,
     * price 300, count 2 and active specs worth 50 per unit give 600 + 100 = 700. The insert runs
     * inside map, and its return value is discarded.
     */
    private fun updateOrderItemWithSpecifTotal(orderItem: OrderItem): Completable {

        return Completable.fromSingle(

            getItemSpecificitiesTotal(orderItem.id)
                .map { specifTotal ->

                    orderItem.total = orderItem.calcTotal() + specifTotal * orderItem.count

                    database.orderItemDao().insert(orderItem)
                }
                .io()
        )
    }

    /**
     * Adds price times count of each active spec from one snapshot, ignoring inactive ones. No
     * specs gives zero. For example, a spec at 20 × 2 plus one at 10 × 1 gives 50 per unit of the
     * item.
     */
    private fun getItemSpecificitiesTotal(itemId: String): Single<BigDecimal> {

        return database.itemSpecificityDao()
            .getItemSpecificities(itemId)
            .first(emptyList())
            .map { specifs ->
                specifs.asSequence()
                    .filter { it.isActive }
                    .fold(BigDecimal.ZERO, { acc, specif ->
                        acc + specif.price * specif.count.toBigDecimal()
                    })
            }
    }

    /**
     * Fails with NoSuchElementException when the item row is missing or the loaded product equals
     * emptyProduct. increaseCount and decreaseCount rely on that error to stop.
     */
    private fun getItemWithProduct(itemId: String): Single<Pair<OrderItem, Product>> {

        return getOrderItem(itemId)
            .map { orderItems ->

                orderItems.firstOrNull()
                    ?: throw NoSuchElementException(context.getString(R.string.error_order_item_not_found))
            }
            .flatMap { orderItem ->

                database.menuDao()
                    .getProductOpt(orderItem.productId)
                    .map { product ->

                        Pair(orderItem, product)
                    }
                    .toSingle()
            }
            .doOnSuccess { (orderItem, product) ->

                if (product == emptyProduct) {

                    throw NoSuchElementException(context.getString(R.string.error_product_not_found, orderItem.productId))
                }
            }
    }

    /**
     * defaultItem stands in when no row matches, so subscribers keep receiving a value instead of
     * an empty result.
     */
    override fun getOrderItem(itemId: String, defaultItem: OrderItem): Flowable<OrderItem> {

        return database.orderItemDao()
            .getOrderItem(itemId)
            .map { it.firstOrNull() ?: defaultItem }
            .io()
    }

    /**
     * Replaces the specificities first, so the recomputed total sees the new set. The item is then
     * reread, copied with newCount and stored. When the item no longer exists, the method
     * completes without writing an item.
     */
    override fun saveItemCountAndSpecifs(
        itemId: String,
        specifs: List<ItemSpecificity>,
        newCount: BigDecimal
    ): Completable {

        return saveItemSpecificitiesInternal(itemId, specifs)
            .andThen(getOrderItem(itemId)
                .flatMapCompletable { orderItems ->

                    orderItems.firstOrNull()
                        ?.copy(count = newCount)
                        ?.let {

                            updateOrderItemWithSpecifTotal(
                                orderItem = it
                            )
                        }
                        ?: Completable.complete()
                }
            )
    }

    /**
     * Deletes every existing spec of the item, then inserts the given ones after setting their
     * itemId and forcing isActive to true. The caller's objects are changed in place, and an empty
     * list leaves the item with no specs.
     */
    private fun saveItemSpecificitiesInternal(
        itemId: String,
        specifs: List<ItemSpecificity>
    ): Completable {

        return Completable.fromCallable {

            deleteItemSpecificities(itemId)

            for (specif in specifs) {

                specif.itemId = itemId
                specif.isActive = true
            }

            database.itemSpecificityDao()
                .insert(specifs)
        }
            .io()
    }

    /**
     * Takes one snapshot of the live query, which is empty when the item does not exist.
     */
    private fun getOrderItem(itemId: String): Single<List<OrderItem>> {

        return database.orderItemDao()
            .getOrderItem(itemId)
            .first(emptyList())
    }

    /**
     * Input made only of digits is treated as a table's unique id and resolved locally. Anything
     * else is parsed as connection data for the server, with this device's id and the restaurant
     * key filled in.
     */
    override fun connectToOrder(rawData: String): Completable {

        return if (TextUtils.isDigitsOnly(rawData)) {

            connectToTable(rawData)

        } else {

            val connectOrderData = ConnectOrderData
                .parse(rawData)
                .apply {
                    deviceId = prefs.device.deviceId
                    restaurantKey = prefs.connection.restaurantKey
                }

            connectToOrder(connectOrderData)
        }
    }

    /**
     * The table lookup is local. When no table matches, the call fails with ConnectOrderException.
     * Otherwise the current order, which may still be a draft, gets the table id and is stored,
     * and that is also what first saves a draft order.
     */
    private fun connectToTable(tableUniqueId: String): Completable =
        Completable.fromSingle(
            database.tableDao()
                .getTableByUniqueId(tableUniqueId)
                .io()
                .map { tables ->

                    tables
                        .takeIf { it.isNotEmpty() }
                        ?.first()
                        ?: throw ConnectOrderException(context.getString(R.string.error_table_not_found))
                }
                .map { table ->

                    val order = currentOrderSubject.value!!
                    order.uniqueTableId = table.id

                    database.orderDao()
                        .insert(order)
                }
        )

    /**
     * Asks the server to join an order. On success the local current order takes the server's id,
     * and the scanned order id becomes its code, or "0" when there is none. A NEW order becomes
     * UNPAYED, which makes it editable still but no longer a candidate for overdue cleanup.
     */
    private fun connectToOrder(connectionData: ConnectOrderData): Completable {

        return Completable.fromSingle(
            talnotecApi
                .guestApi
                .connectOrder(connectionData)
                .io()
                .flatMap { response ->

                    if (response.isFail) {

                        throw ConnectOrderException(response.resultInfo)
                    }

                    val currentOrder = currentOrderSubject.value!!

                    val draftOrderId = currentOrder.id
                    val actualOrderId = response.orderId

                    // Only NEW is promoted. An order that is already further along keeps its
                    // status.
                    if (currentOrder.status == OrderStatus.NEW) {

                        currentOrder.status = OrderStatus.UNPAYED
                    }
                    currentOrder.apply {
                        id = response.orderId
                        code = connectionData.orderId?.takeIf { it.isNotEmpty() } ?: "0"
                    }

                    // The order is inserted under the new id before the draft is deleted and the
                    // items are moved. The items therefore always point at a stored order. When the
                    // socket's reload brought the joined order before this answer, it is the draft.
                    database.orderDao().insert(currentOrder)
                    if (draftOrderId != actualOrderId) database.orderDao().delete(draftOrderId)
                    // Items are re-inserted with the new order id. Specificities are keyed by item
                    // id, so they follow their items without any change.
                    moveOrderItems(draftOrderId, actualOrderId)
                }
        )
    }

    /**
     * Items are rewritten with insert under the new orderId, and the list is returned for the
     * caller's chain.
     */
    private fun moveOrderItems(
        from: String,
        to: String
    ): Single<List<OrderItem>> {

        return database.orderItemDao()
            .getOrderItems(from)
            .first(emptyList())
            .map { orderItems ->

                orderItems.onEach { it.orderId = to }
            }
            .doOnSuccess {

                    database.orderItemDao()
                        .insert(it)
            }
    }

    /**
     * Always works on the restaurant order, whatever the current mode. When the order is linked to
     * a table, it needs at least one unsent item and goes through payment. When it is not linked,
     * unsent items are sent directly, or nothing happens if there are none.
     */
    override fun sendOrderItems(): Single<PaymentProcess> {

        return Single.fromCallable { restaurantOrderSubject.nonNullValue }
            .flatMap { order ->

                database.orderItemDao()
                    .getOrderItems(
                        order.id,
                        statuses = ITEM_STATUS_SEND_REQUIRED)
                    .first(emptyList())
                    .map { Pair(order, it) }
            }
            .flatMap { (order, orderItems) ->

                if (order.isConnectedToTable()) {

                    if (orderItems.isEmpty()) {

                        throw SendOrderItemsException(context.getString(R.string.error_no_order_items))
                    }

                    sendWithPayment(order, orderItems)

                } else {

                    if (orderItems.isEmpty()) {

                        Single.just(PaymentProcess())

                    } else {

                        sendItemsInternal(order.id, orderItems)
                            .map { PaymentProcess() }
                    }
                }
            }
            .doOnError { throwable ->

                if (throwable is SendOrderItemsException) {

                    // Only SendOrderItemsException clears the table link, so the guest has to
                    // connect again after a refusal. Network and other errors keep the link.
                    with(restaurantOrderSubject.nonNullValue) {

                        if (isConnectedToTable()) {

                            resetTableConnection(this)
                        }
                    }
                }
            }
    }

    /**
     * Zero marks the order as not linked, and the order is stored at once.
     */
    private fun resetTableConnection(order: Order) {

        order.apply {
            uniqueTableId = 0L
        }

        database.orderDao().insert(order)
    }

    /**
     * A uniqueTableId of zero means no table.
     */
    private fun Order.isConnectedToTable() = uniqueTableId != 0L

    /**
     * Sends the unsent items with their specificities. A failed response is thrown inside
     * doOnSuccess, which turns the success into an error. On success, the items become POSTED and
     * are stored, which ends their editability and clears the sync flag.
     */
    private fun sendItemsInternal(orderId: String, orderItems: List<OrderItem>) =
        database.itemSpecificityDao()
            .getItemsSpecifs(*orderItems.map { it.id }.toTypedArray())
            .firstOrError()
            .flatMap { specifs ->

                AddItemsData(
                    deviceId = prefs.device.deviceId,
                    restaurantKey = prefs.connection.restaurantKey,
                    orderId = orderId,
                    items = orderItems,
                    specificities = specifs
                )
                    .let { data ->

                        talnotecApi.guestApi
                            .addItems(data)
                            .map { Pair(it, data) }
                    }
            }
            .doOnSuccess { (response, data) ->

                if (response.isFail) {

                    throw SendOrderItemsException(response.resultInfo)
                }

                for (orderItem in data.items) {

                    orderItem.status = OrderItemStatus.POSTED
                }

                database.orderItemDao()
                    .insert(data.items)
            }

    /**
     * Registers the items for payment and returns the payment form. Items stay VIRTUAL here;
     * onPaymentDone marks them POSTED. A failed response or a blank form URL raises
     * SendOrderItemsException, which clears the table link in sendOrderItems.
     */
    private fun sendWithPayment(order: Order, orderItems: List<OrderItem>) =
        database.itemSpecificityDao()
            .getItemsSpecifs(*orderItems.map { it.id }.toTypedArray())
            .firstOrError()
            .map { specifs -> OrderData(order.id, orderItems, specifs) }
            .flatMap { orderData ->

                AddForPaymentData(
                    restaurantKey = prefs.connection.restaurantKey,
                    deviceId = prefs.device.deviceId,
                    tableId = order.uniqueTableId,
                    orderData = orderData
                )
                    .let { data ->

                        talnotecApi.guestApi
                            .addForPayment(data)
                            .map { Pair(it, orderData) }
                    }
            }
            .map { (response, data) ->

                if (response.isFail) {

                    throw SendOrderItemsException(response.resultInfo)
                }

                val paymentFormUrl = response.formUrl
                if (paymentFormUrl.isNullOrBlank()) {

                    throw SendOrderItemsException(context.getString(R.string.error_no_payment_url))
                }

                // Remembered so that onPaymentDone finds this order even if the current order
                // changes during payment.
                paymentOrderId = data.id

                // The analytics total is price times count without specificities. For example, two
                // items at 150 × 2 and 90 × 1 give 390.
                val orderTotal = data.items.fold(BigDecimal.ZERO, { acc, orderItem ->

                    acc + orderItem.price * orderItem.count
                })

                dispatcher.startCheckoutEvent(
                    isDelivery = false,
                    totalPrice = orderTotal,
                    itemsCount = data.items.size,
                    orderCode = data.id
                )

                PaymentProcess(
                    startCardPayment = true,
                    paymentUrl = paymentFormUrl,
                    waitPageUrl = response.waitPageUrl.orEmpty()
                )
            }

    /**
     * In draft mode the server only calculates the order through calculateOrder, with a bumped
     * draftVersion. Otherwise the order is placed with addDelivery. Either way the request holds
     * the unsent items plus, when a tier matches, an extra line for the delivery fee.
     */
    override fun sendDeliveryOrder(
        deliveryData: DeliveryData,
        merchantPayment: Boolean,
        bonusSum: BigDecimal,
        isDraft: Boolean
    ): Single<PaymentProcess> {

        // Captured when the method is called, so a later change of the subject does not affect
        // this chain.
        val currentOrder = deliveryOrderSubject.nonNullValue

        val deliveryOrderId = currentOrder.id

        return (if (isDraft) {

            // The increment happens when the method is called, not when the result is subscribed.
            // Calling it twice without subscribing still raises the version twice.
            currentOrder.draftVersion += 1

            updateDeliveryDraftVersion(currentOrder.draftVersion)

        } else {

            Single.just(Unit)

        })
            .flatMapPublisher {

                // The live query is cut to its first emission by firstOrError below.
                database.orderItemDao()
                    .getOrderItems(deliveryOrderId, statuses = ITEM_STATUS_SEND_REQUIRED)
            }
            .firstOrError()
            .flatMap { deliveryOrderItems ->

                if (deliveryOrderItems.isEmpty()) {

                    throw SendOrderItemsException(context.getString(R.string.error_sending_no_items))
                }

                database.menuDao()
                    .getDeliveryPrices()
                    .first(emptyList())
                    .map { deliveryPrices -> Pair(deliveryOrderItems, deliveryPrices) }
            }
            .flatMap { (deliveryOrderItems, deliveryPrices) ->

                val deliveryPrice = getDeliveryPrice(deliveryPrices, calcTotal(deliveryOrderItems))

                val itemsToSend =
                    if (deliveryPrice == null) {

                        deliveryOrderItems

                    } else {

                        // The fee line is built from the tier product with count one and given
                        // this order's id. It is only sent and never stored locally.
                        val deliveryItem = createOrderItem(deliveryPrice, BigDecimal.ONE)
                            .apply {
                                orderId = deliveryOrderId
                            }

                        deliveryOrderItems + deliveryItem
                    }

                // Specificities are loaded only for the real items, because the fee line has none.
                database.itemSpecificityDao()
                    .getItemsSpecifs(
                        *deliveryOrderItems.map { it.id }
                            .toTypedArray()
                    )
                    .firstOrError()
                    .map { specifs -> OrderData(deliveryOrderId, itemsToSend, specifs) }
            }
            .flatMap { data ->

                with(data) {

                    AddDeliveryData(
                        restaurantKey = prefs.connection.restaurantKey,
                        deviceId = prefs.device.deviceId,
                        orderData = this,
                        deliveryData = deliveryData,
                        merchantPayment = merchantPayment,
                        bonusSum = bonusSum,
                        isDraft = isDraft,
                        draftVersion = currentOrder.draftVersion
                    )
                }
                    .let { data ->

                        val apiCall =
                            if (isDraft) {

                                talnotecApi.guestApi
                                    .calculateOrder(data)

                            } else {

                                talnotecApi.guestApi
                                    .addDelivery(data)
                            }

                        apiCall.flatMap(
                            AddDeliveryResponseHandler(this, data.orderData, currentOrder, deliveryOrderId, merchantPayment, isDraft)
                        )
                    }
            }
    }

    /**
     * Marks the unsent delivery items POSTED and the order UNPAYED with delivery status POSTED.
     * That status is no longer in observeActualOrders' query, so the delivery slot is refilled
     * with a new draft afterwards.
     */
    override fun markCurrentOrderAsDelivered(): Single<List<OrderItem>> {

        val currentOrder = deliveryOrderSubject.nonNullValue

        return database.orderItemDao()
            .getOrderItems(currentOrder.id, statuses = ITEM_STATUS_SEND_REQUIRED)
            .first(emptyList())
            .doOnSuccess { orderItems ->

                orderItems.forEach { orderItem ->

                    orderItem.status = OrderItemStatus.POSTED
                }

                database.orderItemDao().insert(orderItems)

                currentOrder.status = OrderStatus.UNPAYED
                currentOrder.deliveryStatus = DeliveryStatus.POSTED

                database.orderDao().insert(currentOrder)
            }
    }

    /**
     * Reads the subject again instead of using the caller's copy. Both are normally the same
     * object.
     */
    private fun updateDeliveryDraftVersion(newVersion: Long): Single<Long> {

        return Single.fromCallable {

            with(deliveryOrderSubject.nonNullValue) {

                draftVersion = newVersion

                database.orderDao().insert(this)
            }
        }
            .io()
    }

    override fun onPaymentDone(): Completable {

        // the order that was paid: a reload may have made a fresh order the current one meanwhile
        return database.orderDao().getOrders().firstOrError().map { orders ->

            with(orders.find { it.id == paymentOrderId } ?: restaurantOrderSubject.nonNullValue) {

                // Only a table-linked order becomes PAYED. Any paid order gets isPrepaid, which
                // makes isOrderEditable false.
                if (isConnectedToTable()) {
                    status = OrderStatus.PAYED
                }

                isPrepaid = true

                database.orderDao().insert(this)

                this
            }
        }
            .flatMapCompletable { order ->

                if (order.isConnectedToTable()) {

                    // Takes one snapshot and marks the items sent for payment as POSTED. This is
                    // the step sendWithPayment leaves for after the payment.
                    database.orderItemDao()
                        .getOrderItems(
                            order.id,
                            statuses = ITEM_STATUS_SEND_REQUIRED
                        )
                        .take(1)
                        .map { orderItems ->

                            orderItems.forEach { it.status = OrderItemStatus.POSTED }

                            database.orderItemDao().insert(orderItems)
                        }
                        .ignoreElements()

                } else {

                    Completable.complete()
                }
            }
            .io()
    }

    /**
     * Clears the table link of the restaurant order so the guest must connect again before the
     * next attempt.
     */
    override fun onPaymentFailed(): Completable {

        return Completable.fromCallable {

            with(restaurantOrderSubject.nonNullValue) {

                if (isConnectedToTable()) {

                    resetTableConnection(this)

                    database.orderDao().insert(this)
                }
            }
        }
            .io()
    }

    /**
     * Uses the current order of either mode and records its id as the one being paid. The request
     * is built when the method is called, so the id does not follow later switches.
     */
    override fun getOrderPaymentUrl(): Single<PaymentProcess> {

        val deviceId = prefs.device.deviceId
        val restaurantKey = prefs.connection.restaurantKey
        val orderId = currentOrderSubject.nonNullValue.id
        paymentOrderId = orderId

        val paymentUrlData = PaymentRequestData(
            deviceId = deviceId,
            restaurantKey = restaurantKey,
            orderId = orderId
        )

        return talnotecApi.guestApi
            .paymentRequest(paymentUrlData)
            .io()
            .map(PaymentUrlMapper)
    }

    override fun isEditable(orderItem: OrderItem): Boolean {

        return ITEM_STATUS_ALLOWS_EDITING.contains(orderItem.status)
    }

    /**
     * An order can be edited while it is NEW or UNPAYED and not prepaid.
     */
    override fun isOrderEditable(): Flowable<Boolean> =
        getCurrentOrder()
            .map { (it.status == OrderStatus.NEW || it.status == OrderStatus.UNPAYED) && !it.isPrepaid }

    /**
     * Connecting is required for a restaurant order with no server code ("0") and no table link,
     * unless the setting hides the QR button for empty orders and the products total is zero. For
     * example, with that setting on, an empty order returns false and an order with items returns
     * true.
     */
    override fun isConnectingRequired(order: Order, orderTotal: OrderTotal) =
        !isDelivery(order)
                && order.code == "0"
                && !order.isConnectedToTable()
                && orderTotal.checkTotalRequirement()

    private fun OrderTotal.checkTotalRequirement() =
        !prefs.session.hideQRButtonInEmptyOrder || productsTotal.isPositive()

    /**
     * History leaves out NEW orders, so working drafts never appear in it.
     */
    override fun getOrdersHistory(): Flowable<List<Order>> {

        return database.orderDao()
            .getOrders(
                orderStatuses = arrayOf(
                    OrderStatus.UNPAYED,
                    OrderStatus.PAYED,
                    OrderStatus.PRE_CHECK,
                    OrderStatus.REMOVED
                ),
                deliveryStatuses = arrayOf(
                    DeliveryStatus.IN_RESTAURANT,
                    DeliveryStatus.POSTED,
                    DeliveryStatus.COOKING,
                    DeliveryStatus.READY,
                    DeliveryStatus.SENT,
                    DeliveryStatus.REJECT_REQUESTED,
                    DeliveryStatus.REJECT_CONFIRMED,
                    DeliveryStatus.DELIVERED
                )
            )
    }

    /**
     * Takes items of several orders at once, leaving out unsent (VIRTUAL) and cancelled lines.
     */
    override fun getOrderItems(orderIds: Array<String>): Flowable<List<OrderItem>> {

        return database.orderItemDao()
            .getOrderItems(
                orderId = *orderIds,
                statuses = arrayOf(
                    OrderItemStatus.POSTED,
                    OrderItemStatus.TRAKTIR,
                    OrderItemStatus.IN_PROGRESS,
                    OrderItemStatus.MARK_PRINTED,
                    OrderItemStatus.COOKED,
                    OrderItemStatus.GIVEN
                )
            )
    }

    override fun getOrderItemsByProduct(productId: Long): Flowable<List<OrderItem>> {

        return database.orderItemDao()
            .getOrderItemsByProduct(productId)
    }

    /**
     * Uses the current order's id whether or not it is connected. A failed response becomes a
     * RuntimeException carrying the server's text.
     */
    override fun requestService(requestId: Long): Completable {

        val deviceId = prefs.device.deviceId
        val restaurantKey = prefs.connection.restaurantKey
        val orderId = currentOrderSubject.nonNullValue.id

        val requestData = ServiceRequestData(
            deviceId = deviceId,
            restaurantKey = restaurantKey,
            orderId = orderId,
            requestId = requestId
        )

        return Completable.fromSingle(
            talnotecApi.guestApi
                .sendServiceRequest(requestData)
                .io()
                .doOnSuccess { if (it.isFail) throw RuntimeException(it.resultInfo) }
        )
    }

    /**
     * The list of request types stays empty until the current order is connected, and it updates
     * when either source changes.
     */
    override fun getServiceRequests(): Flowable<List<RequestType>> {

        return Flowable.combineLatest(
            getCurrentOrder(),
            database.requestTypeDao().getRequestTypes(true),
            BiFunction<Order, List<RequestType>, List<RequestType>> { order, requests ->

                if (!isConnected(order)) {

                    emptyList()

                } else {

                    requests
                }
            }
        )
    }

    override fun sendReview(
        orderReview: OrderReview,
        attachedFiles: List<Uri>
    ): Completable {

        val deviceId = prefs.device.deviceId
        val restaurantKey = prefs.connection.restaurantKey

        val reviewData = ReviewData(
            deviceId = deviceId,
            restaurantKey = restaurantKey,
            review = orderReview
        )

        // An order id already set on the review is kept. Otherwise the current order's id is
        // attached only when that order is connected.
        if (orderReview.orderId.isEmpty()) {

            val currentOrder = currentOrderSubject.nonNullValue
            if (isConnected(currentOrder)) {

                reviewData.orderId = currentOrder.id
            }
        }

        // Attachments are turned into upload parts when the method is called, before the
        // Completable is subscribed.
        val files = attachedFiles
            .map { prepareFilePart(context.contentResolver, "file[]", it) }

        return Completable.fromSingle(
            talnotecApi.guestApi
                .sendOrderReview(
                    reviewData = reviewData,
                    files = files
                )
                .io()
                .doOnSuccess { if (it.isFail) throw RuntimeException(it.resultInfo) }
        )
    }

    /**
     * Connected means a restaurant order with either a server code other than "0" or a table link.
     */
    private fun isConnected(order: Order) =
        !isDelivery(order) && (order.code != "0" || order.uniqueTableId != 0L)

    /**
     * Each product's rest is lowered by the total count of that product's unsent lines in the
     * current order. For example, with a rest of 5 and 3 in the basket, 2 is reported. switchMap
     * re-targets the item query when the current order changes.
     */
    override fun getStopList(vararg productIds: Long): Flowable<List<StopList>> =
        currentOrderSubject.toFlowable(BackpressureStrategy.LATEST)
            .switchMap { order ->

                val orderItems = database.orderItemDao()
                    .getOrderItems(
                        order.id,
                        statuses = ITEM_STATUS_ALLOWS_EDITING
                    )

                val stopList = database.stopListDao()
                    .getStopList(*productIds)

                Flowable.combineLatest(
                    orderItems,
                    stopList,
                    BiFunction<List<OrderItem>, List<StopList>, List<StopList>> { editableItems, stopLists ->

                        stopLists.map { stopListItem ->

                            val unsent = editableItems
                                .filter { it.productId == stopListItem.productId }
                                .fold(BigDecimal.ZERO, { acc, orderItem ->

                                    acc + orderItem.count
                                })

                            // The rest is reduced by what the order holds unsent.
                            stopListItem.copy(
                                rest = stopListItem.rest.minus(unsent)
                            )
                        }
                    }
                )
            }
            .distinctUntilChanged()

    /**
     * The restaurant order id is read once when the method is called, so the stream keeps
     * following that order even if the subject later holds another one.
     */
    override fun hasRestaurantOrderItems(): Flowable<Boolean> {

        return database.orderItemDao()
            .getOrderItems(
                restaurantOrderSubject.nonNullValue.id,
                statuses = ITEM_STATUS_FOR_CALCULATE_AMOUNT
            )
            .map { it.isNotEmpty() }
    }

    override fun hasDeliveryOrderItems(): Flowable<Boolean> {

        return database.orderItemDao()
            .getOrderItems(
                deliveryOrderSubject.nonNullValue.id,
                statuses = ITEM_STATUS_FOR_CALCULATE_AMOUNT
            )
            .map { it.isNotEmpty() }
    }

    /**
     * The item can have any status, so comments can also be set on lines that were already sent.
     */
    override fun setItemComment(itemId: String, comment: String): Completable {

        return getOrderItem(itemId)
            .map { orderItems ->

                orderItems.firstOrNull()
                    ?: throw NoSuchElementException(context.getString(R.string.error_order_item_not_found))
            }
            .doOnSuccess { orderItem ->

                orderItem.comment = comment

                database.orderItemDao().insert(orderItem)
            }
            .ignoreElement()
    }

    /**
     * Specificities go first, then the items, then the order row, so no child row is left pointing
     * at a deleted parent.
     */
    private fun deleteOrderCascade(orderId: String) {

        deleteOrderItemsCascade(orderId)

        database.orderDao().delete(orderId)
    }

    /**
     * blockingFirst waits for the first emission of the item query, and each item's specificities
     * are deleted before the item rows are removed by order id.
     */
    internal fun deleteOrderItemsCascade(orderId: String) {

        val orderItems = database.orderItemDao().getOrderItems(orderId).blockingFirst()
        orderItems.forEach { orderItem ->

            deleteItemSpecificities(orderItem.id)
        }

        database.orderItemDao().deleteByOrder(orderId)
    }

    /**
     * Deletes the item's specificities before the item row. saveOrderItem uses this when a count
     * reaches zero.
     */
    private fun deleteOrderItemCascade(orderItemId: String) {

        deleteItemSpecificities(orderItemId)

        database.orderItemDao().delete(orderItemId)
    }

    private fun deleteItemSpecificities(orderItemId: String) {

        database.itemSpecificityDao()
            .deleteSpecificities(orderItemId)
    }

    override fun isOnlinePaymentActive(): Boolean {

        return prefs.session.nonDeliveryMerchantAvailable
    }

    override fun isQrScanEnabled(): Boolean {

        return !prefs.session.tablesQRDisableCam
    }

    /**
     * True only for a restaurant current order that is linked to a table. A missing current order
     * gives false.
     */
    override fun isSendOnConnectionRequired(): Boolean {

        val order = currentOrderSubject.value
            ?: return false

        return !isDelivery(order) && order.isConnectedToTable()
    }

    /**
     * Products are made unique by id, and groups are left out of the stop-list query. switchMap
     * rebuilds the combination for each new product list. It joins the stop list, the visible
     * order items, the active tags and the restaurant currency, and ProductItemsBuilder turns
     * these into product items.
     */
    override fun addStopListToProducts(products: Flowable<List<Product>>): Flowable<List<ProductItem>> {

        return products.map { prods -> prods.distinctBy { it.id } }
            .switchMap { prods ->

                Flowable.combineLatest(
                    getStopList(*prods.filter { !it.isGroup }.map { it.id }.toLongArray()),
                    getActualOrderItems(),
                    productsInteractor.tags().map(ActiveProductTagMapper),
                    restaurantsInteractor.getRestaurant().map(CurrencyExtractor),
                    ProductItemsBuilder(prods)
                )
            }
    }

}
