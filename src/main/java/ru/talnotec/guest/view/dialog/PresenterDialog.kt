/*
 * Provides a dialog fragment base that binds a presenter to its view in onStart and unbinds it in
 * onStop, so the presenter reaches the view only while the dialog is started. It offers two
 * separate loaders, a lazily built transparent progress dialog and a spinner child fragment, and
 * shows messages as toasts.
 */
package ru.talnotec.guest.view.dialog

import android.os.Bundle
import ru.talnotec.guest.presentation.Presenter
import ru.talnotec.guest.presentation.view.View
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.guest.view.widget.TransparentProgressDialog

abstract class PresenterDialog<P: Presenter<in V>, V: View> : BaseDialogFragment(), View {

    protected abstract val presenterView: V

    protected abstract val presenter: P

    private var dialog: SpinnerProgressDialog? = null

    /**
     * Built on the first showLoader or hideLoader call, which needs the fragment to have a context
     * by then.
     */
    var progressDialog: Lazy<TransparentProgressDialog> = lazy { TransparentProgressDialog(requireContext()) }

    init {
        // Gives subclasses a non-null arguments bundle from construction on.
        arguments = Bundle()
    }

    override fun showLoader() {
        progressDialog.value.show()
    }

    override fun hideLoader() {
        progressDialog.value.cancel()
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(presenterView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Dismissing the spinner here keeps a restored child dialog from outliving the reference
        // held in the dialog field.
        hideLoading()
    }

    override fun onStop() {
        presenter.unbindView(presenterView)
        super.onStop()
    }

    override fun showAlert(error: String) {
        showToast(Message.alert(error))
    }

    override fun showInfo(info: String) {
        showToast(Message.info(info))
    }

    override fun showConfirm(confirm: String) {
        showToast(Message.confirm(confirm))
    }

    override fun showLoading(info: String) {
        // Any earlier spinner is dismissed first, so at most one is tracked at a time.
        hideLoading()
        dialog = SpinnerProgressDialog.newInstance(info, false).also {
            it.show(childFragmentManager, "SpinnerProgressDialog")
        }
    }

    override fun hideLoading() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    override fun onFinish() {
        presenter.onFinish()
        super.onFinish()
    }
}
