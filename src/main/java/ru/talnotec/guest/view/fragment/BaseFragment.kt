package ru.talnotec.guest.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.view.behavior.CallbackProvider
import ru.talnotec.guest.view.notification.GuestNotification
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.util.singleClick
import ru.talnotec.view.delegate.InstanceStateProvider

// state saving

open class BaseFragment : Fragment() {

    /**
     * Implemented by host activities that show the title and subtitle of their fragments.
     */
    interface TitleUpdateListener {
        fun updateTitleRequest(fragment: BaseFragment): Boolean
    }

    @Inject
    internal lateinit var notification: GuestNotification

    @Inject
    internal lateinit var dispatcher: Dispatcher

    init {
        // Guarantees arguments is non-null so newInstance helpers and onPause can write to it.
        arguments = Bundle()
    }

    /**
     * Backing store for instanceState delegates, round-tripped through arguments.
     */
    private val savable = Bundle()
    private var previousClickTimestamp = 0L

    val appComponent: AppComponent
        get() = (requireActivity().application as GuestApp).appComponent

    /**
     * Subclasses with an inner navigation report it here, so the host lets them handle back.
     */
    open val hasBackStack: Boolean
        get() = false

    /**
     * Empty means the fragment has no title of its own and the host keeps its current one.
     */
    open val instanceTitle: String
        get() = ""

    open val instanceSubTitle: String
        get() = ""

    /**
     * Null while detached, since titles are usually read from resources.
     */
    val title: String?
        get() = if (isAdded) instanceTitle.ifEmpty { null } else null

    val subtitle: String?
        get() = if (isAdded) instanceSubTitle.ifEmpty { null } else null

    /**
     * Returns true when the fragment consumed the back press.
     */
    open fun onBackPressed(): Boolean = false

    protected open fun onFinish() {}

    private fun getHostParent(): Any? = parentFragment ?: activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before super.onCreate so subclasses reading state after it see restored values.
        arguments?.getBundle("savable_state_default_name")?.let { saved ->
            savable.putAll(saved)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        updateTitleRequest()
    }

    override fun onPause() {
        // Saved on every pause so the latest delegate values outlive recreation.
        arguments?.putBundle("savable_state_default_name", savable)
        super.onPause()
    }

    override fun onDestroy() {
        // onFinish runs on removal or when the activity finishes, not on a config change.
        if (!isRemoving) {
            activity?.isFinishing?.let {
                if (it) onFinish()
            }
        } else {
            onFinish()
        }
        super.onDestroy()
    }

    protected fun <T> instanceState(): InstanceStateProvider.Nullable<T> {
        return InstanceStateProvider.Nullable(savable)
    }

    protected fun <T> instanceState(defaultValue: T): InstanceStateProvider.NotNull<T> {
        return InstanceStateProvider.NotNull(savable, defaultValue)
    }

    /**
     * Asks the host activity to show this fragment's title; false when the host does not.
     */
    protected fun updateTitleRequest(): Boolean {
        return (activity as? TitleUpdateListener)?.updateTitleRequest(this) ?: false
    }

    protected fun isLightTheme(): Boolean {
        val attrs = requireContext().obtainStyledAttributes(R.style.AppTheme, intArrayOf(R.attr.isLightTheme))
        val value = attrs.getBoolean(0, false)
        attrs.recycle()
        return value
    }

    protected fun <T> getCallback(callbackClass: Class<T>): T? {
        val parent = getHostParent()
        // A CallbackProvider host takes precedence over the host itself implementing the class.
        return if (parent is CallbackProvider) {
            parent.getCallback(callbackClass)
        } else if (callbackClass.isInstance(parent)) {
            callbackClass.cast(parent)
        } else {
            null
        }
    }

    /**
     * Dialogs are shown as children, so their callbacks reach this fragment; at most one live
     * instance per dialog class is shown.
     */
    protected fun <T : DialogFragment> showDialog(dialog: T) {
        val tag = dialog.javaClass.simpleName
        val shown = childFragmentManager.findFragmentByTag(tag)
        if (shown == null || shown.isDetached || shown.isRemoving) {
            dialog.show(childFragmentManager, tag)
        }
    }

    // safe toast displaying
    protected fun showToast(message: Message) {
        activity?.runOnUiThread {
            notification.showToast(message)
        }
    }

    protected fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            handleError(e)
        }
    }

    protected fun handleError(throwable: Throwable) {
        dispatcher.log(throwable)
        showToast(Message.alert(throwable.localizedMessage ?: throwable.toString()))
    }

    fun withThrottle(function: () -> Unit) {
        // Stores the timestamp singleClick returns so quick repeat clicks are ignored.
        previousClickTimestamp = singleClick(previousClickTimestamp, function)
    }
}
