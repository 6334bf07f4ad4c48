/*
 * Base AppCompat dialog fragment with the same services as the bottom-sheet base: injection in
 * onAttach, a savable bundle stored in arguments, callback lookup in the parent fragment or
 * activity, UI-thread toasts, click throttling and a finish hook. Data moves from arguments into
 * savable in onCreate, is read and written through instanceState delegates, and goes back into
 * arguments in onPause, so the fragment's saved arguments carry it across recreation.
 */
package ru.talnotec.guest.view.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import javax.inject.Inject
import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.view.activity.BaseActivity
import ru.talnotec.guest.view.behavior.CallbackProvider
import ru.talnotec.guest.view.notification.GuestNotification
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.util.singleClick
import ru.talnotec.view.delegate.InstanceStateProvider

// state saving
// without queue and animation handling

open class BaseDialogFragment : AppCompatDialogFragment() {

    @Inject
    internal lateinit var notification: GuestNotification

    init {
        // A bundle set at construction lets newInstance factories and onPause put values without
        // null checks.
        arguments = Bundle()
    }

    private val savable = Bundle()
    private var previousClickTimestamp = 0L
    /**
     * Casts on every access, so it needs an attached BaseActivity host; onAttach relies on this
     * before calling super.
     */
    protected val appComponent: AppComponent
        get() = (activity as BaseActivity).appComponent

    fun hasBackStack() = false

    fun onBackPressed() = false

    protected open fun onFinish() {}

    protected fun beforeSaveState() {}

    protected fun getHostParent(): Any? = parentFragment ?: activity

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a saved bundle, such as on first creation, savable keeps whatever subclasses
        // assigned before calling super.
        arguments?.getBundle("savable_state_default_name")?.let { saved ->
            savable.putAll(saved)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        beforeSaveState()
        // beforeSaveState runs first so that its updates reach savable before savable is copied
        // into arguments.
        arguments?.putBundle("savable_state_default_name", savable)
        super.onPause()
    }

    protected fun <T : Any> instanceState(
    ): InstanceStateProvider.Nullable<T> {
        return InstanceStateProvider.Nullable(savable)
    }

    protected fun <T : Any> instanceState(
        defaultValue: T
    ): InstanceStateProvider.NotNull<T> {
        return InstanceStateProvider.NotNull(savable, defaultValue)
    }

    protected fun <T> getCallback(callbackClass: Class<T>): T? {
        val parent = getHostParent()
        // A parent fragment is preferred over the activity. A CallbackProvider decides by itself;
        // any other host must implement callbackClass, or the result is null.
        return if (parent is CallbackProvider) {
            parent.getCallback(callbackClass)
        } else if (callbackClass.isInstance(parent)) {
            callbackClass.cast(parent)
        } else {
            null
        }
    }

    protected fun getButton(which: Int): Button? = (dialog as AlertDialog).getButton(which)

    // safe toast displaying
    protected fun showToast(message: Message) {
        // Does nothing once the fragment has no activity; otherwise the toast is posted to the UI
        // thread.
        activity?.runOnUiThread {
            notification.showToast(message)
        }
    }

    override fun onDestroy() {
        // Not removing and the activity not finishing, as on a configuration change, means no
        // onFinish; a null activity also skips it.
        if (!isRemoving) {
            activity?.isFinishing?.let {
                if (it) onFinish()
            }
        } else {
            onFinish()
        }
        super.onDestroy()
    }

    fun withThrottle(function: () -> Unit) {
        // previousClickTimestamp carries singleClick's returned value between calls.
        previousClickTimestamp = singleClick(previousClickTimestamp, function)
    }
}
