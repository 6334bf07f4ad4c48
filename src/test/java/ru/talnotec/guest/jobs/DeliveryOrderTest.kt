/*
 * Tests ordering in delivery and pickup modes through AppRun. Private AppRun extensions chain the
 * steps. checkout taps the cart's send button and walks the first two checkout steps.
 * deliveryCheckout enters as Anna, puts a pizza in the cart and waits for her last address.
 * addressScreen, rowMenu and editAddress work the address list and its dialog. Child activities
 * are built from recorded intents, and their results are fed back with receiveResult. The fake
 * server is then read to see what became of the order, its items and the bonuses.
 */
package ru.talnotec.guest.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.view.activity.MainNavigationActivity

/**
 * From the order tab in delivery or pickup mode: the checkout of a delivery or pickup order
 * and the delivery addresses.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderTest {

    /** From the cart through the checkout's first two steps: the delivery type, as soon as possible, the payment. */
    private fun AppRun.checkout(main: MainNavigationActivity, send: String, type: String, payment: String): Pair<Intent, Activity> {
        click(main, send)
        // The intent is kept so that the checkout's result can later be delivered to main under
        // the same request.
        val (request, info) = started(main)
        click(info, type)
        click(info, "Как можно скорее")
        click(info, "Далее")
        click(info, payment)
        click(info, "Далее")
        Thread.sleep(1000) // the checkout loads the order meanwhile, as the user reads the form
        return request to info
    }

    /** Anna's pizza for delivery: the checkout's last step, her last address filled in. */
    private fun AppRun.deliveryCheckout(payment: String): Triple<MainNavigationActivity, Intent, Activity> {
        val main = enterAs("Доставка", "anna@mail.example")
        addFromMenu(main, "Пицца", "Четыре сыра")
        openCart(main)
        val (request, info) = checkout(main, "Отправить заказ: 790 RUB", "Доставка курьером", payment)
        until { "г. Санкт-Петербург, Невский пр., дом 28, кв. 5" in AppRun.screenTexts(info) }
        return Triple(main, request, info)
    }

    @Test
    fun aDeliveryOrderIsCalculatedThenPlacedAndPaidWithBonuses() = AppRun().use { run ->
        val (main, request, info) = run.deliveryCheckout("Картой онлайн")
        // another phone than the profile's, for this order
        info.findViewById<TextView>(R.id.personPhone).text = "79110000077"
        // The bare number typed above is stored by the server as +7 (911) 000-00-77, which the
        // last assertion checks.
        run.click(info, "Отправить")

        // the server's calculation: 590 less the client's 10 %, 200 for the delivery; up to half the goods in bonuses
        run.clickShown("Списать бонусы")
        // Traced: 590 + 200 = 790 before the discount. 10 % of 590 is 59. Half of the discounted
        // 531 rounds down to 265 in bonuses. 790 − 59 − 265 = 466 to pay.
        run.until { AppRun.shownMessages().containsAll(listOf("790.00 RUB", "59.00 RUB", "265 RUB", "466.00 RUB")) }
        run.clickShown("Оплатить")
        run.payOnPage(info, "pay")
        run.until { info.isFinishing }
        // Hands the checkout's result code back to main under the original request, as the system
        // would once the checkout finishes.
        shadowOf(main).receiveResult(request, shadowOf(info).resultCode, null)

        run.until { AppRun.shownMessages().containsAll(listOf("Заказ отправлен", "Заказ принят")) }
        val order = run.server.orders().single()
        assertEquals(DeliveryStatus.POSTED to OrderStatus.PAYED, order.deliveryStatus to order.status)
        // Besides the pizza's product 103, the order holds product 901, which was not added from
        // the menu.
        assertEquals(setOf(103L, 901L), run.server.orderItems(order.id).map { it.productId }.toSet())
        // Client 5001's bonus balance after the 265 bonuses were written off.
        assertEquals(35, run.server.read { it.clients.getValue(5001L).bonusSum.toInt() })
        assertEquals("+7 (911) 000-00-77", run.server.read { it.orders.getValue(order.id).delivery!!.deliveryData.personData.phone })
    }

    /** The address screen's row menu (a popup) and the item chosen in it. */
    private fun AppRun.rowMenu(screen: Activity, address: String, item: String) {
        // inRow finds the edit button in the row that shows this address, because all rows share
        // the same ids.
        tap(inRow(screen.window.decorView, address, R.id.edit))
        clickInPopup(item)
    }

    /** Types the parts of the address into AddressEditDialog and confirms it. */
    private fun AppRun.editAddress(vararg parts: Pair<Int, String>) {
        // Polls until the latest dialog is the address editor with its street field shown, and
        // only then types into it.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.street)?.isShown == true }
        parts.forEach { (id, text) -> ShadowDialog.getLatestDialog().findViewById<TextView>(id).text = text }
        clickInDialog("OK")
    }

    /** From the checkout's address row, the address screen, until it lists the addresses. */
    private fun AppRun.addressScreen(info: Activity, vararg listed: String): Pair<Intent, Activity> {
        tap(info.findViewById(R.id.addressLayout))
        // Peeked rather than taken, so that started below can still consume the same intent while
        // the request is kept for receiveResult.
        val request = shadowOf(info).peekNextStartedActivity()
        val (_, addresses) = started(info)
        // Exact list equality: the header text, then the addresses in order, and nothing else.
        until { AppRun.screenTexts(addresses) == listOf("Адрес доставки", *listed) }
        return request to addresses
    }

    @Test
    fun savedAddressesAreEditedDeletedAndAddedAndTheChosenOneFillsTheCheckout(): Unit = AppRun().use { run ->
        val (main, _, info) = run.deliveryCheckout("Наличными")
        // Anna's two saved addresses as the list spells them; the checkout shows the Невский one
        // with дом instead of д.
        val (request, addresses) = run.addressScreen(info, "г. Санкт-Петербург, ул. Рубинштейна, д. 5", "г. Санкт-Петербург, Невский пр., д. 28, кв. 5")

        run.rowMenu(addresses, "г. Санкт-Петербург, Невский пр., д. 28, кв. 5", "Изменить")
        run.editAddress(R.id.flat to "7")
        run.until { "г. Санкт-Петербург, Невский пр., д. 28, кв. 7" in AppRun.screenTexts(addresses) }
        run.rowMenu(addresses, "г. Санкт-Петербург, ул. Рубинштейна, д. 5", "Удалить")
        run.until { AppRun.screenTexts(addresses) == listOf("Адрес доставки", "г. Санкт-Петербург, Невский пр., д. 28, кв. 7") }

        shadowOf(run.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        run.tap(addresses.findViewById(R.id.fab))
        run.editAddress(R.id.city to "Санкт-Петербург", R.id.street to "Литейный пр.", R.id.house to "10")
        run.until { addresses.isFinishing }
        // Delivers the chosen address back to the checkout under the request peeked when the
        // address screen opened.
        shadowOf(info).receiveResult(request, shadowOf(addresses).resultCode, shadowOf(addresses).resultIntent)
        run.until { "г. Санкт-Петербург, Литейный пр., дом 10" in AppRun.screenTexts(info) }
        run.click(info, "Отправить")
        run.clickShown("Оплатить")
        run.until { "Заказ отправлен" in AppRun.shownMessages() && info.isFinishing }
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(info) // as Android ends the finished checkout

        // the next checkout, after the app has reloaded the restaurant's data: the addresses as the guest left them
        run.addFromMenu(main, "Пицца", "Четыре сыра")
        run.openCart(main)
        // A second checkout from main; its list must hold the edited flat and the new address, and
        // not the deleted one.
        val (_, next) = run.checkout(main, "Отправить заказ: 790 RUB", "Доставка курьером", "Наличными")
        run.addressScreen(next, "г. Санкт-Петербург, Невский пр., д. 28, кв. 7", "г. Санкт-Петербург, Литейный пр., д. 10")
    }

    // the checkout's rules

    @Test
    fun anEmptyRequiredFieldAndASumUnderTheMinimumShowTheirMessages() = AppRun().use { run ->
        val main = run.enterAs("Самовывоз", "anna@mail.example")
        run.addFromMenu(main, "Напитки", "Лимонад")
        run.openCart(main)
        // half a litre: 150 and 200 for the delivery
        run.until { "Лимонад" in AppRun.screenTexts(main) }
        run.tap(inRow(main.window.decorView, "Лимонад", R.id.decreaseCount))
        // The label carries this sum as 350.0, so the exact string is matched.
        run.until { "Отправить заказ: 350.0 RUB" in AppRun.screenTexts(main) }
        val (_, info) = run.checkout(main, "Отправить заказ: 350.0 RUB", "Доставка курьером", "Наличными")
        run.until { "г. Санкт-Петербург, Невский пр., дом 28, кв. 5" in AppRun.screenTexts(info) }
        val phone = info.findViewById<TextView>(R.id.personPhone)
        phone.text = ""
        run.click(info, "Отправить")
        // The message names the empty field. The minimum-sum check comes only after the fields are
        // filled.
        run.until { "Заполните поля:\nТелефон" in AppRun.shownMessages() }

        phone.text = "79110000001"
        run.click(info, "Отправить")
        run.until { "Минимальная сумма доставки: 500 RUB" in AppRun.shownMessages() }
        // Neither rejected attempt sent an order request to the server.
        assertTrue(run.server.calls().none { it.startsWith("POST /guest/order/") })
    }
}
