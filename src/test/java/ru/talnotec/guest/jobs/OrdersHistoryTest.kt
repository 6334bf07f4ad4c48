/*
 * Creates a closed order behind the UI. It adds product 103 through CoreGraph's orders, sends the
 * order, marks it paid on the server and waits until the local database sees the new status. The
 * test then walks the profile and history screens, each a FragmentContainerActivity built from the
 * intent the previous screen recorded. It opens the order by its visual code and taps an item. The
 * item's editor adds it to the current cart, which the order tab of the still running main screen
 * must show.
 */
package ru.talnotec.guest.jobs

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.core.interactor.CoreGraph
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity

/**
 * A closed order is listed in the profile's order history with its items; one of them goes
 * to the cart again.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersHistoryTest {

    @Test
    fun aClosedOrdersProductIsOrderedAgain() = AppRun().use { run ->
        val main = run.enterInMode("Пиццерия Марио", "Марио на Невском", "В ресторане")
        // an order sent earlier, then closed by the staff
        val core = CoreGraph(run.context)
        // blockingFirst takes the first emission, and single() requires exactly one product with
        // that id.
        val product = core.database.menuDao().getProduct(103L).blockingFirst().single()
        core.orders.addOrderItem(core.orders.createOrderItem(product, BigDecimal.ONE), BigDecimal.ONE, emptyList()).blockingAwait()
        // After sending, single() below requires the server to hold exactly one order for this
        // device.
        core.sendOrder(run)
        val order = run.server.orders(core.prefs.device.deviceId).single()
        run.server.changeOrder(order.id, status = OrderStatus.PAYED)
        // The app must pick up the status change itself. Waiting for the database makes sure the
        // history lists the order as closed.
        run.until { core.database.orderDao().getOrder(order.id).blockingFirst().status == OrderStatus.PAYED }

        main.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(R.id.nav_client, 0)
        val profile = open(run, shadowOf(main).nextStartedActivity)
        run.click(profile, "История заказов")
        val history = open(run, shadowOf(profile).nextStartedActivity)
        run.click(history, "Заказ № ${order.visualCode}")
        run.until { "Четыре сыра" in AppRun.screenTexts(history) }

        run.click(history, "Четыре сыра")
        // The tap only records an ItemEditorActivity intent. Building the activity performs the
        // add, which the message announces.
        val editor = shadowOf(history).nextStartedActivity
        assertEquals(ItemEditorActivity::class.java.name, editor.component!!.className)
        Robolectric.buildActivity(ItemEditorActivity::class.java, editor).setup()
        run.until { "Добавлено в заказ" in AppRun.shownMessages() }
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        run.until { "Четыре сыра" in AppRun.screenTexts(main) }
    }

    /**
     * Waiting for any text means the fragment has loaded before the caller clicks on it.
     */
    private fun open(run: AppRun, intent: android.content.Intent): FragmentContainerActivity =
        Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get().also { screen ->
            run.until { AppRun.screenTexts(screen).isNotEmpty() }
        }
}
