/*
 * Each tap on the step pages goes to DeliveryInfoPresenter, which answers through the
 * DeliveryInfoView methods below. showDeliveryInfo binds the returned DeliveryInfo and sets which
 * options are visible and selected. The shown step is an index clamped to 0..LAST_STEP and kept in
 * instance state, so a recreated fragment reopens the same page. Address choice and online payment
 * run in other activities, and their results return through onActivityResult. A finished order is
 * reported to the host's Callback.
 */
package ru.talnotec.guest.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import org.threeten.bp.LocalDate
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType
import ru.talnotec.guest.databinding.FDeliveryInfoBinding
import ru.talnotec.guest.presentation.DeliveryInfoPresenter
import ru.talnotec.guest.presentation.model.DeliveryInfo
import ru.talnotec.guest.presentation.view.DeliveryInfoView
import ru.talnotec.guest.view.activity.OnlinePaymentActivity
import ru.talnotec.guest.view.activity.SelectAddressActivity
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment
import ru.talnotec.guest.view.dialog.TimePicker
import ru.talnotec.util.format
import ru.talnotec.util.setVisible

/**
 * Delivery checkout in three steps: delivery type and time, payment, then contacts and address.
 */
class DeliveryInfoFragment : PresenterFragment<DeliveryInfoPresenter, DeliveryInfoView>(),
    DeliveryInfoView,
    TimePicker.Callback {

    /**
     * Looked up through getCallback when the order finishes; only finishSuccessfully is called in
     * this class.
     */
    interface Callback {
        fun finishSuccessfully()

        fun finishWithFailure()
    }

    companion object {
        /**
         * Request codes told apart in onActivityResult, so they must differ from each other.
         */
        private const val REQUEST_SELECT_ADDRESS = 1
        private const val REQUEST_PAYMENT = 2
        /**
         * Index of the address page. Steps run from 0 to LAST_STEP, so raising it needs a matching
         * page in showStep.
         */
        private const val LAST_STEP = 2

        fun newInstance() = DeliveryInfoFragment()
    }

    /**
     * Set by appComponent.inject in onAttach; reading the lateinit before that throws.
     */
    @Inject
    override lateinit var presenter: DeliveryInfoPresenter

    override val presentationView: DeliveryInfoView
        get() = this

    /**
     * Assigned in onCreateView. showDeliveryInfo and the click handlers use it, so calling them
     * before the view exists would throw.
     */
    private lateinit var binding: FDeliveryInfoBinding

    /**
     * Index of the shown step, kept across recreation.
     */
    private var step by instanceState(0)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter is set before the base fragment
        // can use it.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FDeliveryInfoBinding.inflate(inflater, container, false)

        binding.stepFirst.run {
            deliveryTypeCourier.setOnClickListener { presenter.onSelectDeliveryType(DeliveryType.COURIER) }
            deliveryTypePickup.setOnClickListener { presenter.onSelectDeliveryType(DeliveryType.PICKUP) }
            // Zero times mean as soon as possible; the presenter then sends the current time.
            deliveryTimeNow.setOnClickListener { presenter.onSelectDeliveryTime(0L, 0L) }
            deliveryTimeByTime.setOnClickListener { withThrottle { showDeliveryTimePicker() } }
        }
        binding.stepSecond.run {
            paymentTypeCash.setOnClickListener { presenter.onSelectPaymentType(PaymentType.CASH) }
            paymentTypeCardOffline.setOnClickListener { presenter.onSelectPaymentType(PaymentType.CARD) }
            paymentTypeCardOnline.setOnClickListener { presenter.onSelectPaymentType(PaymentType.CARD_IN_APP) }
            // No payment type of the app stands for this button.
            paymentTypeGooglePay setVisible false
        }
        binding.stepThird.addressLayout.setOnClickListener { withThrottle { presenter.onClickAddress() } }

        // showStep clamps the index, so back on the first page and next on the last page leave the
        // step unchanged.
        binding.backStep.setOnClickListener { showStep(step - 1) }
        binding.nextStep.setOnClickListener { showStep(step + 1) }
        binding.sendOrder.setOnClickListener {
            withThrottle {
                // The bound info holds the texts typed into the two-way bound fields.
                presenter.onSendOrder(binding.deliveryInfo ?: presenter.deliveryInfo)
            }
        }
        // Restores the saved step; on first creation it is 0, the delivery type page.
        showStep(step)

        return binding.root
    }

    /**
     * Clamps the index and shows exactly one page. For example, showStep(3) stores 2 and shows
     * only stepThird with back and send, hiding next.
     */
    private fun showStep(newStep: Int) {
        step = newStep.coerceIn(0, LAST_STEP)
        binding.stepFirst.root setVisible (step == 0)
        binding.stepSecond.root setVisible (step == 1)
        binding.stepThird.root setVisible (step == LAST_STEP)
        binding.backStep setVisible (step > 0)
        binding.nextStep setVisible (step < LAST_STEP)
        binding.sendOrder setVisible (step == LAST_STEP)
    }

    /**
     * Builds the hour and minute lists from the current delivery interval. For example, an
     * interval from 10 to 12 gives hours 10, 11 and 12.
     */
    private fun showDeliveryTimePicker() {
        // Prefers the bound info so the picker matches what is on screen, and falls back to the
        // presenter's copy before the first bind.
        val interval = (binding.deliveryInfo ?: presenter.deliveryInfo).deliveryInterval
        // A window that passes midnight, such as 20 to 2, offers the evening hours first.
        val hours = if (interval.fromHour <= interval.toHour) {
            (interval.fromHour..interval.toHour).toList()
        } else {
            (interval.fromHour..23).toList() + (0..interval.toHour).toList()
        }.toIntArray()
        // until leaves out 60, so a step of 15 would give 0, 15, 30 and 45.
        val minutes = (0 until 60 step TimePicker.DEFAULT_MINUTES_STEP).toList().toIntArray()
        showDialog(
            TimePicker.newInstance(
                getString(R.string.title_select_delivery_time),
                hours,
                minutes,
                TimePicker.DEFAULT_MINUTES_STEP
            )
        )
    }

    /**
     * nextDate picks tomorrow. The date is sent before the time, and the dialog is closed only
     * after both calls.
     */
    override fun onSelectDateTime(dialog: TimePicker, hour: Int, minutes: Int, nextDate: Boolean) {
        val date = LocalDate.now().let { if (nextDate) it.plusDays(1) else it }
        presenter.onSelectDeliveryDate(date.year, date.monthValue, date.dayOfMonth)
        presenter.onSelectDeliveryTime(hour, minutes)
        dialog.dismiss()
    }

    override fun onCancel(dialog: TimePicker) {
        presenter.onCancelDeliveryTime()
    }

    override fun showDeliveryInfo(deliveryInfo: DeliveryInfo?) {
        // A null info leaves the current binding and option states unchanged.
        if (deliveryInfo == null) return
        // Written into the info before binding so the layout can show it; with no address it
        // becomes an empty string.
        deliveryInfo.localizedAddress = deliveryInfo.address?.toAddressString().orEmpty()
        binding.deliveryInfo = deliveryInfo

        binding.stepFirst.run {
            deliveryTypeCourier setVisible (DeliveryType.COURIER in deliveryInfo.deliveryTypes)
            deliveryTypePickup setVisible (DeliveryType.PICKUP in deliveryInfo.deliveryTypes)
            deliveryTypeCourier.updateSelected(deliveryInfo.type == DeliveryType.COURIER)
            deliveryTypePickup.updateSelected(deliveryInfo.type == DeliveryType.PICKUP)
            // A time of zero or below counts as "now", matching the 0L sent by the now button.
            deliveryTimeNow.updateSelected(deliveryInfo.time <= 0L)
            deliveryTimeByTime.updateSelected(deliveryInfo.time > 0L)
            if (deliveryInfo.time > 0L) {
                // Only a set time replaces the button text, in day.month hours:minutes form.
                deliveryTimeByTime.setText(deliveryInfo.time.format("dd.MM HH:mm"))
            }
        }
        binding.stepSecond.run {
            paymentTypeCash setVisible (PaymentType.CASH in deliveryInfo.paymentTypes)
            paymentTypeCardOffline setVisible (PaymentType.CARD in deliveryInfo.paymentTypes)
            paymentTypeCardOnline setVisible (PaymentType.CARD_IN_APP in deliveryInfo.paymentTypes)
            paymentTypeCash.updateSelected(deliveryInfo.payment.type == PaymentType.CASH)
            paymentTypeCardOffline.updateSelected(deliveryInfo.payment.type == PaymentType.CARD)
            paymentTypeCardOnline.updateSelected(deliveryInfo.payment.type == PaymentType.CARD_IN_APP)
            // Change is asked for only when paying cash.
            changeLayout setVisible (deliveryInfo.payment.type == PaymentType.CASH)
        }
        binding.stepThird.run {
            // A name the presenter marks as not editable is shown but locked.
            personName.isEnabled = deliveryInfo.person.isNameEditable
            // A pickup order needs no address.
            addressContainer setVisible (deliveryInfo.type == DeliveryType.COURIER)
        }
    }

    /**
     * The layout shows no payment policy link, so the url is not used.
     */
    override fun showPaymentPolicy(url: String) {}

    /**
     * The layout shows no privacy policy link, so the url is not used.
     */
    override fun showPrivacyPolicy(url: String) {}

    override fun showDeliveryOuttimeWarning() {
        showInfo(getString(R.string.info_delivery_out_of_time))
    }

    override fun showSendOrderError(mes: String) {
        showAlert(mes)
    }

    override fun navigateToAddressSelection(clientId: Long) {
        // The chosen address comes back under REQUEST_SELECT_ADDRESS in onActivityResult.
        startActivityForResult(SelectAddressActivity.intent(requireActivity(), clientId), REQUEST_SELECT_ADDRESS)
    }

    override fun startOnlinePayment(paymentUrl: String, waitPageUrl: String, orderId: String, restaurantKey: String) {
        val intent = OnlinePaymentActivity.intent(
            requireActivity(),
            paymentUrl,
            waitPageUrl,
            orderId,
            restaurantKey
        )
        // Its result code reaches presenter.onPaymentDone, where RESULT_OK means true and anything
        // else means false.
        startActivityForResult(intent, REQUEST_PAYMENT)
    }

    override fun startUpdateOrder(orderId: String, draftVersion: Long, useBonuses: Boolean) {
        // The dialog's callback resends the order with false and the bonus sum the dialog reports.
        showDialog(
            OrderCheckoutDialogFragment.newInstance(orderId, draftVersion, useBonuses) { bonusSum ->
                presenter.sendOrder(false, bonusSum)
            }
        )
    }

    override fun finishOperation() {
        // A null from getCallback skips the report.
        getCallback(Callback::class.java)?.finishSuccessfully()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled selection keeps the current address.
            REQUEST_SELECT_ADDRESS -> if (resultCode == Activity.RESULT_OK) {
                // A missing intent or address extra is ignored as well.
                data?.getParcelableExtra<Address>(SelectAddressActivity.EXTRA_ADDRESS)?.let {
                    presenter.onSelectAddress(it)
                }
            }
            // Any result other than RESULT_OK, RESULT_CANCELED included, is passed as false.
            REQUEST_PAYMENT -> presenter.onPaymentDone(resultCode == Activity.RESULT_OK)
        }
    }
}
