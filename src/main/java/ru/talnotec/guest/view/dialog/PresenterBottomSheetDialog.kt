/*
 * Ties a bottom-sheet dialog to a presenter and forwards the common view calls to it. The
 * presenter gets the view in onStart and loses it in onStop, so it only reaches a started dialog.
 * Alerts, info and confirmations become toasts. At most one spinner dialog is tracked at a time
 * for loading.
 */
package ru.talnotec.guest.view.dialog

import android.os.Bundle
import ru.talnotec.guest.presentation.Presenter
import ru.talnotec.guest.presentation.view.View
import ru.talnotec.guest.view.notification.Message

abstract class PresenterBottomSheetDialog<P : Presenter<in V>, V : View> : BaseBottomSheetDialogFragment(), View {

    private var dialog: SpinnerProgressDialog? = null

    init {
        // An empty bundle is created up front, so subclasses' newInstance can fill arguments right
        // after construction.
        arguments = Bundle()
    }

    protected abstract val presenter: P

    protected abstract val presenterView: V

    override fun onStart() {
        super.onStart()
        presenter.bindView(presenterView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The spinner is dropped once state is saved. dismissAllowingStateLoss lets that dismiss
        // happen after the state is saved.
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
        // Any previous spinner is closed first, so the field always refers to the one showing.
        hideLoading()
        val spinnerDialog = SpinnerProgressDialog.newInstance(info, false)
        spinnerDialog.show(
            childFragmentManager, "SpinnerProgressDialog"
        )
        dialog = spinnerDialog
    }

    override fun hideLoading() {
        if (dialog != null) {
            dialog!!.dismissAllowingStateLoss()
        }
        dialog = null
    }

    override fun onFinish() {
        // The presenter is notified before the base class handles onFinish.
        presenter.onFinish()
        super.onFinish()
    }
}
