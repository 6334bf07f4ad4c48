/*
 * Drives the app's order tab under Robolectric through AppRun, with each test opening its own run
 * inside use so that it is closed afterwards. The tests click screens by their visible labels and
 * wait with run.until for a shown message. They then check both the screen texts and what
 * run.server recorded. The payAtTable helper gives the two online-payment tests one shared path:
 * enter, add a pizza, connect by table code, then pay on the page for the given link.
 */
package ru.talnotec.guest.jobs

import android.graphics.Paint
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.OnlinePaymentActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity
import ru.talnotec.guest.view.fragment.OrderFragment

/**
 * From the order tab: connect to a table or an order, send the order, pay online, call a
 * waiter.
 */
@RunWith(RobolectricTestRunner::class)
class TableOrderTest {

    /**
     * Joining another guest's order must bring its items into this cart and remove the connect
     * button. On the server, it must leave that order with two attached devices rather than one.
     */
    @Test
    fun aTypedOrderCodeJoinsTheServersOrder() = AppRun().use { run ->
        // the socket's reload brings the joined order before the connection's answer
        run.server.lateAnswers += "/guest/order/connection"
        val main = run.joinAnotherGuestsOrder()

        run.until { "Вы подключились к заказу" in AppRun.shownMessages() }
        // The deadline is one second after the join message, and the until loop runs until the
        // clock passes it. This gives the late connection answer time to land before the screen
        // texts are read.
        val settled = System.currentTimeMillis() + 1000
        run.until { System.currentTimeMillis() > settled } // the cart shows what the answer left in the app's database
        // Both conditions sit in one assertTrue. The joined order's Эспрессо must be listed, and
        // "Подключиться" must be gone, since the cart is now linked.
        assertTrue(AppRun.screenTexts(main).let { "Эспрессо" in it && "Подключиться" !in it })
        // Two device ids on "another-order" means this device was added next to the other guest's,
        // not put in its place.
        assertEquals(2, run.server.read { it.orders.getValue("another-order").deviceIds.size })
    }

    /**
     * A code the server cannot match must leave the guest unconnected and show the server's own
     * message.
     */
    @Test
    fun aCodeTheServerDoesNotKnowShowsItsMessage() = AppRun().use { run ->
        val main = run.enterAs("В ресторане")
        run.openCart(main)
        // The code is a link whose query value is 999, and the awaited message names that number
        // back.
        run.connectByCode(main, "http://qr.example/order?o=999")

        run.until { "Заказ 999 не найден" in AppRun.shownMessages() }
        assertTrue("Подключиться" in AppRun.screenTexts(main))
    }

    @Test
    fun aSkippedProfileAsksForTheOrderCodeWhereTheQrCameraIsOff() = AppRun().use { run ->
        // Суши Дом lets a guest skip the profile, and its tables' QR camera is off
        val start = run.launch<RestaurantsActivity>()
        // Пропустить is offered for this restaurant, as the comment above says.
        run.click(start, "Суши Дом")
        val main = run.started(start).second as MainNavigationActivity
        run.addFromMenu(main, "Роллы", "Филадельфия")
        run.openCart(main)
        // The label carries the cart total, so a price change in the menu data makes this click
        // miss its button.
        run.click(main, "Отправить заказ: 560 RUB")
        run.until { "Для заказа заполните профиль" in AppRun.shownMessages() }
        run.clickInDialog("Пропустить")

        run.until { "Код заказа" in AppRun.shownMessages() }
        // A null nextStartedActivity means no screen, such as a camera scanner, was started after
        // skipping: the code is asked for by a message instead.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun sentItemsArePostedAndTheirStatusFollows() = AppRun().use { run ->
        val main = run.joinAnotherGuestsOrder()
        run.addFromMenu(main, "Пицца", "Четыре сыра")
        run.openCart(main)
        run.click(main, "Отправить заказ: 740 RUB")

        run.until { "Заказ отправлен" in AppRun.shownMessages() }
        // 103 is the product id the test expects for the Четыре сыра just sent. single fails if
        // that product appears more than once in the order.
        assertEquals(OrderItemStatus.POSTED, run.server.orderItems("another-order").single { it.productId == 103L }.status)
        // Only the item status changes here, which moves the sent items to CANCELED on the server
        // side.
        run.server.changeOrder("another-order", itemStatus = OrderItemStatus.CANCELED)
        // The as? cast and ?.let make a missing view, or a view that is not a TextView, count as
        // "not yet". The loop ends once the name is drawn struck through.
        run.until { (AppRun.find(main.window.decorView, "Четыре сыра") as? TextView)?.let { it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 } == true }
    }

