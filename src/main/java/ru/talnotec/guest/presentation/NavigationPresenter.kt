/*
 * Drives a navigation screen: on the first view bind it subscribes once to interactor streams for
 * the restaurant, order mode, closing orders, account state, booking availability and stored
 * restaurants, and caches each result in a field. Later binds skip the subscriptions and replay
 * those cached fields onto the new view. The presenter is a MessageReceiver that is registered on
 * bind and unregistered on unbind, so in-app messages for the current restaurant become
 * notifications only while a view exists. It also picks the order mode from the restaurant's sale
 * target and session delivery types, and schedules the app review prompt through timestamps kept
 * in Cache. Most subscriptions go into autoDisposables.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.AppFlaw
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.ShareParams
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.messaging.MessageReceiver
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.presentation.model.BonusNotification
import ru.talnotec.guest.presentation.model.BookingInfo
import ru.talnotec.guest.presentation.model.NewsNotification
import ru.talnotec.guest.presentation.model.OrderChangesNotification
import ru.talnotec.guest.presentation.model.PendingOrderNotification
import ru.talnotec.guest.presentation.model.PushNotification
import ru.talnotec.guest.presentation.model.Rating
import ru.talnotec.guest.presentation.model.RestaurantBarItem
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.storage.Cache
import ru.talnotec.guest.presentation.view.NavigationView
import ru.talnotec.util.MILLIS_IN_DAY
import ru.talnotec.util.addTo
import ru.talnotec.util.currentMillis
import ru.talnotec.util.io

class NavigationPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val cache: Cache,
    private val messageMonitor: MessageMonitor,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val ordersInteractor: OrdersInteractor,
    private val prefs: PrefsContract
) : BasePresenter<NavigationView>(context, dispatcher),
    MessageReceiver {

    /**
     * Set from the stored restaurant list (true when it has more than one entry) and used only to
     * hide or show the exit-to-restaurants button.
     */
    private var multipleRestaurants = false

    private var saleTarget = SaleTarget.RESTAURANT_AND_DELIVERY
    private var orderMode = OrderMode.RESTAURANT
    /**
     * Stays true until selectOrderMode runs, and onFinish sets it back to true. While it is true,
     * each bind asks for the sale target again instead of only refreshing mode visibility.
     */
    private var needRequestOrderMode = true

    /**
     * Starts as reviewed, so no review dialog appears until observeClosingOrder delivers an order
     * and resets the flag.
     */
    private var closedOrder = ClosedOrder(null, true)

    /**
     * Mutated in place by the booking availability stream and pushed to the view whole by
     * showBookingInfo.
     */
    private var bookingInfo = BookingInfo(false)

    private var message: InAppMessage? = null
    /**
     * Pending flag for the app review prompt. It stays true while no view is bound, so a later
     * checkAppReviewDialog can still show the prompt.
     */
    private var needShowAppReview = false
    /**
     * Its id is compared with the restaurantKey of incoming messages. Until the restaurant stream
     * emits, it holds a default-constructed item.
     */
    private var restaurant = RestaurantBarItem()
    /**
     * Null until the account stream first emits. checkEmptyAccount does nothing while it is null,
     * and onStartBooking treats null as not filled in.
     */
    private var isAccountFilledIn: Boolean? = null

    /**
     * Read from prefs on every access, so a change to the session's userDataRequired applies to
     * the next dialog.
     */
    private val allowSkipUserDataInput get() = !prefs.session.userDataRequired


    override fun onBindView(view: NavigationView) {
        messageMonitor.registerReceiver(this)

        // Only the first bind opens the long-lived streams. Opening them on every bind would pile
        // up duplicate subscriptions in autoDisposables.
        if (isFirstViewBind) {
            // The mapped item is stored in the restaurant field on the computation scheduler. The
            // subscriber itself does nothing, and only errors reach it.
            restaurantsInteractor.getRestaurant()
                .observeOn(Schedulers.computation())
                .map { RestaurantBarItem(it.restaurantKey, it.name, it.address, it.imageUrl) }
                .doOnNext { restaurant = it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, {
                    handleError(it)
                })
                .addTo(autoDisposables)

            // Each new order mode is stored before the main-thread step, so updateOrderMode swaps
            // the badge stream to match and selects the mode in the view.
            restaurantsInteractor.getOrderMode()
                .doOnNext{ orderMode = it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateOrderMode()
                }, {
                    handleError(it)
                })
                .addTo(autoDisposables)

            // The filter drops a repeat of the order already held, so a repeated emission does not
            // reopen a review. A different order replaces it and clears isReviewed.
            restaurantsInteractor.observeClosingOrder()
                .filter { closedOrder.order != it }
                .doOnNext { order -> closedOrder.apply { this.order = order; isReviewed = false } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showReviewForClosedOrder()
                },{
                    handleError(it)
                })
                .addTo(autoDisposables)

            restaurantsInteractor.isAccountFilledIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isAccountFilledIn = it
                    checkEmptyAccount()
                },{
                    handleError(it)
                })
                .addTo(autoDisposables)

            restaurantsInteractor.isBookingAvailable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ available ->
                    bookingInfo.isAvailable = available
                    showBookingInfo()
                }, {
                    handleError(it)
                })
                .addTo(autoDisposables)

            // The list size only decides whether more than one restaurant is stored. For example,
            // a list of 2 makes multipleRestaurants true and shows the exit button.
            restaurantsInteractor.getStoredRestaurant()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    multipleRestaurants = list.size > 1
                    updateBackToRestButton()
                }, {
                    handleError(it)
                })
                .addTo(autoDisposables)

            prepareAppReviewDialog()
        } else {
            // On later binds, cached state from the first bind is replayed onto the new view
            // without touching the interactor streams.
            showReviewForClosedOrder()
            showBookingInfo()
            updateOrderMode()
            checkEmptyAccount()
            checkAppReviewDialog()
            updateBackToRestButton()
        }
        // Runs on every bind. Until an order mode is chosen it asks the sale target again, and
        // after that it only refreshes which modes are shown.
        prepareSaleTarget()

        val session = prefs.session
        view.initShareButton(ShareParams(session.shareDescription, session.shareImageUrl, session.shareLandingUrl))

        message?.let(::onMessageReceived)
    }

    private var checkBadgeDisposable: Disposable? = null

    /**
     * Disposes the previous badge subscription first, so only the stream for the current order
     * mode updates the badge. RESTAURANT reads restaurant order items, and every other mode reads
     * delivery order items.
     */
    fun checkBadge() {
        checkBadgeDisposable?.dispose()

        val flowable = if (orderMode == OrderMode.RESTAURANT) {
            ordersInteractor.hasRestaurantOrderItems()
        } else {
            ordersInteractor.hasDeliveryOrderItems()
        }

        flowable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.updateBadge(it)
            }, {
                handleError(it)
            }).also { checkBadgeDisposable = it }
            .addTo(autoDisposables)
    }

    /**
     * A filled-in account leads to the bonus card header, and an unfilled one leads to the
     * edit-profile header.
     */
    fun checkAccount() {
        restaurantsInteractor.isAccountFilledIn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) {
                    checkBonusCard()
                } else {
                    view?.showEditProfileHeader()
                }
            }, {
                handleError(it)
            })
            .addTo(autoDisposables)
    }

    private var checkBonusDisposable: Disposable? = null

    /**
     * The QR value is the encryptedId from generateGuestIds only when the client has a non-zero id
     * and a non-empty name and phone; otherwise it is an empty string. combineLatest emits again
     * whenever either the client-derived value or the restaurant changes. Any earlier subscription
     * is disposed first, so only one header stream is live.
     */
    private fun checkBonusCard() {
        checkBonusDisposable?.dispose()

        Flowable.combineLatest(
            restaurantsInteractor.getClient()
                .flatMap { client ->
                    if (client.id != 0L && client.name.isNotEmpty() && client.phone.isNotEmpty())
                        restaurantsInteractor.generateGuestIds().map { it.encryptedId }
                    else Flowable.just("")
                },
            restaurantsInteractor.getRestaurant(),
            { qr, rest -> rest to qr }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val (restaurant, qrCode) = it
                view?.showBonusCardHeader(restaurant, qrCode)
            }, {
                handleError(it)
            })
            .also { checkBonusDisposable = it }
            .addTo(autoDisposables)
    }

    private fun showBookingInfo() {
        view?.showBookingInfo(bookingInfo)
    }

    private fun updateBackToRestButton() {
        view?.hideExitToRestsButton(!multipleRestaurants)
    }

    /**
     * When no view is bound, the flag is kept true so the next bind's replay shows the prompt. It
     * is cleared only once a view has been asked to show it.
     */
    private fun checkAppReviewDialog() {
        if (needShowAppReview) {
            view?.let {
                needShowAppReview = false
                it.showAppReview(AppReview())
            } ?: run {
                needShowAppReview = true
            }
        }
    }

    /**
     * The first-run notice appears at most once per cache. The flag is stored as false only after
     * a bound view has shown the notice for an account that is known to be unfilled.
     */
    private fun checkEmptyAccount() {
        if (cache.getBoolean(CACHE_KEY_IS_ACCOUNT_INFO_REQUIRED, true)) {
            val accountFilledIn = isAccountFilledIn ?: return

            if (!accountFilledIn) {
                view?.let {
                    it.showInfoAboutEmptyAccount(R.string.info_account_filling_required_first_run, allowSkipUserDataInput, 0)
                    cache.putBoolean(CACHE_KEY_IS_ACCOUNT_INFO_REQUIRED, false)
                }
            }
        }
    }

    private fun prepareSaleTarget() {
        if (needRequestOrderMode) {
            requestSaleTarget()
        } else {
            updateSaleTarget()
        }
    }

    override fun unbindView(view: NavigationView) {
        messageMonitor.unregisterReceiver(this)
        super.unbindView(view)
    }

    /**
     * Shows a kitchen-and-service rating review targeted at the closed order's id. The review
     * keeps appearing on each bind until onOrderReviewed marks it reviewed.
     */
    private fun showReviewForClosedOrder() {
        when (closedOrder.isReviewed) {
            false -> {
                val review = buildOrderReview()
                review.target = closedOrder.order?.id ?: ""
                view?.showReview(review, emptyList())
            }
            else -> Unit
        }
    }

    /**
     * Takes the first sale target, or RESTAURANT_AND_DELIVERY if the stream completes empty. Both
     * targets, or DELIVERY with more than one delivery type, let the user choose. DELIVERY with
     * fewer types picks DELIVERY when COURIER is present and PICKUP otherwise. For example,
     * DELIVERY with only PICKUP in the session selects PICKUP. Any other target selects
     * RESTAURANT.
     */
    private fun requestSaleTarget() {
        restaurantsInteractor.getRestaurant()
            .map { r -> r.saleTarget }
            .first(SaleTarget.RESTAURANT_AND_DELIVERY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ target ->
                saleTarget = target

                when {
                    target == SaleTarget.RESTAURANT_AND_DELIVERY
                    || (target == SaleTarget.DELIVERY
                            && prefs.session.deliveryTypes.size > 1) -> {

                        view?.requestOrderMode(target, prefs.session.deliveryTypes)
                    }
                    target == SaleTarget.DELIVERY -> {
                        val mode = if (prefs.session.deliveryTypes.contains(DeliveryType.COURIER)) {
                            OrderMode.DELIVERY
                        } else {
                            OrderMode.PICKUP
                        }
                        selectOrderMode(mode)
                    }
                    else -> {
                        selectOrderMode(OrderMode.RESTAURANT)
                    }
                }

                updateSaleTarget()
            }, {
                handleError(it)
            })
            .addTo(autoDisposables)
    }

    /**
     * Maps the sale target to which of the three modes are offered. Courier and pickup also need
     * their delivery type in the session. For example, DELIVERY with only COURIER shows delivery
     * and hides restaurant and pickup.
     */
    private fun updateSaleTarget() {
        val (restAvailable, deliveryAvailable) = when (saleTarget) {
            SaleTarget.UNUSED -> false to false
            SaleTarget.RESTAURANT_AND_DELIVERY -> true to true
            SaleTarget.RESTAURANT -> true to false
            SaleTarget.DELIVERY -> false to true
        }

        view?.also {
            it.showOrderMode(OrderMode.RESTAURANT, restAvailable)
            it.showOrderMode(OrderMode.DELIVERY, deliveryAvailable && prefs.session.deliveryTypes.contains(DeliveryType.COURIER))
            it.showOrderMode(OrderMode.PICKUP, deliveryAvailable && prefs.session.deliveryTypes.contains(DeliveryType.PICKUP))
        }
    }

    /**
     * The badge is recomputed before the view selects the mode, because the item-count stream
     * depends on orderMode.
     */
    private fun updateOrderMode() {
        checkBadge()
        view?.selectOrderMode(orderMode)
    }

    fun onActionClient() {
        view?.showClient()
    }

    fun onActionOrderInRestaurant() {
        selectOrderMode(OrderMode.RESTAURANT)
    }

    /**
     * Hands the choice to the interactor and clears needRequestOrderMode, so later binds stop
     * asking the user for a mode.
     */
    private fun selectOrderMode(orderMode: OrderMode) {
        restaurantsInteractor.selectOrderMode(orderMode)
        this@NavigationPresenter.needRequestOrderMode = false
    }

    fun onActionDeliveryOrder() {
        selectOrderMode(OrderMode.DELIVERY)
    }

    fun onActionPickupOrder() {
        selectOrderMode(OrderMode.PICKUP)
    }

    fun onActionRestaurant() {
        view?.showRestaurantDetails()
    }

    private fun buildOrderReview(): Review {
        return Review(
            titleResId = R.string.title_restaurant_review,
            ratings = listOf(
                Rating(R.string.title_rating_kitchen),
                Rating(R.string.title_rating_service))
        )
    }

    /**
     * Resetting the flag makes the next use of this presenter ask for the sale target again.
     */
    override fun onFinish() {
            needRequestOrderMode = true
        super.onFinish()
    }

    fun onClickQuit() {
        view?.quit()
    }

    fun onCancelSelectOrderMode() {
        view?.quit()
    }

    /**
     * Returns false and shows nothing when no view is bound or the message is for another
     * restaurant. Message types not listed here are shown as news.
     */
    override fun onMessageReceived(message: InAppMessage): Boolean {
        val view = this.view ?: return false

        if (message.restaurantKey != restaurant.id) {
            return false
        }

        val notification: PushNotification = when (message.type) {
            MessageType.NEWS -> NewsNotification(message.newsId, message.title, message.body)
            MessageType.BONUS_CHANGE -> BonusNotification(message.title, message.body)
            MessageType.ORDER_UPDATE -> OrderChangesNotification(message.title, message.body)
            MessageType.PENDING_ORDER -> PendingOrderNotification(message.title)
            else -> NewsNotification(message.newsId, message.title, message.body)
        }
        view.showNotification(notification)

        return true
    }

    fun onRequestFillInAccount() {
        view?.requestFillInAccount()
    }

    /**
     * The app review is offered only when skipping user data is allowed and the cancellation code
     * equals REVIEW_CANCELLATION.
     */
    fun onFillInAccountCancelled(cancellationCode: Int) {
        if (allowSkipUserDataInput && cancellationCode == REVIEW_CANCELLATION) {
            view?.showAppReview(AppReview())
        }
    }

    /**
     * A rating at or above minPositiveRating opens the view intent from getAppIntentId. Every
     * review is sent either way, with each checked flag mapped to an AppFlaw and OTHER added for a
     * non-empty comment. On success the next prompt is pushed 90 days out, and on failure it is
     * pushed 10 days out before the error is handled.
     */
    fun onAppReviewConfirmed(appReview: AppReview) {
        if (appReview.rating >= appReview.minPositiveRating) {
            view?.showViewIntent(restaurantsInteractor.getAppIntentId())
        }

        Single.fromCallable {
            val review = mutableListOf<AppFlaw>().also {
                if (appReview.review1) it.add(AppFlaw.NO_NECESSARY_FUNCTION)
                if (appReview.review2) it.add(AppFlaw.OBSCURE)
                if (appReview.review3) it.add(AppFlaw.ERRORS)
                if (appReview.review4) it.add(AppFlaw.FLAW_USER_INTERFACE)
                if (appReview.comment.isNotEmpty()) it.add(AppFlaw.OTHER)
            }
            Triple(BigDecimal(appReview.rating.toDouble()), review, appReview.comment)
        }
            .io()
            .doOnSubscribe { showInfo(R.string.progress_sending_review) }
            .flatMapCompletable { (rating, review, comment) ->
                restaurantsInteractor.sendAppReview(rating, review, comment)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateAppReviewDate()
                showConfirm(R.string.confirm_sending_review)
            }, {
                onAppReviewCancelled()
                handleError(it)
            })
    }

    private fun updateAppReviewDate() {
        // Called after a successful send, so the next prompt becomes due a quarter after now.
        cache.putLong(CACHE_KEY_NEXT_APP_REVIEW_DATE, currentMillis() + QUARTER_MILLIS)
    }

    /**
     * Also called when sending fails, so a failed send waits 10 days just like a dismissed prompt.
     */
    fun onAppReviewCancelled() {
        cache.putLong(CACHE_KEY_NEXT_APP_REVIEW_DATE, currentMillis() + TEN_DAYS_MILLIS)
    }

    /**
     * A stored value of 0 means no prompt has been scheduled yet, so the first run only schedules
     * one 30 days out. Once the stored date has passed, the prompt is raised 12 seconds after this
     * first bind. A date still in the future does nothing.
     */
    private fun prepareAppReviewDialog() {
        val nextReviewDate = cache.getLong(CACHE_KEY_NEXT_APP_REVIEW_DATE, 0L)

        if (nextReviewDate == 0L) {
            cache.putLong(CACHE_KEY_NEXT_APP_REVIEW_DATE, currentMillis() + MONTH_MILLIS)
        } else if (nextReviewDate <= currentMillis()) {
            // The delay runs off the main thread and the callback touches needShowAppReview and
            // the view on the main thread.
            Flowable.just(true)
                .io()
                .delay(APP_REVIEW_START_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    needShowAppReview = true
                    checkAppReviewDialog()
                }, {
                    handleError(it)
                })
                .addTo(autoDisposables)
        }
    }

    fun onActionSettings() {
        view?.showSettings()
    }

    /**
     * Booking starts only for an account known to be filled in. A null or false value shows the
     * booking-specific empty-account notice instead.
     */
    fun onStartBooking() {
        if (isAccountFilledIn == true) {
            view?.startBooking()
        } else {
            view?.showInfoAboutEmptyAccount(R.string.info_account_filling_required_for_booking, allowSkipUserDataInput, 0)
        }
    }

    /**
     * Stops showReviewForClosedOrder from reopening the review on later binds until a different
     * order closes.
     */
    fun onOrderReviewed() {
        closedOrder.isReviewed = true
    }

    companion object {
        private const val CACHE_KEY_IS_ACCOUNT_INFO_REQUIRED = "CACHE_KEY_IS_ACCOUNT_INFO_REQUIRED"
        private const val CACHE_KEY_NEXT_APP_REVIEW_DATE = "CACHE_KEY_NEXT_APP_REVIEW_DATE"
        /**
         * Review scheduling intervals in days, converted to milliseconds and added to
         * currentMillis when the next prompt date is stored.
         */
        private const val QUARTER_MILLIS = 90L * MILLIS_IN_DAY
        private const val MONTH_MILLIS = 30L * MILLIS_IN_DAY
        private const val TEN_DAYS_MILLIS = 10L * MILLIS_IN_DAY
        /**
         * The only cancellation code from the account-filling flow that leads to the app review
         * prompt.
         */
        private const val REVIEW_CANCELLATION = 1
        private const val APP_REVIEW_START_DELAY_MILLIS = 12_000L // Отложить появление окна отзыва о работе в приложении
    }
}
