/*
 * Serves as the base for presenter-driven activities. It binds the view to the presenter in
 * onStart and unbinds it in onStop, so the presenter reaches the view only while the activity is
 * started. It also supplies toast messages and two loading indicators: a lazily created
 * transparent overlay and a spinner dialog fragment.
 */
package ru.talnotec.guest.view.activity

import android.os.Bundle
import ru.talnotec.guest.presentation.Presenter
import ru.talnotec.guest.presentation.view.View
import ru.talnotec.guest.view.dialog.SpinnerProgressDialog
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.guest.view.widget.TransparentProgressDialog

abstract class PresenterActivity<P : Presenter<in V>, V : ru.talnotec.guest.presentation.view.View>
    : BaseActivity(), View {

    protected abstract val presenter: P
    protected abstract val presenterView: V

    private var dialog: SpinnerProgressDialog? = null

    /**
     * Created on first access, so activities that never show the overlay never build it.
     */
    var progressDialog: Lazy<TransparentProgressDialog> = lazy { TransparentProgressDialog(this@PresenterActivity) }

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
        // The spinner is dismissed once state is saved, so no spinner dialog outlives the saved
        // state.
        hideLoading()
    }

    override fun onStop() {
        presenter.unbindView(presenterView)
        super.onStop()
    }

    override fun showAlert(error: String) = showToast(Message.alert(error))

    override fun showInfo(info: String) = showToast(Message.info(info))

    override fun showConfirm(confirm: String) = showToast(Message.confirm(confirm))

    override fun showLoading(info: String) {
        // Any previous spinner is dismissed first, so at most one is tracked at a time.
        hideLoading()
        dialog = SpinnerProgressDialog.newInstance(info, false).apply {
            show(supportFragmentManager, "SpinnerProgressDialog")
        }
    }

    override fun hideLoading() {
        // Dismissing with state loss allowed avoids an exception when called after
        // onSaveInstanceState, as happens above.
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    override fun onFinish() {
        // The presenter is told before the base class handles onFinish.
        presenter.onFinish()
        super.onFinish()
    }
}
