/*
 * Base for the app's activities. It injects notification, an analytics dispatcher and an activity
 * monitor from the application's AppComponent. It also keeps a private Bundle that instanceState
 * delegates read and write, and that Bundle survives recreation under a single key. Subclasses
 * inflate their layout through data binding, swap fragments in containers and show each dialog
 * class at most once. Fragments send title requests here through TitleUpdateListener. Injected
 * fields and delegate values are usable only after onCreate has run, and onFinish fires only on a
 * real finish.
 */
package ru.talnotec.guest.view.activity

import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import javax.inject.Inject

import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.R
import ru.talnotec.guest.analytics.ActivityMonitor
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.view.behavior.ToolbarProvider
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.notification.GuestNotification
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.util.singleClick
import ru.talnotec.view.delegate.InstanceStateProvider

abstract class BaseActivity : AppCompatActivity(), BaseFragment.TitleUpdateListener, ToolbarProvider {

    @Inject internal lateinit var notification: GuestNotification

    @Inject internal lateinit var dispatcher: Dispatcher

    @Inject internal lateinit var activityMonitor: ActivityMonitor

    /**
     * Time of the last accepted throttled call. It starts at 0 and is replaced by whatever
     * singleClick returns.
     */
    private var previousClickTimestamp: Long = 0L

    override val toolbar: Toolbar? = null

    /**
     * Backing store for every instanceState delegate. onSaveInstanceState writes it into outState
     * under "savable_state_default_name", and onCreate refills it from there.
     */
    private val savable = Bundle()

    val appComponent: AppComponent
        get() = (application as GuestApp).appComponent

    protected fun <T : ViewDataBinding> bindView(@LayoutRes layoutId: Int): T =
            DataBindingUtil.setContentView<T>(this, layoutId)

    protected fun isLightTheme(): Boolean {
        // Reads the attribute from the AppTheme style itself, not from the theme currently
        // applied. It yields false when the attribute is missing, and the TypedArray is recycled
        // before the value is returned.
        val attrs = obtainStyledAttributes(R.style.AppTheme, intArrayOf(R.attr.isLightTheme))
        val value = attrs.getBoolean(0, false)
        attrs.recycle()
        return value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the refill of savable both happen before super.onCreate, so fields and
        // delegate values are ready while the superclass call runs.
        appComponent.inject(this)
        if (savedInstanceState != null) {
            savable.putAll(savedInstanceState.getBundle("savable_state_default_name"))
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * [instanceState] provide object will be restored between lifecycles
     * works only with [Bundle.putAll] and [Bundle.getBundle] methods
     */
    protected fun <T> instanceState() = InstanceStateProvider.Nullable<T>(savable)

    /**
     * [instanceState] provide object will be restored between lifecycles
     * works only with [Bundle.putAll] and [Bundle.getBundle] methods
     * @param defaultValue - default value for first call
     */
    protected fun <T> instanceState(defaultValue: T) = InstanceStateProvider.NotNull<T>(savable, defaultValue)

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("savable_state_default_name", savable)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // isFinishing separates a real finish from destruction for recreation, so a configuration
        // change does not trigger onFinish.
        if (isFinishing) {
            onFinish()
        }
        super.onDestroy()
    }

    protected fun replaceFragment(layout: Int, fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .replace(layout, fragment)
                .commit()
    }

    /**
     * Unlike the two-argument overload, this one adds the transaction to the back stack. Back
     * press then reverses it, and hasBackStack counts it.
     */
    protected fun replaceFragment(layout: Int, fragment: Fragment, backStackName: String) {
        supportFragmentManager
                .beginTransaction()
                .replace(layout, fragment)
                .addToBackStack(backStackName)
                .commit()
    }

    /**
     * Returns true only when the fragment has a title and an action bar exists. A null subtitle
     * becomes an empty string, so a previous subtitle is cleared.
     */
    override fun updateTitleRequest(fragment: BaseFragment): Boolean {
        return if (fragment.title != null) {
            this.supportActionBar?.let {
                it.setTitle(fragment.title)
                it.subtitle = fragment.subtitle ?: ""
                true
            } ?: false
        } else false
    }

    protected fun showToast(message: Message) {
        // Posted to the UI thread, so callers may use it from any thread. showSnackbar does not
        // switch threads.
        runOnUiThread {
            notification.showToast(message = message)
        }
    }

    protected fun showSnackbar(message: Message, parent: View? = null) {
        notification.showSnackbar(this, parent, message, null)
    }

    protected open fun hasBackStack(): Boolean {
        return supportFragmentManager.backStackEntryCount > 0
    }

    protected fun <T : DialogFragment> showDialog(dialog: T) {
        // The simple class name serves as the tag. A second show of the same class is skipped
        // while the first is still present, not detached and not being removed.
        if (!isFragmentActive(dialog.javaClass.simpleName)) {
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        }
    }

    private fun isFragmentActive(tag: String): Boolean {
        val dialog = supportFragmentManager.findFragmentByTag(tag)
        return dialog != null && !dialog.isDetached && !dialog.isRemoving
    }

    protected inline fun <reified T : Fragment> findFragment(@IdRes id: Int): T? {
        return supportFragmentManager.findFragmentById(id) as? T
    }

    protected fun hideDialog(dialogClass: Class<out DialogFragment>) {
        val fragment = supportFragmentManager.findFragmentByTag(dialogClass.simpleName)
        // A missing fragment, or one of another class, fails isInstance, so nothing is dismissed.
        if (dialogClass.isInstance(fragment)) dialogClass.cast(fragment)?.dismiss()
    }

    fun withThrottle(function: () -> Unit) {
        previousClickTimestamp = singleClick(previousClickTimestamp, function)
    }

    protected open fun onFinish() = Unit
}