    /** A table order: the table's own code links it in the app, its items go for payment, the bank's page follows the link. */
    private fun AppRun.payAtTable(link: String, beforeReturn: (MainNavigationActivity) -> Boolean = { true }) = enterAs("В ресторане").also { main ->
        addFromMenu(main, "Пицца", "Четыре сыра")
        openCart(main)
        // "1001" is used as the table's own code, so the cart is linked to that table before
        // paying.
        connectByCode(main, "1001")
        // beforeReturn receives the main screen. Its default { true } adds no extra condition
        // before the guest comes back from the bank's page.
        payOnPage(main, link) { beforeReturn(main) }
    }

    @Test
    fun payingOnlineAtATableMarksTheOrderPaid() = AppRun().use { run ->
        // the server tells the app of the payment before the guest returns: a fresh order is the cart's by then
        val main = run.payAtTable("pay") { main -> "Четыре сыра" !in AppRun.screenTexts(main) }

        run.until { "Заказ оплачен" in AppRun.shownMessages() }
        // single() also proves the payment made no second order.
        val order = run.server.orders().single()
        assertEquals(OrderStatus.PAYED, order.status)
        // The one item that waited for the payment is now POSTED.
        assertEquals(OrderItemStatus.POSTED, run.server.orderItems(order.id).single().status)

        // the paid order asks for a review; the next order takes new products
        run.until { shadowOf(main).nextStartedActivity?.getStringExtra(FragmentContainerActivity.EXTRA_SCREEN) == "RESTAURANT_RATING" }
        run.addFromMenu(main, "Пицца", "Маргарита")
        run.openCart(main)
        // Connecting with the same table code after the first order is paid must give a second
        // server order, not reopen the paid one.
        run.connectByCode(main, "1001")
        run.until { run.server.orders().size == 2 }
        // The order whose id differs from the paid one must hold only product 101, the Маргарита
        // added after payment.
        assertEquals(101L, run.server.orderItems(run.server.orders().single { it.id != order.id }.id).single().productId)
    }

    @Test
    fun callingAWaiterSendsTheRequest() = AppRun().use { run ->
        val main = run.joinAnotherGuestsOrder()
        // single throws unless exactly one OrderFragment is attached, so this also checks that the
        // order tab is the one shown.
        val toolbar = main.supportFragmentManager.fragments.single { it is OrderFragment }.requireView().findViewById<Toolbar>(R.id.toolbar)
        val service = toolbar.menu.findItem(R.id.action_service_request)
        // Waits for the service item to be visible before reading its submenu.
        run.until { service.isVisible }
        val requests = (0 until service.subMenu!!.size()).map { service.subMenu!!.getItem(it) }
        // The titles and their order are both checked.
        assertEquals(listOf("Вызов официанта", "Принести счёт", "Принести приборы"), requests.map { it.title.toString() })
        // performIdentifierAction with the first item's id runs it as a tap would, with no flags.
        service.subMenu!!.performIdentifierAction(requests.first().itemId, 0)

        run.until { "Запрос отправлен" in AppRun.shownMessages() }
        // The server recorded exactly one request, and its type name matches the first title.
        assertEquals("Вызов официанта", run.server.serviceRequests().single().requestType.name)
    }

    // the payment rules

    @Test
    fun theFailureAddressShowsTheFailureAndTheServerDropsTheWaitingItems() = AppRun().use { run ->
        val main = run.payAtTable("cancel")

        // "cancel" as the page link ends on the failure message.
        run.until { "Оплата не прошла" in AppRun.shownMessages() }
        // The order stays on the server, but none of its items are left.
        assertTrue(run.server.orderItems(run.server.orders().single().id).isEmpty())
        // The send button shows the cart total again, so the app kept the items as unsent.
        assertTrue("Отправить заказ: 590 RUB" in AppRun.screenTexts(main))
    }

    @Test
    fun aPaymentRequestTheServerRefusesShowsItsMessage() = AppRun().use { run ->
        val main = run.joinAnotherGuestsOrder()
        // A pre-check whose items are all canceled leaves nothing to pay. The button still offers
        // 0 RUB, so the refusal comes from the server.
        run.server.changeOrder("another-order", status = OrderStatus.PRE_CHECK, itemStatus = OrderItemStatus.CANCELED)
        // Waits until the 0 RUB button exists and is enabled. A missing view gives null, which is
        // not true.
        run.until { AppRun.find(main.window.decorView, "Отправить заказ: 0 RUB")?.isEnabled == true }
        run.click(main, "Отправить заказ: 0 RUB")

        run.until { "Нечего оплачивать" in AppRun.shownMessages() }
        // generateSequence drains every started activity until it reaches null. None of them may
        // be the online payment screen.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == OnlinePaymentActivity::class.java.name })
    }
}
