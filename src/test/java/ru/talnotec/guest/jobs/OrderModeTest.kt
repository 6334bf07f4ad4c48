/*
 * Enters a restaurant, picks delivery in the mode dialog, then switches to the in-restaurant mode
 * through the drawer and compares what a menu group offers. On the order tab, a second drawer
 * switch turns the table order into the delivery order. Each switch must redraw the screen already
 * open, with no navigation.
 */
package ru.talnotec.guest.jobs

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R

/**
 * The order mode, chosen in OrderModeDialog on entering and later in the drawer, decides which
 * products the menu offers and which order the cart holds.
 */
@RunWith(RobolectricTestRunner::class)
class OrderModeTest {

    @Test
    fun theModeChosenOnEnteringAndInTheDrawerDecidesTheMenu() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        run.until { AppRun.shownMessages().containsAll(listOf("В ресторане", "Доставка", "Самовывоз")) }
        run.clickInDialog("Доставка")
        run.click(main, "Пицца")
        run.until { "Маргарита" in AppRun.screenTexts(main) }
        // A product offered only in the restaurant is absent in delivery mode, while the shared
        // product shows in both modes.
        assertFalse("Кальцоне" in AppRun.screenTexts(main))

        main.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(R.id.nav_order_in_restaurant, 0)
        run.until { "Кальцоне" in AppRun.screenTexts(main) }
        assertTrue("Маргарита" in AppRun.screenTexts(main))
        assertFalse("Доставка" in AppRun.screenTexts(main))

        // the cart: the table order asks to connect, the delivery order shows its minimum sum
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_order
        // The table order has no connection yet, so the cart offers to connect.
        run.until { "Подключиться" in AppRun.screenTexts(main) }
        main.findViewById<NavigationView>(R.id.sidePanel).menu.performIdentifierAction(R.id.nav_delivery_order, 0)
        // Both conditions are checked on one read of the screen texts, so the minimum sum must
        // replace the connect button rather than appear beside it.
        run.until { AppRun.screenTexts(main).let { "Минимальная сумма заказа 500 RUB" in it && "Подключиться" !in it } }
    }
}
