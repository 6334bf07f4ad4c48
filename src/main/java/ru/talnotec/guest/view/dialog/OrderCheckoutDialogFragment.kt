/*
 * Shows an order's checkout summary in a bottom sheet and hands the chosen bonus sum back to the
 * caller. The order id, draft version and bonus flag travel in the arguments bundle and are read
 * in onCreateView. onViewCreated then asks the presenter to load the order. The presenter answers
 * through showOrderInfo, which fills the payment page and swaps it in for the loader, or through
 * onOrderLoadingError, which closes the sheet. The sheet cannot be cancelled until the payment
 * page is shown, and sendOrder passes the bonus sum to the callback before dismissing.
 */
package ru.talnotec.guest.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.math.BigDecimal
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.DOrderCheckoutBinding
import ru.talnotec.guest.presentation.OrderCheckoutPresenter
import ru.talnotec.guest.presentation.order.model.OrderCalculationPresentation
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.view.OrderCheckoutView
import ru.talnotec.util.setVisible
import ru.talnotec.view.animation.rotate

class OrderCheckoutDialogFragment : PresenterBottomSheetDialog<OrderCheckoutPresenter, OrderCheckoutView>(),
    OrderCheckoutView {

    companion object {
        private const val IS_CANCELABLE = "isCancelable"
        private const val ORDER_ID = "orderId"
        private const val DRAFT_VERSION = "draftVersion"
        private const val USE_BONUSES = "useBonuses"

        /**
         * The bundle written here exists because the base class creates it in its init block. The
         * callback is kept only in a field, not in the bundle.
         */
        fun newInstance(
            orderId: String,
            draftVersion: Long,
            useBonuses: Boolean,
            callback: (BigDecimal) -> Unit
        ): OrderCheckoutDialogFragment {
            return OrderCheckoutDialogFragment().apply {
                this.onSendOrder = callback
                arguments?.let {
                    it.putBoolean(IS_CANCELABLE, false)
                    it.putString(ORDER_ID, orderId)
                    it.putLong(DRAFT_VERSION, draftVersion)
                    it.putBoolean(USE_BONUSES, useBonuses)
                }
                // Keeps the sheet from being closed while the order is still loading;
                // showPaymentState turns cancelling back on.
                isCancelable = false
            }
        }
    }

    private lateinit var binding: DOrderCheckoutBinding

    private lateinit var onSendOrder: (BigDecimal) -> Unit
    override lateinit var presenter: OrderCheckoutPresenter
        @Inject set

    override val presenterView: OrderCheckoutView = this

    private var orderId: String = ""
    private var draftVersion: Long = 0
    private var useBonuses = false

    /**
     * The arguments are read here because onCreateView runs before onViewCreated, and
     * onViewCreated passes these values to the presenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DOrderCheckoutBinding.inflate(inflater, container, false)

        isCancelable = arguments?.getBoolean(IS_CANCELABLE) ?: false
        orderId = arguments?.getString(ORDER_ID) ?: ""
        draftVersion = arguments?.getLong(DRAFT_VERSION) ?: 0
        useBonuses = arguments?.getBoolean(USE_BONUSES) ?: false
        return binding.root
    }

    /**
     * Injection runs before super.onAttach, so the presenter is set before onStart binds the view
     * to it.
     */
    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener {
            presenter.onClickSendOrder()
        }

        binding.saveBonuses.setOnClickListener {
            presenter.onClickSaveBonuses()
        }

        binding.spendBonuses.setOnClickListener {
            presenter.onClickSpendBonuses()
        }

        // The spinner rotates on the loader page until showPaymentState hides that page.
        binding.spinner.rotate()
        presenter.updateOrderInfo(this, orderId, draftVersion, useBonuses)
    }

    override fun sendOrder(bonusSum: BigDecimal) {
        // The callback is set only by newInstance, so it is called only when the field was
        // assigned. The sheet is dismissed in either case.
        if (::onSendOrder.isInitialized) {
            onSendOrder(bonusSum)
        }
        dismiss()
    }

    /**
     * Example: sum 900, discount 100, maxBonusSum 50, bonuses on with SPEND gives a bonus line of
     * 50, a payment line of 1000 and a total of 850. With SAVE, or with bonuses off, the bonus is
     * 0 and the total is 900.
     */
    override fun showOrderInfo(
        orderCalculation: OrderCalculationPresentation,
        useBonuses: Boolean,
        bonusAction: OrderCheckoutPresenter.BonusesAction
    ) {
        // The bonus sum stays zero unless bonuses are enabled and the action is not SAVE.
        var bonusSum = BigDecimal.ZERO
        if (useBonuses) {
            binding.bonusesGroup.setVisible(true)
            if (bonusAction == OrderCheckoutPresenter.BonusesAction.SAVE) {
                binding.saveBonuses.updateSelected(true)
                binding.spendBonuses.updateSelected(false)
            } else {
                bonusSum = orderCalculation.maxBonusSum
                binding.spendBonuses.updateSelected(true)
                binding.saveBonuses.updateSelected(false)
            }
        } else {
            binding.bonusesGroup.setVisible(false)
        }
        binding.valueToPaymentBonus.text = getString(
            R.string.sum_with_currency,
            bonusSum.toString(),
            orderCalculation.currency
        )

        // The displayed pre-discount amount adds the discount back to the sum, so a negative
        // discount (a surcharge) lowers it.
        val sumWithoutDiscount = orderCalculation.sum + orderCalculation.discount
        val sumWithMaxBonus = orderCalculation.sum - bonusSum
        binding.valueToPayment.text = getString(
            R.string.sum_with_currency,
            sumWithoutDiscount.toString(),
            orderCalculation.currency
        )

        binding.valueToPaymentTotal.text = getString(
            R.string.sum_with_currency,
            sumWithMaxBonus.toString(),
            orderCalculation.currency
        )

        // A zero discount leaves both discount views untouched by this method. Otherwise the
        // magnitude is shown, and the sign picks the discount or surcharge caption.
        if (orderCalculation.discount.signum() != 0) {
            binding.valueToPaymentDiscount.text = getString(
                R.string.sum_with_currency,
                orderCalculation.discount.abs().toString(),
                orderCalculation.currency
            )
            binding.subtitleToPaymentDiscount.text = if (orderCalculation.discount > BigDecimal.ZERO) {
                getString(R.string.description_to_pay_discount)
            } else {
                getString(R.string.description_to_pay_surcharge)
            }
            binding.subtitleToPaymentDiscount.setVisible(true)
            binding.valueToPaymentDiscount.setVisible(true)
        }
        showPaymentState()
    }

    override fun showLoader() {

    }

    override fun hideLoader() {

    }

    override fun onOrderLoadingError() {
        dismiss()
    }

    override fun showOrderItems(items: List<OrderItemPresentation>) {

    }

    /**
     * Swaps the loader page for the payment page and lets the user dismiss the sheet from now on.
     */
    private fun showPaymentState() {
        binding.loaderPage.visibility = View.GONE
        binding.paymentPage.visibility = View.VISIBLE

        isCancelable = true
    }
}
