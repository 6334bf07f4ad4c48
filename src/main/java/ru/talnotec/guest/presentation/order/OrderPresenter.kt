/*
 * Drives the order screen. On the first view bind it subscribes to reactive streams for the
 * current order items, product recommendations with stop-list availability, the current order and
 * the available service requests, and stores each result in a field. Later binds redraw the view
 * from those stored values. User actions such as count changes, favorites, comments and service
 * requests go to the interactors, and the resulting changes come back through the same streams.
 * onSendOrder picks the next step: an account prompt, connecting the order by QR or code,
 * delivery, sending, or online payment. Three disposables track whether a connect, send or payment
 * operation is running.
 */
package ru.talnotec.guest.presentation.order

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.BasePresenter
import ru.talnotec.guest.R
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.guest.presentation.order.model.ServiceRequest
import ru.talnotec.guest.presentation.view.OrderView
import ru.talnotec.util.addTo
import ru.talnotec.util.isPositive

class OrderPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val dataBuilder: OrderDataBuilder,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val productsInteractor: ProductsInteractor,
    private val ordersInteractor: OrdersInteractor,
    private val prefs: PrefsContract
) : BasePresenter<OrderView>(context, dispatcher) {

    /**
     * Skipping user data input is allowed only for non-delivery orders when the session does not
     * require user data. It reads cachedOrder, so it reflects the last order emitted.
     */
    private val allowSkipUserDataInput: Boolean
        get() = !cachedOrder.isDelivery && !prefs.session.userDataRequired

    /**
     * Set asynchronously by checkAccount. It stays false until isAccountFilledIn emits, so an
     * early onSendOrder shows the empty-account prompt.
     */
    private var isClientFilled: Boolean = false

    /**
     * Set when delivery preparation succeeds while no view is attached. onBindView shows the
     * dialog once and clears it, and onFinish also clears it.
     */
    private var requiredDeliveryInfoDialog = false

    // data caches

    private var cachedOrder: OrderPresentation = OrderPresentation()

    /**
     * Latest presentation items built from the order item stream. It is empty until the first
     * build finishes, and it is read by showOrderItems.
     */
    private var cachedItems: List<OrderItemPresentation> = emptyList()

    /**
     * All three operation disposables start disposed. A non-disposed one means that operation is
     * running (see isInProgress), and each is disposed again in its own doFinally.
     */
    private var connectOrderDisposable = Disposable.disposed()

    private var sendOrderDisposable = Disposable.disposed()

    private var paymentDisposable = Disposable.disposed()

    // service requests

    private var serviceRequests: List<ServiceRequest> = emptyList()

    // recommendations

    private var recommendationsCache: List<ProductItem> = emptyList()

    /**
     * Serializes item edits. While one increase, decrease or delete is still subscribed, further
     * calls to any of the three are ignored.
     */
    private var orderItemChangesDisposable = Disposable.disposed()

    // new client
    private var isNewClient = true

    override fun onBindView(view: OrderView) {
        // On the first bind every subscription is created and added to autoDisposables. Later
        // binds only replay the stored state to the new view, so nothing is subscribed twice.
        if (isFirstViewBind) {
            // listen order item changes
            val orderItems = ordersInteractor.getActualOrderItems()
                .publish()
                .autoConnect(2)

            // autoConnect(2) shares one upstream subscription and connects only after both chains
            // below have subscribed. If either chain is removed, the source never starts.
            // switchMap cancels an unfinished presentation build when new items arrive.
            orderItems
                .observeOn(Schedulers.computation())
                .switchMap { items -> dataBuilder.buildPresentationItems(items) }
                .doOnNext { items -> cachedItems = items }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showOrderItems() },
                    { e -> handleError(e) }
                )
                .addTo(autoDisposables)

            // These locals are written inside the combineLatest combiner and read in the later
            // doOnNext. That is how the stop list and currency travel alongside the product list.
            var recommendationsStopList: List<StopList> = emptyList()
            var recommendationsCurrency = ""
            // Each change in the order items restarts the recommendation chain.
            // distinctUntilChanged drops equal repeated lists, and the 100 ms debounce keeps only
            // the last list of a burst before mapping it.
            orderItems
                .switchMap { items ->
                    val ids = items.filterNot { it.status == OrderItemStatus.CANCELED }
                        .map(OrderItem::productId)
                        .toLongArray()
                    // Recommendations are based only on non-canceled items. For example, items for
                    // products 1 (active) and 2 (canceled) give ids [1]. The stop list is fetched
                    // for the recommended ids, then the recommendations are queried again and
                    // combined with the restaurant currency.
                    productsInteractor.getRecommendations(*ids)
                        .map { products -> products.map(Product::id) }
                        .switchMap { productsIds -> ordersInteractor.getStopList(*productsIds.toLongArray()) }
                        .concatMap { stopList ->
                            Flowable.combineLatest(
                                 productsInteractor.getRecommendations(*ids),
                                 restaurantsInteractor.getRestaurant().map { it.currency },
                                 { list, currency ->
                                     recommendationsCurrency = currency
                                     recommendationsStopList = stopList
                                     // Group products are removed from the recommendations shown.
                                     list.filterNot(Product::isGroup)
                                 }
                            )
                        }
                }
                .distinctUntilChanged()
                .debounce(100L, TimeUnit.MILLISECONDS)
                .doOnNext { products ->
                    recommendationsCache =
                        mapRecommendations(products, recommendationsStopList, recommendationsCurrency)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showRecommendations() },
                    { e -> handleError(e) }
                )
                .addTo(autoDisposables)

            // bind order
            dataBuilder.buildPresentationCurrentOrder()
                .debounce(100L, TimeUnit.MILLISECONDS)
                .doOnNext { order -> cachedOrder = order }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Both the order info and the minimum-sum banner depend on cachedOrder, so
                        // both are redrawn after each debounced order emission.
                        showOrderInfo()
                        showOrderMinSumBanner()
                    },
                    { e -> handleError(e) }
                )
                .addTo(autoDisposables)

            // bind available service requests
            ordersInteractor.getServiceRequests()
                .doOnNext { requests ->
                    serviceRequests = requests
                        .filterNot(RequestType::isGroup)
                        .map { request -> ServiceRequest(request.id, request.name) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showServiceRequests() },
                    { e -> handleError(e) }
                )
                .addTo(autoDisposables)

            // check account is filled
            checkAccount()
        } else {
            // Re-binding to a new view after the first bind: the screen is rebuilt from the stored
            // values without resubscribing.
            showOrderItems()
            showRecommendations()
            showOrderInfo()
            showServiceRequests()
            showOrderMinSumBanner()
        }

        // A delivery info dialog requested while the view was detached is shown here exactly once.
        if (requiredDeliveryInfoDialog) {
            requiredDeliveryInfoDialog = false
            view.showDeliveryInfoDialog()
        }
    }

    /**
     * Two independent subscriptions update isClientFilled and isNewClient. A client id of 0 counts
     * as a new client. Both fields are read later by onSendOrder.
     */
    fun checkAccount() {
        restaurantsInteractor.isAccountFilledIn()
            .subscribe(
                { isFilled -> isClientFilled = isFilled },
                { e -> handleError(e) }
            )
            .addTo(autoDisposables)
        restaurantsInteractor.getClient()
            .subscribe(
                { client -> isNewClient = client.id == 0L  },
                { e -> handleError(e) }
            )
            .addTo(autoDisposables)
    }

    /**
     * A product can be added when it has no stop-list entry, or when its rest passes isPositive.
     * For example, a product missing from the stop list maps to true.
     */
    private fun mapRecommendations(products: List<Product>, stopList: List<StopList>, currency: String): List<ProductItem> {
        return products.map { product ->
            val rest = stopList.find { it.productId == product.id }?.rest
            ProductItem(
                product.id,
                product.name,
                product.description,
                product.isGroup,
                product.price,
                currency,
                product.imageUrl,
                rest?.isPositive() ?: true
            )
        }
    }

    private fun showRecommendations() {
        view?.showRecommendations(recommendationsCache)
    }

    /**
     * The banner gets the session minimum delivery sum and the order currency only when the sum is
     * insufficient. Otherwise null is passed.
     */
    private fun showOrderMinSumBanner() {
        val minSuma = if (isNotEnoughSum()) {
            OrderMinSum(prefs.session.deliveryMinSum, cachedOrder.currency)
        } else {
            null
        }
        view?.showOrderMinSumBanner(minSuma)
    }

    /**
     * This is true only when the session mode is DELIVERY, the cached order is a delivery, and the
     * minimum sum is strictly greater than toPayAmount. With a minimum of 1000, a toPay of 800
     * gives true and a toPay of 1000 gives false.
     */
    private fun isNotEnoughSum(): Boolean {
        return (prefs.session.orderMode == OrderMode.DELIVERY && cachedOrder.isDelivery) &&
            (prefs.session.deliveryMinSum > cachedOrder.toPayAmount)
    }

    private fun isRestEnough(stopList: List<StopList>, productId: Long): Boolean {
        // Availability is decided by the data builder. This method only passes the stop list and
        // product id through.
        return dataBuilder.isRestEnough(stopList, productId)
    }

    private fun showServiceRequests() {
        view?.showServiceRequests(serviceRequests)
    }

    /**
     * This is true while any connect, send or payment subscription is still active. Each one's
     * doFinally disposes its field, which turns this back to false.
     */
    private fun isInProgress(): Boolean {
        return !connectOrderDisposable.isDisposed ||
                !sendOrderDisposable.isDisposed ||
                !paymentDisposable.isDisposed
    }

    private fun showOrderInfo() {
        view?.showOrderInfo(
            order = cachedOrder,
            isInProgress = isInProgress(),
            onlinePaymentActive = ordersInteractor.isOnlinePaymentActive(),
            notEnoughSum = isNotEnoughSum()
        )
    }

    private fun showOrderItems() {
        // The empty-order block shows only when there are no items and either no connection is
        // needed or the order is a delivery.
        view?.showEmptyOrderBlock(cachedItems.isEmpty() && (!cachedOrder.isConnectingRequired || cachedOrder.isDelivery))
        view?.showOrderItems(cachedItems)
    }

    fun onClickOrderItem(item: OrderItemPresentation) {
        view?.showProduct(item.productId)
    }

    fun onClickFavorite(item: ProductItem) {
        // isFavorite holds the favorite record, and non-null means the product is favorited.
        // Removing clears it after success. Adding then fetches favorites for the product and
        // stores the first record. The item is changed in place and the view is not redrawn here.
        val oldFavorite = item.isFavorite
        val op: Flowable<*> = if (oldFavorite != null) {
            productsInteractor.removeFromFavorites(oldFavorite)
                .doOnSuccess { item.isFavorite = null }
                .toFlowable()
        } else {
            productsInteractor.addToFavorites(item.id)
                .flatMapPublisher {
                    productsInteractor.favoritesByProductId(item.id)
                        .doOnNext { response ->
                            if (response.isNotEmpty()) {
                                item.isFavorite = response[0]
                            }
                        }
                }
        }

        // Errors are handled on the main thread.
        op.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                { e -> handleError(e) }
            )
            .addTo(autoDisposables)
    }

    fun onIncreaseCount(item: OrderItemPresentation) {
        // Ignored while a previous item change is still running; see orderItemChangesDisposable.
        if (!orderItemChangesDisposable.isDisposed) return

        orderItemChangesDisposable = ordersInteractor.increaseCount(item.id)
            .subscribe(
                {},
                { e -> handleError(e) }
            )
            .addTo(autoDisposables)
    }

    fun onDecreaseCount(item: OrderItemPresentation) {
        if (!orderItemChangesDisposable.isDisposed) return

        orderItemChangesDisposable = ordersInteractor.decreaseCount(item.id)
            .subscribe(
                {},
                { e -> handleError(e) }
            )
            .addTo(autoDisposables)
    }

    fun onClickSpecifs(item: OrderItemPresentation) {
        view?.setupSpecifs(item.id, item.count)
    }

    /**
     * QR scanning is used when the interactor enables it. Otherwise the view asks for a manually
     * typed order code.
     */
    fun connectionOrder() {
        if (ordersInteractor.isQrScanEnabled()) {
            view?.captureOrderQrCode()
        } else {
            view?.showInputOrderCode()
        }
    }

    /**
     * The checks run in order and the first match wins. For example, a client that is filled and
     * not new, with an order that needs no connection, is not a delivery, needs no sending, allows
     * payment in the restaurant and has online payment active, goes to payOrder.
     */
    fun onSendOrder() {
        if (!isClientFilled) {
            view?.showInfoAboutEmptyAccount(
                descriptionResId = R.string.info_account_filling_required_for_order,
                allowSkip = allowSkipUserDataInput
            )
        } else if (isNewClient) {
            view?.showInfoAboutNotSavedAccount()
        } else if (cachedOrder.isConnectingRequired) {
            connectionOrder()
        } else if (cachedOrder.isDelivery) {
            view?.showDelivery()
        } else if (cachedOrder.isSendingRequired) {
            sendOrder()
        } else if (cachedOrder.isPaymentInRestaurantAllowed && ordersInteractor.isOnlinePaymentActive()) {
            payOrder()
        } else {
            sendOrder()
        }
    }

    private fun sendOrder() {
        // Loading state and order info are shown when subscribing. doFinally hides loading,
        // disposes the field so isInProgress becomes false, and redraws the info. If the result
        // asks for card payment, online payment starts with the order id and restaurant key;
        // otherwise a confirmation is shown.
        sendOrderDisposable =
                ordersInteractor.sendOrderItems()
                    .doOnSubscribe {
                        showLoadingState(R.string.progress_sending_items)
                        showOrderInfo()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        hideLoadingState()
                        sendOrderDisposable.dispose()
                        showOrderInfo()
                    }
                    .subscribe(
                        { res ->
                            if (res.startCardPayment) {
                                view?.startOnlinePayment(res.paymentUrl, res.waitPageUrl, cachedOrder.id, cachedOrder.restaurantKey)
                            }  else {
                                showConfirm(R.string.confirm_sending_order_success)
                            }
                        },
                        { e -> handleError(e) }
                    )
    }

    fun onCaptureOrderQrCode(isSuccess: Boolean, capturedData: String) {
        // Failed or cancelled captures do nothing. The same method also receives manually entered
        // codes through capturedData.
        if (!isSuccess) return

        connectOrderDisposable =
            ordersInteractor.connectToOrder(capturedData)
                .doOnSubscribe {
                    showInfo(R.string.progress_order_connection)
                    showOrderInfo()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    connectOrderDisposable.dispose()
                    showOrderInfo()
                }
                .subscribe(
                    {
                        // After a successful connection, the order is sent immediately when the
                        // interactor requires it. Otherwise only a confirmation is shown.
                        if (ordersInteractor.isSendOnConnectionRequired()) {
                            sendOrder()
                        }
                        else {
                            showConfirm(R.string.confirm_connect_order_success)
                        }
                    },
                    { e -> handleError(e) }
                )
    }

    private fun payOrder() {
        // Requests a payment URL, tracking progress in paymentDisposable the same way sendOrder
        // does. On success it opens the online payment with both URLs plus the cached order id and
        // restaurant key.
        paymentDisposable =
            ordersInteractor.getOrderPaymentUrl()
                .doOnSubscribe {
                    showLoadingState(R.string.progress_paying_prepare_order)
                    showOrderInfo()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoadingState()
                    paymentDisposable.dispose()
                    showOrderInfo()
                }
                .subscribe(
                    { res -> view?.startOnlinePayment(res.paymentUrl, res.waitPageUrl, cachedOrder.id, cachedOrder.restaurantKey) },
                    { e -> handleError(e) }
                )
    }

    fun onPaymentDone(success: Boolean) {
        // The purchase event is dispatched before the interactor is told the outcome. The
        // confirmation or alert appears only after the interactor call completes.
        dispatcher.purchaseEvent(success)
        val op = if (success) ordersInteractor.onPaymentDone() else ordersInteractor.onPaymentFailed()
        op.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (success) {
                        showConfirm(R.string.confirm_paying_order_success)
                    } else {
                        showAlert(R.string.payment_failed)
                    }
                },
                { e -> handleError(e) }
            )
    }

    override fun onFinish() {
        // Clears the pending dialog so it is not shown to a view bound after finishing.
        requiredDeliveryInfoDialog = false
        super.onFinish()
    }

    /**
     * When no view is attached, the dialog is deferred until the next onBindView.
     */
    fun onSuccessDeliveryPreparation() {
        if (view == null) {
            requiredDeliveryInfoDialog = true
        } else {
            view?.showDeliveryInfoDialog()
        }
    }

    fun onDeliveryDialogDismiss() {
        view?.showMenu()
    }

    fun onRequestService(serviceRequest: ServiceRequest) {
        // A progress message appears on subscribe, and a confirmation appears on the main thread
        // when the request succeeds.
        ordersInteractor.requestService(serviceRequest.id)
            .doOnSubscribe {
                showInfo(R.string.progress_sending_service_request)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showConfirm(R.string.confirm_sending_request) },
                { e -> handleError(e) }
            )
            .addTo(autoDisposables)
    }

    fun onClickProduct(item: ProductItem) {
        view?.showProduct(item.id)
    }

    fun onOrderProduct(item: ProductItem) {
        // isAddAllowed comes from mapRecommendations. A product in the stop list gets an alert
        // with its name instead of the editor.
        if (item.isAddAllowed) {
            view?.showItemEditor(item.id)
        } else {
            view?.showAlert(getString(R.string.error_product_in_stop_list, item.name))
        }
    }

    fun onClickComment(item: OrderItemPresentation) {
        view?.showInputComment(item)
    }

    fun onInputComment(item: OrderItemPresentation, comment: String) {
        // The item comment is saved through the interactor. The item list refreshes through the
        // order item stream, not here.
        ordersInteractor.setItemComment(item.id, comment)
            .subscribe(
                { showConfirm(R.string.confirm_comment_saved) },
                { e -> handleError(e) }
            )
            .addTo(autoDisposables)
    }

    fun onRequestFillInAccount() {
        view?.showAccount()
    }

    fun onFillInAccountCancelled() {
        // After a cancelled account fill, the flow continues only when skipping is allowed. There
        // is no delivery branch because allowSkipUserDataInput is already false for delivery
        // orders.
        if (allowSkipUserDataInput) {
            if (cachedOrder.isConnectingRequired) {
                connectionOrder()
            } else {
                sendOrder()
            }
        }
    }

    fun onDelete(item: OrderItemPresentation) {
        // Shares the same guard as the count changes, so a delete is ignored while an increase or
        // decrease is still running.
        if (!orderItemChangesDisposable.isDisposed) return

        orderItemChangesDisposable = ordersInteractor.deleteItem(item.id)
            .subscribe(
                {},
                { e -> handleError(e) }
            )
            .addTo(autoDisposables)
    }
}
