/*
 * Displays the guest's current order as a list that also holds recommendations and a minimum-sum
 * banner. User actions go to the presenter, and the presenter calls back into the view methods
 * here to open activities and dialogs. Adapter callbacks pass through withThrottle to presenter
 * methods. Results from started activities come back through onActivityResult, and dialog buttons
 * come back through the InfoDialog and InputDialog callbacks; both are routed by the request codes
 * in the companion object. The service-request menu is built from two pieces of state,
 * actionServiceRequest and serviceRequests, which can be filled in either order. selectedOrderItem
 * links an open comment dialog to its order item.
 */
package ru.talnotec.guest.view.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.FOrderBinding
import ru.talnotec.guest.presentation.order.OrderMinSum
import ru.talnotec.guest.presentation.order.OrderPresenter
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.guest.presentation.order.model.ServiceRequest
import ru.talnotec.guest.presentation.view.OrderView
import ru.talnotec.guest.view.activity.DeliveryInfoActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MLKitQrCodeActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.OnlinePaymentActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.adapter.OrderItemsWithRecommendationsAdapter
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.InputDialog
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.guest.view.widget.HorizontalDividerItemDecoration
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.setVisible

class OrderFragment : PresenterFragment<OrderPresenter, OrderView>(),
    OrderView,
    InfoDialog.Callback,
    OrderItemsWithRecommendationsAdapter.Callback,
    InputDialog.Callback {

    /**
     * Request codes tell results apart. REQUEST_CAPTURE_ORDER_QR_CODE serves both the scanner
     * activity and the comment InputDialog. The two never clash because activity results go to
     * onActivityResult and dialog results go to onConfirm.
     */
    companion object {
        fun newInstance() = OrderFragment()

        private const val REQUEST_SHOW_DELIVERY_INFO = 1
        private const val REQUEST_CAPTURE_ORDER_QR_CODE = 2
        private const val REQUEST_PREPARE_DELIVERY = 3
        private const val REQUEST_FILLING_ACCOUNT = 4
        private const val REQUEST_PAYMENT = 5
        private const val REQUEST_INPUT_ORDER_CODE = 6
    }

    /**
     * An empty backing field falls back to the order tab title, so a title set to "" still shows
     * that label.
     */
    override var instanceTitle: String = ""
        get() {
            return field.ifEmpty { getString(R.string.tab_title_order) }
        }

    override var instanceSubTitle: String = ""

    override val presentationView: OrderView
        get() = this

    @Inject
    override lateinit var presenter: OrderPresenter

    private lateinit var binding: FOrderBinding
    /**
     * Set only after the options menu is inflated and null before then, so updateServiceRequests
     * may run before any menu exists.
     */
    private var actionServiceRequest: MenuItem? = null
    private var serviceRequests: List<ServiceRequest> = emptyList()

    private lateinit var orderItemsAdapter: OrderItemsWithRecommendationsAdapter

    /**
     * Remembers the item whose comment dialog is open, so onConfirm knows which item the entered
     * text belongs to.
     */
    private var selectedOrderItem: OrderItemPresentation? by instanceState()

    /**
     * The presenter is injected before super.onAttach runs. The adapter is created here so it
     * already exists when onViewCreated attaches it and when presenter show* calls reach it.
     * setHasOptionsMenu(true) is what causes onCreateOptionsMenu to be called.
     */
    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
        orderItemsAdapter = OrderItemsWithRecommendationsAdapter(requireActivity())
        orderItemsAdapter.callback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())
        (activity as MainNavigationActivity).initDrawer(binding.toolbar)

        binding.orderItems.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )

        val dividerItemDecoration = HorizontalDividerItemDecoration(
            requireActivity(), R.drawable.line_divider
        )
        binding.orderItems.addItemDecoration(dividerItemDecoration)
        binding.orderItems.adapter = orderItemsAdapter

        binding.sendOrderFab.setOnClickListener {
            presenter.onSendOrder()
        }

        binding.watchMenuButton.setOnClickListener { showMenu() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.order, menu)
        // Keeps the menu item so later showServiceRequests calls can rebuild its submenu. Calling
        // updateServiceRequests here applies requests that arrived before the menu was created.
        actionServiceRequest = menu.findItem(R.id.action_service_request)
        updateServiceRequests()
    }

    private fun updateServiceRequests() {
        // If the menu is not inflated yet, this returns without changes. The stored list is
        // applied later from onCreateOptionsMenu.
        val action = actionServiceRequest ?: return
        if (serviceRequests.isEmpty()) {
            action.isVisible = false

        } else {
            // Clearing first stops entries from doubling when the list is pushed again. Each
            // entry's item id is its index, so the third request gets id 2.
            action.subMenu?.clear()
            val subMenu = action.subMenu
            serviceRequests.forEachIndexed { index, serviceRequest ->
                subMenu
                    ?.add(0, index, 0, serviceRequest.name)
            }
            action.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only items found in the service submenu resolve to a request, because the id is read
        // back as an index. getOrNull returns null for an index beyond the current list, and the
        // selection then falls through to super.
        val selectedItem = actionServiceRequest?.subMenu?.findItem(item.itemId)
        val request = selectedItem?.let {
            serviceRequests.getOrNull(it.itemId)
        }

        if (request != null) {
            presenter.onRequestService(request)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from activities this fragment started.
        presenter.checkAccount()
    }

    override fun showOrderItems(items: List<OrderItemPresentation>) {
        orderItemsAdapter.updateOrderItems(items)
    }

    override fun showEmptyOrderBlock(isOrderEmpty: Boolean) {
        binding.emptyViewGroup.setVisible(isOrderEmpty)
    }

    override fun onClick(item: OrderItemPresentation) {
        withThrottle { presenter.onClickOrderItem(item) }
    }

    override fun onClickFavorite(item: ProductItem) {
        withThrottle { presenter.onClickFavorite(item) }
    }

    override fun setupSpecifs(orderItemId: String, itemCount: BigDecimal) {
        withThrottle {
            val intent = ItemEditorActivity.setupSpecifs(requireActivity(), orderItemId, itemCount)
            startActivity(intent)
        }
    }

    override fun onIncreaseCount(item: OrderItemPresentation) {
        withThrottle {
            presenter.onIncreaseCount(item)
        }
    }

    override fun onDecreaseCount(item: OrderItemPresentation) {
        withThrottle {
            presenter.onDecreaseCount(item)
        }
    }

    override fun onClickSpecifs(item: OrderItemPresentation) {
        withThrottle {
            presenter.onClickSpecifs(item)
        }
    }

    override fun showProduct(productId: Long) {
        val intent = ProductActivity.showProduct(requireActivity(), productId)
        startActivity(intent)
    }

    override fun onConnectOrder() {
        presenter.connectionOrder()
    }

    override fun showOrderInfo(
        order: OrderPresentation,
        isInProgress: Boolean,
        onlinePaymentActive: Boolean,
        notEnoughSum: Boolean
    ) {
        // Tells the adapter whether to show the connect-to-order row; tapping it arrives through
        // onConnectOrder.
        orderItemsAdapter.showOrderConnection = order.isConnectingRequired

        // Example: isSendingRequired false, payment in restaurant allowed and online payment
        // active gives true. Then, with no progress, no connection required and a sufficient sum,
        // the button is enabled. If notEnoughSum is true, the button is disabled whatever else
        // holds.
        val showSendingOrder = order.isSendingRequired
                || (order.isPaymentInRestaurantAllowed && onlinePaymentActive)
        binding.sendOrderFab.isEnabled = !isInProgress
                && !order.isConnectingRequired
                && showSendingOrder
                && !notEnoughSum

        // The button label is formatted with the amount to pay and the currency.
        binding.sendOrderFab.text = resources.getString(
            R.string.button_send_order,
            order.toPayAmount,
            order.currency
        )

        updateTitleRequest()
    }

    override fun startOnlinePayment(
        paymentUrl: String,
        waitPageUrl: String,
        orderId: String,
        restaurantKey: String
    ) {
        val intent = OnlinePaymentActivity.intent(
            requireActivity(),
            paymentUrl,
            waitPageUrl,
            orderId,
            restaurantKey
        )
        // The payment result returns through onActivityResult under REQUEST_PAYMENT.
        startActivityForResult(intent, REQUEST_PAYMENT)
    }

    override fun captureOrderQrCode() {
        val topText = getString(R.string.hint_connect_to_the_order)
        val inputText = getString(R.string.hint_manual_input)
        val intent = MLKitQrCodeActivity.intent(
            requireActivity(),
            title = topText,
            manualInputHint = inputText
        )
        startActivityForResult(intent, REQUEST_CAPTURE_ORDER_QR_CODE)
    }

    override fun showInputOrderCode() {
        val dialog = InputDialog.newInstance(
            inputLayoutResId = R.layout.view_order_code_input,
            requestCode = REQUEST_INPUT_ORDER_CODE,
            titleResId = R.string.title_order_code_input
        )
        showDialog(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAPTURE_ORDER_QR_CODE -> {
                // A missing "result" extra becomes an empty string. Success is judged only by
                // resultCode, so a cancelled scan reports false with "".
                val qrCodeText = data?.getStringExtra("result").orEmpty()
                presenter.onCaptureOrderQrCode(resultCode == Activity.RESULT_OK, qrCodeText)
            }

            REQUEST_PAYMENT -> {
                // The payment outcome (true only for RESULT_OK) reaches the presenter after a
                // short delay, delivered on the main thread through a single-item Observable.
                Observable.just(true)
                    .delay(500, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                    .subscribe { presenter.onPaymentDone((resultCode == Activity.RESULT_OK)) }
            }
            REQUEST_PREPARE_DELIVERY -> {
                // Only a successful delivery setup is reported; a cancel is ignored, and unlisted
                // request codes fall through without action.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onSuccessDeliveryPreparation()
                }
            }
        }
    }

    override fun showDelivery() {
        withThrottle {
            val intent = DeliveryInfoActivity.intent(requireActivity())
            startActivityForResult(intent, REQUEST_PREPARE_DELIVERY)
        }
    }

    override fun showDeliveryInfoDialog() {
        val dialog = InfoDialog.newInstance(
            requestCode = REQUEST_SHOW_DELIVERY_INFO,
            titleResId = R.string.title_delivery_request_success,
            descriptionResId = R.string.info_dilivery_request_success,
            buttonIds = intArrayOf(DialogInterface.BUTTON_POSITIVE),
            buttonNamesIds = intArrayOf(R.string.title_dialog_button_ok)
        )
        showDialog(dialog)
    }

    override fun onClickButton(dialog: InfoDialog, requestCode: Int, buttonId: Int) {
        // The dialog is dismissed before dispatching. For the account dialog, NEUTRAL (labelled
        // cancel or skip) and POSITIVE (fill in) map to separate presenter calls, and any other
        // button does nothing.
        dialog.dismiss()
        when (requestCode) {
            REQUEST_SHOW_DELIVERY_INFO -> {
                presenter.onDeliveryDialogDismiss()
            }

            REQUEST_FILLING_ACCOUNT -> when (buttonId) {
                DialogInterface.BUTTON_NEUTRAL -> presenter.onFillInAccountCancelled()
                DialogInterface.BUTTON_POSITIVE -> presenter.onRequestFillInAccount()
            }
        }
    }

    override fun showMenu() {
        // getCallback may return null, and then the tap has no effect.
        val callback = getCallback(Callback::class.java)
        callback?.showMenu()
    }

    override fun onCancel(dialog: InfoDialog, requestCode: Int) {
        when (requestCode) {
            // Cancelling the delivery info dialog has the same effect as pressing its OK button.
            // Other cancelled dialogs are ignored.
            REQUEST_SHOW_DELIVERY_INFO -> presenter.onDeliveryDialogDismiss()
        }
    }

    override fun showServiceRequests(serviceRequests: List<ServiceRequest>) {
        // Stored first so the list survives even if the menu is not inflated yet.
        this.serviceRequests = serviceRequests
        updateServiceRequests()
    }

    override fun showRecommendations(recommendations: List<ProductItem>) {
        orderItemsAdapter.updateRecommendations(recommendations)
    }

    override fun showOrderMinSumBanner(orderMinSum: OrderMinSum?) {
        orderItemsAdapter.updateOrderMinSum(orderMinSum)
    }

    override fun onClick(item: ProductItem) {
        withThrottle { presenter.onClickProduct(item) }
    }

    override fun onOrderProduct(item: ProductItem) {
        withThrottle { presenter.onOrderProduct(item) }
    }

    override fun showItemEditor(productId: Long) {
        val intent = ItemEditorActivity.addProduct(requireActivity(), productId)
        startActivity(intent)
    }

    override fun onClickComment(item: OrderItemPresentation) {
        presenter.onClickComment(item)
    }

    override fun onCancel(d: InputDialog, requestCode: Int) {
        // Cancelling an input dialog only closes it; the presenter is not told.
        d.dismiss()
    }

    override fun onConfirm(d: InputDialog, requestCode: Int, input: String) {
        d.dismiss()
        // The comment dialog's text is applied only while selectedOrderItem is set; otherwise the
        // input is dropped.
        if (requestCode == REQUEST_CAPTURE_ORDER_QR_CODE) {
            selectedOrderItem?.let { presenter.onInputComment(it, input) }
        }
        if (requestCode == REQUEST_INPUT_ORDER_CODE) {
            // The order code dialog reuses the QR path. Blank input such as "  " is passed as a
            // failed capture along with the text.
            presenter.onCaptureOrderQrCode(input.isNotBlank(), input)
        }
    }

    override fun showInputComment(item: OrderItemPresentation) {
        // The item is saved before the dialog opens so that onConfirm can find it. The dialog is
        // prefilled with the item's current comment.
        selectedOrderItem = item
        val dialog = InputDialog.newInstance(
            inputLayoutResId = R.layout.view_order_item_comment_input,
            requestCode = REQUEST_CAPTURE_ORDER_QR_CODE,
            title = item.productName,
            input = item.comment
        )
        showDialog(dialog)
    }

    override fun showInfoAboutEmptyAccount(descriptionResId: Int, allowSkip: Boolean) {
        // Only the label of the second button changes with allowSkip. Both labels use
        // BUTTON_NEUTRAL, so either one leads to onFillInAccountCancelled.
        val negativeText = if (allowSkip) R.string.skip else R.string.title_dialog_button_cancel
        val dialog = InfoDialog.newInstance(
            requestCode = REQUEST_FILLING_ACCOUNT,
            titleResId = R.string.title_account,
            descriptionResId = descriptionResId,
            buttonIds = intArrayOf(
                DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEUTRAL
            ),
            buttonNamesIds = intArrayOf(R.string.action_fill_in, negativeText)
        )
        showDialog(dialog)
    }

    override fun showInfoAboutNotSavedAccount() {
        val message = requireActivity().resources.getString(R.string.info_account_client_not_sync)
        showToast(Message.alert(message))
    }

    override fun showAccount() {
        val callback = getCallback(Callback::class.java)
        callback?.onRequestFillInAccount()
    }

    override fun onDelete(item: OrderItemPresentation) {
        // The row is removed from the adapter at once, without waiting for the presenter to push a
        // new list through showOrderItems.
        presenter.onDelete(item)
        orderItemsAdapter.removeItem(item)
    }

    /**
     * Implemented by a host that getCallback can find; it handles account filling and showing the
     * menu outside this fragment.
     */
    interface Callback {
        fun onRequestFillInAccount()
        fun showMenu()
    }
}
