/*
 * Drives the delivery checkout screen. On the first bind it combines the restaurant and client
 * streams to fill a shared DeliveryInfo with contact details, allowed payment and delivery types
 * and delivery hours, and it keeps the latest cart presentation in cachedOrder. The view's
 * selection callbacks edit that same DeliveryInfo and redraw it, so the form state stays in the
 * presenter across rebinds. onSendOrder checks the form and the cart minimum, then sendOrder
 * builds DeliveryData when subscribed and hands it to the orders interactor. A successful send
 * opens an order update, starts in-app card payment, or resets the form and closes the screen; the
 * close is deferred until a view is bound if none is attached.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.DeliveryData
import ru.talnotec.guest.core.model.talnotec.api.PersonData
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.model.DeliveryInfo
import ru.talnotec.guest.presentation.model.DeliveryInterval
import ru.talnotec.guest.presentation.model.defaultDeliveryHoursTo
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.guest.presentation.storage.Cache
import ru.talnotec.guest.presentation.view.DeliveryInfoView
import ru.talnotec.util.MILLIS_IN_SECOND
import ru.talnotec.util.addTo
import ru.talnotec.util.currentLocalToUtc
import ru.talnotec.util.currentMillis
import ru.talnotec.util.fromLocalToUtc
import ru.talnotec.util.fromUtc
import ru.talnotec.util.getCurrentDay
import ru.talnotec.util.getHourOfDay

/**
 * Subscriptions are added to autoDisposables from BasePresenter. The view may be null between
 * binds, so every later view call goes through a safe call.
 */
class DeliveryInfoPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val cache: Cache,
    private val dataBuilder: OrderDataBuilder,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val ordersInteractor: OrdersInteractor,
    private val preferences: PrefsContract
) : BasePresenter<DeliveryInfoView>(context, dispatcher) {

    /**
     * Holds 0 until the combined restaurant/client stream first emits. After that it is the id
     * from the latest client emission and is passed on for address selection.
     */
    private var clientId: Long = 0
    /**
     * Set by finish when no view is attached and consumed on the next bind, which then closes the
     * screen instead of loading data.
     */
    private var isFinishRequired: Boolean = false
    /**
     * Starts already disposed, so the first dispose in the data stream does nothing. It holds only
     * the last-address lookup for the most recent client.
     */
    private var lastAddressDisposable = Disposable.disposed()

    /**
     * The one mutable form state: the data stream fills it, the selection callbacks edit it,
     * onSendOrder replaces it wholesale and finish resets it.
     */
    internal var deliveryInfo: DeliveryInfo = DeliveryInfo()
    /**
     * Stays an empty presentation until the debounced cart stream emits. It is read for the
     * minimum sum check and for the order id after sending.
     */
    private var cachedOrder: OrderPresentation = OrderPresentation()

    override fun onBindView(view: DeliveryInfoView) {
        when {
            // A close requested while detached wins over everything else. The flag is cleared so
            // the next bind behaves normally.
            isFinishRequired -> {
                view.finishOperation()
                isFinishRequired = false
            }
            isFirstViewBind -> {
                // An empty string means no address was saved by an earlier successful send. A
                // saved one is wrapped with whatever clientId holds at this moment, which is
                // before the data stream has emitted.
                val lastClientAddress = cache.getString(KEY_LAST_ADDRESS, "")
                if (lastClientAddress.isNotEmpty()) {
                    deliveryInfo.address = Address(clientId, lastClientAddress)
                }
                // combineLatest emits once both streams have emitted and then again whenever
                // either one emits, so all the defaults below are recomputed on each emission. The
                // mapped value is only the client id.
                val dataSubscription = Flowable.combineLatest(
                        restaurantsInteractor.getRestaurant(),
                        restaurantsInteractor.getClient(),
                        BiFunction { restaurant: Restaurant, client: Client ->

                            // the profile fills the form; what the guest typed outlasts a reload of the data
                            deliveryInfo.person.name = deliveryInfo.person.name.ifEmpty { client.name }
                            deliveryInfo.person.phone = deliveryInfo.person.phone.ifEmpty { client.phone }
                            // Only a client that the interactor reports as new may edit the name.
                            deliveryInfo.person.isNameEditable = restaurantsInteractor.isNewClient(client)
                            deliveryInfo.deliveryInterval = getDeliveryInterval(restaurant)
                            // Example: an empty session list with a merchant available gives CASH,
                            // CARD and CARD_IN_APP. A session list of CARD and CARD_IN_APP without
                            // a merchant shrinks to CARD alone, which the next step then
                            // auto-selects.
                            deliveryInfo.paymentTypes = preferences.session.paymentTypes.let {
                                if (it.isEmpty()) {
                                    mutableListOf(PaymentType.CASH, PaymentType.CARD).apply {
                                        if (preferences.session.merchantAvailable) {
                                            add(PaymentType.CARD_IN_APP)
                                        }
                                    }
                                } else if (!preferences.session.merchantAvailable) {
                                    // filter out in app payment if not available
                                    it.filter { type -> type != PaymentType.CARD_IN_APP }
                                            .toMutableList()
                                } else it
                            }
                            // auto select payment type if one available
                            if (deliveryInfo.paymentTypes.size == 1) {
                                deliveryInfo.payment.type = deliveryInfo.paymentTypes[0]
                            }
                            // An empty session list offers both courier and pickup; otherwise the
                            // session list is used as it is.
                            deliveryInfo.deliveryTypes = preferences.session.deliveryTypes.let {
                                if (it.isEmpty())
                                    listOf(DeliveryType.COURIER, DeliveryType.PICKUP)
                                else
                                    it
                            }
                            // auto select delivery type
                            if (deliveryInfo.deliveryTypes.size == 1) {
                                deliveryInfo.type = deliveryInfo.deliveryTypes[0]
                            } else {
                                // With several types the session order mode decides. Each emission
                                // sets the type again, replacing any type chosen earlier through
                                // onSelectDeliveryType.
                                deliveryInfo.type = if (preferences.session.orderMode == OrderMode.PICKUP) {
                                    DeliveryType.PICKUP
                                } else {
                                    DeliveryType.COURIER
                                }
                            }
                            client.id
                        }
                )
                        .doOnNext {
                            // Runs before the hop to the main thread, so clientId is updated
                            // before the view is redrawn.
                            clientId = it
                            // get last used client address (one subscription, for the latest emission)
                            lastAddressDisposable.dispose()
                            // The result is written only when the form has no address yet, so the
                            // cached last address or one the guest picked is never overwritten by
                            // this lookup.
                            lastAddressDisposable = restaurantsInteractor.getClientLastAddress(it)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        if (deliveryInfo.address == null) {
                                            deliveryInfo.address = it
                                            showDeliveryInfo()
                                        }
                                    }, {
                                        handleError(it)
                                    })
                                    .addTo(autoDisposables)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The caution check reads the delivery interval set inside the combine
                            // step, so it runs after that data is in place.
                            showDeliveryInfo()
                            showDeliveryTimeCaution()
                        }, {
                            handleError(it)
                        })
                dataSubscription.addTo(autoDisposables)

                // get current order for presentation
                val cartSubscription = dataBuilder.buildPresentationCurrentOrder()
                        .debounce(100L, TimeUnit.MILLISECONDS)
                        .doOnNext { cachedOrder = it }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, {
                            handleError(it)
                        })
                // The debounce keeps only a cart value that stood for 100 ms without a newer one,
                // so a burst of cart changes updates cachedOrder once; nothing from it is drawn
                // here.
                cartSubscription.addTo(autoDisposables)
            }
            else -> showDeliveryInfo()
        }
        // load static screen data
        view.showPrivacyPolicy(restaurantsInteractor.getPrivacyPolicyUrl())
        // static payment policy url
        view.showPaymentPolicy("https://vendor.example/guest/payment-security.html")
    }

    private fun showDeliveryTimeCaution() {
        var showCaution = false
        // check if deliver order is set out of time interval
        val curHour = currentMillis().getHourOfDay(false)
        // Example: an interval of 10 to 22 warns at 23 or at 9 but not at 15. An overnight
        // interval of 20 to 2 warns at 5 but not at 23 or at 1. Equal hours never warn.
        with(deliveryInfo.deliveryInterval) {
            showCaution = when {
                toHour == fromHour -> false
                fromHour < toHour -> curHour >= toHour || curHour < fromHour
                fromHour > toHour -> curHour >= toHour && curHour < fromHour
                else -> false
            }
        }
        if (showCaution) {
            view?.showDeliveryOuttimeWarning()
        }
    }

    /**
     * Get delivery time interval from restaurant info
     */
    private fun getDeliveryInterval(rest: Restaurant): DeliveryInterval {
        // Begin and end times arrive in seconds and are scaled to milliseconds before the hour is
        // taken. This uses the flag true, unlike the current-hour reads elsewhere, which pass
        // false.
        val fromHour = (rest.deliveryBeginTime * MILLIS_IN_SECOND).getHourOfDay(true)
        // An end time of 0 counts as unset and falls back to defaultDeliveryHoursTo.
        val toHour = if (rest.deliveryEndTime != 0L)
            (rest.deliveryEndTime * MILLIS_IN_SECOND).getHourOfDay(true)
        else defaultDeliveryHoursTo
        return DeliveryInterval(fromHour, toHour)
    }

    /**
     * Show delivery info in view
     */
    private fun showDeliveryInfo() {
        view?.showDeliveryInfo(deliveryInfo)
    }

    /**
     * Only stores the date. The hour-and-minute callback below combines it with the chosen time,
     * so this must be called first or the fields stay 0.
     */
    fun onSelectDeliveryDate(year: Int, month: Int, day: Int) {
        selectedYear = year
        selectedMonth = month
        selectedDay = day
    }

    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0

    fun onSelectDeliveryTime(hour: Int, minute: Int) {
        val curHour = currentMillis().getHourOfDay(false)
        val curDay = currentMillis().getCurrentDay(false)
        // The picked time counts as the next day only when the chosen day is today and the current
        // hour is past the chosen one. Example: day 14 chosen on day 14 at 18:00 with hour 9 gives
        // nextDay true, while hour 20 gives false. Minutes are not compared.
        val nextDay = curDay == selectedDay && curHour > hour
        // Both conversions get the same inputs: time holds the fromLocalToUtc result and
        // deliveryTimeUTC the fromUtc result, and sendOrder sends both.
        deliveryInfo.time = fromLocalToUtc(selectedYear, selectedMonth, selectedDay, hour, minute, nextDay)
        deliveryInfo.deliveryTimeUTC = fromUtc(selectedYear, selectedMonth, selectedDay, hour, minute, nextDay)
        showDeliveryInfo()
    }

    /**
     * Takes both values ready-made and stores them with no next-day adjustment.
     */
    fun onSelectDeliveryTime(dayTimeMillisLocal: Long, dayTimeMillisUtc: Long) {
        deliveryInfo.time = dayTimeMillisLocal
        deliveryInfo.deliveryTimeUTC = dayTimeMillisUtc
        showDeliveryInfo()
    }

    /**
     * Cancelling changes nothing; the form is just redrawn with its current values.
     */
    fun onCancelDeliveryTime() {
        showDeliveryInfo()
    }

    fun onSelectDeliveryType(deliveryType: DeliveryType) {
        deliveryInfo.type = deliveryType
        showDeliveryInfo()
    }

    fun onSelectPaymentType(paymentType: PaymentType) {
        deliveryInfo.payment.type = paymentType
        showDeliveryInfo()
    }

    fun onSendOrder(item: DeliveryInfo) {
        // The view's copy replaces the presenter's state, so the send uses exactly what the form
        // holds.
        deliveryInfo = item
        // Every missing field is collected, so the guest sees all problems at once rather than one
        // per attempt.
        val errors = mutableListOf<String>()
        if (deliveryInfo.person.name.isBlank()) {
            errors.add(getString(R.string.hint_delivery_enter_name))
        }
        if (deliveryInfo.person.phone.isBlank()) {
            errors.add(getString(R.string.hint_delivery_enter_phone))
        }
        // delivery address strictly required for courier
        if ((deliveryInfo.address?.street.isNullOrBlank() && deliveryInfo.type == DeliveryType.COURIER)) {
            errors.add(getString(R.string.hint_delivery_enter_address))
        }
        when {
            errors.isNotEmpty() -> {
                // The general hint goes first. Example: a missing name and phone give three lines:
                // the header, the name hint and the phone hint.
                errors.add(0, getString(R.string.hint_delivery_enter_field))
                view?.showInfo(errors.joinToString("\n"))
            }
            // The minimum sum applies only to courier delivery and only after the fields pass;
            // pickup skips it. Example: a toPayAmount of 450 against a minimum of 500 shows the
            // minimum with the cart currency and sends nothing.
            deliveryInfo.type == DeliveryType.COURIER &&
                    cachedOrder.toPayAmount < preferences.session.deliveryMinSum -> {
                view?.showInfo(
                        getString(R.string.hint_delivery_min_sum,
                                preferences.session.deliveryMinSum.toString(),
                                cachedOrder.currency
                        ))
            }
            else -> sendOrder(preferences.session.discountCalcEnabled)
        }
    }

    /**
     * Passes the current clientId, which is 0 until the client stream first emits.
     */
    fun onClickAddress() {
        if (clientId >= 0) {
            view?.navigateToAddressSelection(clientId)
        }
    }

    /**
     * A picked address replaces any cached or loaded one, and a late last-address lookup will not
     * overwrite it.
     */
    fun onSelectAddress(address: Address) {
        deliveryInfo.address = address
        showDeliveryInfo()
    }

    /**
     * onSendOrder calls this with the session's discount calculation flag as isDraft. With that
     * flag on, the order is sent as a draft and the screen moves on to updating it. bonusSum
     * defaults to zero.
     */
    fun sendOrder(isDraft: Boolean, bonusSum: BigDecimal = BigDecimal.ZERO) {
        // fromCallable builds the payload only when subscribed, reading deliveryInfo at that
        // moment.
        val dataSubscription = Single.fromCallable {
            // No address gives an empty string even for pickup. With an address, courier sends its
            // text and pickup sends the pickup label instead.
            val additionalAddress = deliveryInfo.address?.let {
                if (deliveryInfo.type == DeliveryType.COURIER)
                    it.toAddressString()
                else getString(R.string.shipping_pickup)
            } ?: ""

            val name = deliveryInfo.person.name
            val phone = deliveryInfo.person.phone
            val personData = PersonData(
                    address = additionalAddress,
                    phone = phone,
                    name = name
            )
            // Example: the payment title, a space and the cash label, then the guest comment on
            // the next line, together form additionInfo.
            val paymentTypeLine = getString(R.string.title_payment_type) + ' ' + when (deliveryInfo.payment.type) {
                PaymentType.CASH -> getString(R.string.payment_type_cash)
                PaymentType.CARD -> getString(R.string.payment_type_card_offline)
                PaymentType.CARD_IN_APP -> getString(R.string.payment_type_card_online)
            }
            val additionInfo = listOf(paymentTypeLine, deliveryInfo.comment).joinToString("\n")
            // fall back to the current time when no delivery time is set
            val dateMillis = deliveryInfo.time?.takeIf { it > 0 } ?: currentMillis()
            // The integer division drops the sub-second part of the chosen or fallback time.
            val dateSeconds = dateMillis / MILLIS_IN_SECOND
            // Same fallback for the UTC time, using currentLocalToUtc when it is null or not
            // positive.
            val deliveryTimeUtc = (deliveryInfo.deliveryTimeUTC?.takeIf { it > 0 } ?: currentLocalToUtc()) / MILLIS_IN_SECOND
            // The system zone's short English display name is sent with the order, not a numeric
            // offset.
            val rawTimezone = ZoneId.systemDefault()
                    .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)

            // The person count is trimmed and parsed. Blank or non-numeric text such as "two"
            // counts as 1, while " 3 " gives 3.
            DeliveryData(
                    dateSeconds,
                    deliveryTimeUtc,
                    rawTimezone,
                    additionInfo,
                    deliveryInfo.type == DeliveryType.PICKUP,
                    deliveryInfo.payment.changeFrom,
                    deliveryInfo.person.personsCount.trim().toIntOrNull() ?: 1,
                    personData
            )
        }
                .doOnSubscribe { showLoadingState(R.string.progress_sending_items) }
                .flatMap { ordersInteractor.sendDeliveryOrder(it, deliveryInfo.payment.type == PaymentType.CARD_IN_APP, bonusSum, isDraft) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoadingState() }
                .subscribe({
                    // save current address
                    val address = deliveryInfo.address?.toAddressString().orEmpty()
                    // Saving on success feeds the prefill read on a later first bind. No address
                    // saves an empty string, which that prefill ignores.
                    cache.putString(KEY_LAST_ADDRESS, address)
                    // Draft sends hand off to the order update. Otherwise the interactor's result
                    // chooses between in-app card payment and finishing now.
                    if (isDraft) {
                        view?.startUpdateOrder(cachedOrder.id, cachedOrder.draftVersion, preferences.session.bonusesUsageEnabled)
                    } else {
                        // For this path, onPaymentDone finishes only after the order is marked
                        // delivered.
                        if (it.startCardPayment) {
                            view?.startOnlinePayment(it.paymentUrl, it.waitPageUrl, cachedOrder.id, cachedOrder.restaurantKey)
                        } else {
                            // reset loaded order delivery info to prevent sending another one
                            showConfirm(R.string.confirm_sending_order_success)
                            finish()
                        }
                    }
                }, {
                    // The error is logged through the dispatcher and shown as a user-friendly
                    // message. The form stays as it was for another try.
                    dispatcher.log(it)
                    val userError = userFriendlyMessage(it)
                    view?.showSendOrderError(userError)
                })
        dataSubscription.addTo(autoDisposables)
    }

    private fun finish() {
        // Clearing the form first means a later rebind shows an empty DeliveryInfo rather than the
        // sent order.
        deliveryInfo = DeliveryInfo()
        // defer finish operation until the view is bound again if it is unavailable
        val v = view
        // Copying view to a local reads it once, so the null check and the call see the same
        // reference.
        if (v != null)
            v.finishOperation()
        else
            isFinishRequired = true
    }

    fun onPaymentDone(success: Boolean) {
        // The purchase event is reported for both outcomes.
        dispatcher.purchaseEvent(success)
        // Success marks the current order delivered before confirming and closing. Failure only
        // alerts and leaves the form in place.
        if (success) {
            ordersInteractor.markCurrentOrderAsDelivered()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // reset loaded order delivery info to prevent sending another one
                        showConfirm(R.string.confirm_sending_order_success)
                        finish()
                    }
                    .subscribe({}, {
                        handleError(it)
                    })
        } else {
            showAlert(R.string.payment_failed)
        }
    }

    companion object {
        /**
         * Cache key shared by the prefill on first bind and the save after a successful send.
         */
        private const val KEY_LAST_ADDRESS = "last_address"
    }
}
