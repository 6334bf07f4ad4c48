/*
 * Base bottom-sheet dialog fragment that gives subclasses injection, a state bundle, host callback
 * lookup, UI-thread toasts, click throttling and a finish hook. State flows through savable:
 * onCreate copies it back from the arguments bundle and onPause writes it there, so instanceState
 * delegates built on it travel with the fragment's arguments. notification can be used only after
 * onAttach has injected it.
 */
package ru.talnotec.guest.view.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()  {

    @Inject
    internal lateinit var notification: GuestNotification

    init {
        // Gives every instance a non-null arguments bundle, which onPause and subclass factories
        // write into.
        arguments = Bundle()
    }

    private val savable = Bundle()
    private var previousClickTimestamp = 0L
    /**
     * Throws if the host activity is missing or is not a BaseActivity.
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
        // Restoring happens before super.onCreate, so delegate-backed properties already hold
        // saved values when subclass code runs; any key already in savable is overwritten by the
        // saved copy.
        arguments?.getBundle("savable_state_default_name")?.let { saved ->
            savable.putAll(saved)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        beforeSaveState()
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
        // A CallbackProvider host answers alone, even when it returns null. Otherwise the parent
        // fragment, or the activity when there is none, is returned only if it implements
        // callbackClass.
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
        activity?.runOnUiThread {
            notification.showToast(message)
        }
    }

    override fun onDestroy() {
        // onFinish runs when the fragment is being removed, or when it is destroyed because its
        // activity is finishing. A destroy with a live activity, as on a configuration change,
        // skips it.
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
        // Stores the timestamp returned by singleClick for the next call to compare against.
        previousClickTimestamp = singleClick(previousClickTimestamp, function)
    }
}
