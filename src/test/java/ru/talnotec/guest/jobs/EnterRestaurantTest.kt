/*
 * Enters a restaurant through AppRun and checks that the app requested the brand data and
 * registered the device. It also checks that the menu's categories show and that the drawer's exit
 * item finishes the main screen. A second test closes the branch on the fake server after the list
 * shows it. The server's refusal then appears as a message, and no screen is started.
 */
package ru.talnotec.guest.jobs

import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.view.activity.RestaurantsActivity

/**
 * From the start, a restaurant of the list is entered (brand data and device registration from
 * the server) and its menu opens.
 */
@RunWith(RobolectricTestRunner::class)
class EnterRestaurantTest {

    @Test
    fun enteringARestaurantOpensItsMenu() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        assertTrue(run.server.calls().containsAll(listOf("GET /guest/brand/get", "POST /guest/device/register")))
        run.until { AppRun.screenTexts(main).containsAll(listOf("Пицца", "Салаты", "Напитки")) }

        // the account has several restaurants: the drawer leads back to their list
        val drawer = main.findViewById<NavigationView>(R.id.sidePanel).menu
        run.until { drawer.findItem(R.id.nav_exit_to_restaurants).isVisible }
        drawer.performIdentifierAction(R.id.nav_exit_to_restaurants, 0)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aRestaurantTheServerRefusesShowsTheServersMessage() = AppRun().use { run ->
        val start = run.launch<RestaurantsActivity>()
        run.click(start, "Пиццерия Марио")
        run.until { "Марио на Невском" in AppRun.screenTexts(start) }
        // Closed only after the list shows the branch, so the list still loads and only the entry
        // is refused.
        run.server.closeRestaurant(101L)
        run.click(start, "Марио на Невском")

        run.until { AppRun.shownMessages().any { it == "Ресторан Марио на Невском сейчас не принимает гостей" } }
        // Null means the refusal started no activity.
        assertEquals(null, shadowOf(start).nextStartedActivity)
    }
}
