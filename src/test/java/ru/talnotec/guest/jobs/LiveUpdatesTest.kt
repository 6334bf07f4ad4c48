/*
 * Puts an order through a separate CoreGraph, then changes the order's status on the fake server.
 * It checks that the app's order tab follows both only through its websocket and the brand data
 * reloads that the websocket triggers. Brand requests are counted before the change, so a higher
 * count afterwards proves that the update came with a new fetch.
 */
package ru.talnotec.guest.jobs

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.core.interactor.CoreGraph
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.view.activity.ItemEditorActivity

/**
 * The app keeps a websocket to the restaurant's socket host and port; the server's
 * {"type":1} after a change makes it fetch the brand data again, and the change shows on screen.
 */
@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest {

    @Test
    fun aChangeOnTheServerShowsOnScreen() = AppRun().use { run ->
        val main = run.enterInMode("Пиццерия Марио", "Марио на Невском", "В ресторане")
        // Building the editor from addProduct's intent adds product 103 to the app's order; it is
        // shown below as Четыре сыра.
        Robolectric.buildActivity(ItemEditorActivity::class.java, ItemEditorActivity.addProduct(main, 103L)).setup()
        run.until { "Добавлено в заказ" in AppRun.shownMessages() }
        // sent through an interactor of its own database instance: the app's screens follow only
        // what the app's own websocket and brand data requests bring into its instance
        val core = CoreGraph(run.context)
        core.sendOrder(run)
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        run.until { "Четыре сыра" in AppRun.screenTexts(main) }
        val deviceId = core.prefs.device.deviceId
        // This device's websocket must be open, because the status change below reaches the app
        // only through it.
        assertTrue(run.server.isSocketOpen(deviceId))

        // the staff closes the order: the cart shows a new, empty order
        val brandRequests = run.server.calls().count { it == "GET /guest/brand/get" }
        run.server.changeOrder(run.server.orders(deviceId).single().id, status = OrderStatus.PAYED)
        run.until { "Четыре сыра" !in AppRun.screenTexts(main) }
        assertTrue(run.server.calls().count { it == "GET /guest/brand/get" } > brandRequests)
    }
}
