/*
 * Extension steps on AppRun that the order tests chain: entering in a mode, filling or restoring
 * the profile, adding from the menu, opening the cart, connecting by code and paying on the
 * payment page. Robolectric only records start intents, so most steps click and then let started
 * build the activity that was requested. Results travel back by hand through receiveResult, using
 * the request intent that started returned. Each step waits with until for the state the next step
 * needs, so steps must run in the app's order: enterAs before openCart, and openCart before
 * connectByCode.
 */
package ru.talnotec.guest.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.math.BigDecimal
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.databinding.FCreateClientBinding
import ru.talnotec.guest.view.activity.MainNavigationActivity

// The order jobs' steps as a user takes them through the app's screens.

/**
 * Enters the restaurant in the order mode chosen in OrderModeDialog, filling in the profile the app
 * asks for, or restoring the account of the e-mail in the settings.
 */
fun AppRun.enterAs(mode: String, email: String? = null): MainNavigationActivity {
    val main = enter("Пиццерия Марио", "Марио на Невском")
    // Waits for both the mode option and the profile prompt's Заполнить, so both dialogs are up
    // before either is clicked.
    until { AppRun.shownMessages().containsAll(listOf(mode, "Заполнить")) }
    clickInDialog(mode)
    if (email != null) {
        main.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(R.id.nav_settings, 0)
        // The settings screen is the next activity that the drawer action started. Its intent is
        // not needed here.
        val (_, settings) = started(main)
        click(settings, "Восстановить аккаунт")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.input).text = email
        clickInDialog("OK")
        until { "Данные восстановлены" in AppRun.shownMessages() }
        // On this path the Заполнить prompt is never clicked.
        return main
    }
    clickShown("Заполнить")
    val profile = profileForm(main)
    profile.findViewById<TextView>(R.id.name).text = "Анна Петрова"
    profile.findViewById<TextView>(R.id.phone).text = "79110000009"
    profile.findViewById<TextView>(R.id.email).text = "anna.p@mail.example"
    // Saving through the options menu finishes the form, which the wait below detects.
    shadowOf(profile).clickMenuItem(R.id.action_save_profile)
    until { profile.isFinishing }
    return main
}

/** The profile form the activity started, once the stored profile has filled it. */
fun AppRun.profileForm(from: Activity): Activity {
    val (_, form) = started(from)
    until { DataBindingUtil.findBinding<FCreateClientBinding>(form.findViewById(R.id.name))?.client != null }
    return form
}

/** Adds the product of the menu's group with its add button. */
fun AppRun.addFromMenu(main: MainNavigationActivity, group: String, product: String) {
    main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_menu
    click(main, group)
    until { product in AppRun.screenTexts(main) }
    // The add button sits in the product's row rather than on its name, so inRow climbs from the
    // name up to the row that holds it.
    tap(inRow(main.window.decorView, product, R.id.orderContainer))
    val (_, editor) = started(main)
    // The editor adds the item and finishes by itself, which ends the wait.
    until { editor.isFinishing }
}

/**
 * Selects the order tab and waits for the send button. joinToString lets the text match part of a
 * label, such as one ending in the sum.
 */
fun AppRun.openCart(main: MainNavigationActivity) {
    main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
    until { "Отправить заказ" in AppRun.screenTexts(main).joinToString() }
}

/** From the cart: the QR screen (its camera can't run here), its manual input, the code typed. */
fun AppRun.connectByCode(main: MainNavigationActivity, code: String) {
    click(main, "Подключиться")
    // request is kept so the QR screen's result can be handed back to main at the end.
    val (request, qr) = started(main)
    click(qr, "Ввести код вручную")
    ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.input).text = code
    clickInDialog("OK")
    until { qr.isFinishing }
    // The result is delivered to main by hand, because both activities were built separately.
    shadowOf(main).receiveResult(request, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
}

/** Joins another guest's order (an espresso, placed through the server's rules) by its code from the cart. */
fun AppRun.joinAnotherGuestsOrder(): MainNavigationActivity {
    // The other guest's order is placed on the server directly, with one item of product 302. Only
    // its code is kept, as a scanned QR would carry it.
    val code = server.read {
        it.addPositions(101L, "another-guest", "another-order", listOf(OrderItem("another-1", productId = 302, count = BigDecimal.ONE)), emptyList())
    }.order.code
    val main = enterAs("В ресторане")
    openCart(main)
    // The code is wrapped in an address under the o parameter, the form a scanned QR gives.
    connectByCode(main, "http://qr.example/order?o=$code")
    until { "Эспрессо" in AppRun.screenTexts(main) }
    return main
}

/**
 * The payment screen the app opened: its WebView shows the server's page, then the user follows the
 * page's link with the id (pay or cancel); the WebView's client sees the address and the WebView
 * fetches it; "Вернуться к заказу" brings the result back to the app, once [beforeReturn] holds.
 */
fun AppRun.payOnPage(main: Activity, link: String, beforeReturn: () -> Boolean = { true }) {
    val (request, pay) = started(main)
    val web = pay.findViewById<WebView>(R.id.paymentInfo)
    // The page the WebView was asked to load is fetched directly, so its markup can be searched.
    val page = fetch(shadowOf(web).lastLoadedUrl)
    // Finds the link by its id attribute and takes the href that follows. !! fails the step if the
    // page lacks that link.
    val target = Regex("id=\"$link\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
    // The app's WebViewClient must leave the address to the WebView. The fetch below plays that
    // load against the server.
    @Suppress("DEPRECATION")
    check(!web.webViewClient.shouldOverrideUrlLoading(web, target))
    fetch(target)
    // beforeReturn lets a caller wait for the payment's effect on the server before the result
    // reaches the app.
    until(condition = beforeReturn)
    click(pay, "Вернуться к заказу")
    shadowOf(main).receiveResult(request, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
}

/**
 * Runs a blocking GET and returns the body as text. use closes the response even when reading
 * fails.
 */
private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

/** The activity the given one started last (the intent and the activity, created and resumed). */
fun AppRun.started(from: Activity): Pair<Intent, Activity> {
    // Each nextStartedActivity call removes the intent it returns, so intents without a component
    // are dropped and the loop moves on to the next one.
    var next: Intent? = null
    // the system's permission requests have no component
    until { next = shadowOf(from).nextStartedActivity?.takeIf { it.component != null }; next != null }
    // The class is looked up from the intent's component, so callers get the real activity without
    // naming its type. setup() takes it through create, start and resume.
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(next!!.component!!.className) as Class<Activity>
    return next!! to Robolectric.buildActivity(type, next).setup().get()
}

/** Clicks the text in the shown dialog that shows it. */
fun AppRun.clickShown(text: String) {
    // A lambda, so each call reads the dialogs showing at that moment.
    val dialogs = { ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } }
    until { dialogs().any { AppRun.find(it, text) != null } }
    // The first dialog holding the text is clicked, in the order Robolectric lists shown dialogs.
    click(dialogs().first { AppRun.find(it, text) != null }, text)
}

/** The view with the id in the row (the nearest parent holding one) of the text shown. */
fun inRow(root: View, text: String, id: Int): View {
    // !! fails at once if the text is not on screen. The loop climbs parents until one contains
    // the id. If it reaches the root without a match, it ends in a failed cast.
    var row = AppRun.find(root, text)!!
    while (row.findViewById<View>(id) == null) row = row.parent as View
    return row.findViewById(id)
}
