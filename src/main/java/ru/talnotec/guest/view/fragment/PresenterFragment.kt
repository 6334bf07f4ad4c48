/*
 * Binds a presenter to its view for the fragment's started lifetime: bindView runs in onStart and
 * unbindView runs in onStop. Presenter calls can therefore reach the UI only while the fragment is
 * started. The class implements the loader, loading-dialog and toast-message methods once for all
 * subclasses. Each subclass only supplies the presenter and the view object.
 */
package ru.talnotec.guest.view.fragment

import android.os.Bundle
import ru.talnotec.guest.presentation.Presenter
import ru.talnotec.guest.view.dialog.SpinnerProgressDialog
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.guest.view.widget.TransparentProgressDialog

abstract class PresenterFragment<P : Presenter<in V>, V : ru.talnotec.guest.presentation.view.View> :
    BaseFragment(), ru.talnotec.guest.presentation.view.View {

    /**
     * Created on the first showLoader or hideLoader call, and requireContext throws if the
     * fragment is not attached at that moment.
     */
    var progressDialog = lazy { TransparentProgressDialog(requireContext()) }

    override fun showLoader() {
        progressDialog.value.show()
    }

    override fun hideLoader() {
        progressDialog.value.cancel()
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(presentationView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Dismisses the spinner when state is saved, because the dialog field itself is not saved.
        // dismissAllowingStateLoss lets this run after saving.
        hideLoading()
    }

    override fun onStop() {
        presenter.unbindView(presentationView)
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

    protected abstract val presenter: P
    protected abstract val presentationView: V

    // region Loading dialog

    private var dialog: SpinnerProgressDialog? = null

    override fun showLoading(info: String) {
        // Any previous spinner is dismissed first, so the dialog field tracks at most one spinner.
        hideLoading()
        val dialog = SpinnerProgressDialog.newInstance(info, isCancelable = false)
        dialog.show(childFragmentManager, "SpinnerProgressDialog")
        this.dialog = dialog
    }

    override fun hideLoading() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    // endregion

    override fun onFinish() {
        presenter.onFinish()
        super.onFinish()
    }
}
