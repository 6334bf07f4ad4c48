/*
 * Hosts OnlinePaymentFragment in the single fragment container and passes it the payment URL, wait
 * page URL, order id and restaurant key from the intent. The result goes back to the caller as
 * RESULT_OK or RESULT_CANCELED, either from the fragment's onPaymentDone and onPaymentFailed
 * callbacks or on back press. A back press while the fragment is waiting asks for confirmation in
 * an InfoDialog. The dialog reference is cleared after any button or a cancel, so the dialog can
 * be shown again.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import ru.talnotec.guest.R
import ru.talnotec.guest.presentation.view.OnlinePaymentView
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.fragment.OnlinePaymentFragment

class OnlinePaymentActivity
    : SingleFragmentActivity(), OnlinePaymentView, InfoDialog.Callback {

    override fun afterBinding(savedInstanceState: Bundle?) {
        // The fragment is added only on first creation, because the fragment manager restores it
        // after recreation.
        if (savedInstanceState == null) {
            replaceMainFragment(
                OnlinePaymentFragment.newInstance(
                    intent.getStringExtra(PAYMENT_URL) ?: "",
                    intent.getStringExtra(WAIT_PAGE_URL) ?: "",
                    intent.getStringExtra(ORDER_ID) ?: "",
                    intent.getStringExtra(RESTAURANT_KEY) ?: ""
                )
            )
        }
    }

    override fun onPaymentDone() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onPaymentFailed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    // Non-null while a confirmation dialog is open, so repeated back presses do not stack several
    // dialogs.
    private var cancelConfirmDialog: InfoDialog? = null

    private fun showCancelConfirmDialog() {
        if (cancelConfirmDialog == null) {
            cancelConfirmDialog = InfoDialog.newInstance(
                titleResId = R.string.title_return_from_wait_url_in_payment,
                descriptionResId = R.string.description_return_from_wait_url_in_payment,
                buttonIds = intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE),
                buttonNamesIds = intArrayOf(
                    R.string.title_dialog_button_yes,
                    R.string.title_dialog_button_no
                )
            )
            cancelConfirmDialog?.also { showDialog(it) }
        }
    }

    override fun onBackPressed() {
        // While the fragment reports it is still waiting, back asks before leaving instead of
        // finishing at once.
        if ((supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnlinePaymentFragment)
                ?.isWaiting() == true
        ) {
            showCancelConfirmDialog()
            return
        }
        returnResultFromActivity()
    }

    private fun returnResultFromActivity() {
        // A missing fragment or a null paymentResult counts as not done and produces
        // RESULT_CANCELED.
        val done = (supportFragmentManager.findFragmentById(R.id.fragment_container)
                as? OnlinePaymentFragment)?.paymentResult ?: false

        setResult(if (done) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun onClickButton(dialog: InfoDialog, requestCode: Int, buttonId: Int) {
        // Yes finishes with the fragment's current result, and any other button only closes the
        // dialog.
        if (buttonId == DialogInterface.BUTTON_POSITIVE) returnResultFromActivity() else dialog.dismiss()
        cancelConfirmDialog = null
    }

    override fun onCancel(dialog: InfoDialog, requestCode: Int) {
        // A cancel without a button also clears the reference so the next back press can show the
        // dialog again.
        cancelConfirmDialog = null
    }

    companion object {
        private const val PAYMENT_URL = "paymentUrl"
        private const val WAIT_PAGE_URL = "waitUrl"
        private const val ORDER_ID = "orderId"
        private const val RESTAURANT_KEY = "restaurantKey"

        fun intent(
            context: Context,
            paymentUrl: String,
            waitPageUrl: String?,
            orderId: String,
            restaurantKey: String
        ): Intent {
            val intent = Intent(context, OnlinePaymentActivity::class.java)
            intent.putExtra(PAYMENT_URL, paymentUrl)
            intent.putExtra(WAIT_PAGE_URL, waitPageUrl)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(RESTAURANT_KEY, restaurantKey)
            return intent
        }
    }
}
