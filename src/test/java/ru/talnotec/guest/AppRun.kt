/*
 * Drives the real app under Robolectric against a server started per run, finding and clicking
 * views by their shown text. Construction installs the manifest's content providers and stores the
 * server's base URL in default preferences, so it must come before launch(). Every wait goes
 * through until(), which idles the main looper and polls a condition, and every tap goes through
 * spaced(), which keeps taps apart. close() lets pending looper work drain before it stops the
 * server.
 */
package ru.talnotec.guest

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import android.preference.PreferenceManager
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.stub.server.StandInServer
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity

/**
 * Runs the app as Android would under Robolectric: the stand-in server, SERVER_URL pointing at it,
 * the launcher activity from the manifest.
 */
class AppRun(val server: StandInServer = StandInServer.start()) : AutoCloseable {

    val context: Context = RuntimeEnvironment.getApplication()

    init {
        // Android starts the content providers of the manifest with the app; Robolectric does not
        installProviders()
        // commit() writes synchronously, so the URL is stored before any activity is launched.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(PrefsContract.Connection.SERVER_URL, server.baseUrl).commit()
    }

    @Suppress("UNCHECKED_CAST")
    private fun installProviders() {
        // providers is null when the manifest declares none, hence the safe call.
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    fun <T : Activity> launch(): T {
        // !! fails at once when the manifest has no launcher activity; the cast to the caller's T
        // is unchecked.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the activity through create, start and resume to visible, so its views are
        // laid out.
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /** From the start: the brand, then the restaurant of the list, until its menu opens. */
    fun enter(brand: String, restaurant: String, start: RestaurantsActivity = launch()): MainNavigationActivity {
        // Each click waits for its own text, so the restaurant is clicked only once the brand's
        // list shows it.
        click(start, brand)
        click(start, restaurant)
        var next: Intent? = null
        // Robolectric only records started activities, so the recorded intent is polled for and
        // the next activity is built from it by hand.
        until { next = shadowOf(start).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainNavigationActivity::class.java, next).setup().get()
        until { screenTexts(main).isNotEmpty() }
        return main
    }

    /** Runs the main looper until the condition holds (background work answers meanwhile). */
    fun until(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        // Wall-clock deadline; the condition is checked after each idle and before the timeout
        // check, so a condition that already holds returns without sleeping.
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Runs the tasks posted to the main thread so far, letting results that background
            // work hands to it reach the views.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Clicks the view that shows the text, or its nearest clickable parent. */
    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** Clicks the item that shows the text in the list of the popup window (e.g. a PopupMenu) shown last. */
    fun clickInPopup(text: String) {
        val windows = WindowManagerGlobal.getInstance()
        // Windows whose root names start with PopupWindow are taken, the newest is used, and its
        // chain of first children is followed down to the first ListView.
        val list = windows.viewRootNames.filter { it.startsWith("PopupWindow") }.map { windows.getRootView(it) }
            .last().let { generateSequence(it) { v -> (v as? ViewGroup)?.getChildAt(0) } }.filterIsInstance<ListView>().first()
        // The position is that of the first adapter item whose toString equals the text; first
        // throws when none matches.
        spaced { list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }, 0) }
    }

    /** Clicks the text in the dialog shown last. */
    fun clickInDialog(text: String) = click(ShadowDialog.getLatestDialog().window!!.decorView, text)

    /** Clicks the view under [root] that shows the text (once what the app loads shows it), or its nearest clickable parent. */
    fun click(root: View, text: String) {
        // Its own deadline makes the condition turn true after 10 s, so a missing text ends in "no
        // view shows" rather than until's "timed out".
        val end = System.currentTimeMillis() + 10_000
        var found: View? = null
        until { found = find(root, text); found != null || System.currentTimeMillis() > end }
        var view: View? = found ?: error("no view shows $text")
        // The shown text may sit in a non-clickable TextView, so parents are walked up to the
        // first clickable view; null means there is none up to the root.
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(checkNotNull(view) { "nothing clickable shows $text" })
    }

    /**
     * Wall-clock time of the last spaced action; at 0 the first tap goes without waiting.
     */
    private var lastTap = 0L

    /** Taps the view as a user can: apart from the last tap by more than the double-tap timeout, within which the app's throttled controls drop a tap. */
    fun tap(view: View) = spaced { view.performClick() }

    private fun spaced(action: () -> Unit) {
        // E.g. with a 300 ms double-tap timeout and a last tap at t, the next action waits until
        // the clock passes t + 350.
        val next = lastTap + ViewConfiguration.getDoubleTapTimeout() + 50
        until { System.currentTimeMillis() > next }
        action()
        // Idling runs the work the action posted, and the stamp is taken only after that work is
        // done.
        shadowOf(Looper.getMainLooper()).idle()
        lastTap = System.currentTimeMillis()
    }

    override fun close() {
        // the app's background work still under way (debounced streams) posts to the main looper,
        // which the next test shares: it lands in this test instead
        val end = System.currentTimeMillis() + 300
        until { System.currentTimeMillis() > end }
        server.close()
    }

    companion object {
        /** The texts of the dialogs and toasts shown so far. */
        fun shownMessages(): List<String> =
            ShadowDialog.getShownDialogs().flatMap { d -> d.window?.decorView?.let { texts(it) }.orEmpty() } +
                shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { t ->
                    t.view?.let { texts(it, shownOnly = false) } ?: listOf(ShadowToast.getTextOfLatestToast().orEmpty())
                }

        /** The texts of the visible views of the activity's window, in layout order. */
        fun screenTexts(activity: Activity): List<String> =
            texts(activity.window.decorView).filter { it.isNotBlank() }

        /** The shown view under [view] that shows the text. */
        fun find(view: View, text: String): View? = when {
            // Hidden subtrees are skipped, so a text that is present but not shown is not found;
            // children are searched depth-first in order, and the first match wins.
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /**
         * shownOnly = false is used for toast views, so their texts are read whether or not they
         * report being shown.
         */
        private fun texts(view: View, shownOnly: Boolean = true): List<String> = when {
            shownOnly && !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shownOnly) }
            view is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    /** [enter], then the order mode question on entering answered with [mode]. */
    fun enterInMode(brand: String, restaurant: String, mode: String, start: RestaurantsActivity = launch()): MainNavigationActivity =
        enter(brand, restaurant, start).also {
            // Waits until the mode's text is among the dialog and toast texts, then clicks it in
            // the latest dialog.
            until { mode in shownMessages() }
            clickInDialog(mode)
        }

    /** Lets the main looper's clock run on, as time passes between a user's taps (throttles, debounces). */
    fun pass(millis: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Chooses the drawer's item and opens the screen it starts. */
    fun openFromDrawer(main: MainNavigationActivity, item: Int): Activity {
        // performIdentifierAction runs the item's action as a tap would; the activity it starts is
        // built from the recorded intent.
        main.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(item, 0)
        val screen = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until { screenTexts(screen).isNotEmpty() }
        // Advances the main looper's clock so throttles and debounces have expired before the
        // caller taps again.
        pass()
        return screen
    }

    /** The device's account becomes the client's with [email] on the server, until the drawer shows its loyalty card. */
    fun signIn(main: MainNavigationActivity, email: String) {
        // single() requires exactly one device known to the server; its key is passed along with
        // the email.
        server.restoreClient(server.read { it.devices.keys.single() }, email)
        val drawer = main.findViewById<NavigationView>(R.id.sidePanel)
        // Waits until the drawer's second header is the cardsContainer view.
        until { drawer.headerCount > 1 && drawer.getHeaderView(1).id == R.id.cardsContainer }
    }
}
