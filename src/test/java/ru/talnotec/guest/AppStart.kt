/*
 * Starts the launcher activity and waits for the first brand of the server's catalog to show, then
 * prints the screen. It then clicks that brand, waits for all of the brand's restaurants and
 * prints the screen again.
 */
package ru.talnotec.guest

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.talnotec.guest.view.activity.RestaurantsActivity

/**
 * The start: the launcher activity against the stand-in server, printing what it shows. The
 * account has several brands, so the first screen lists them; the first brand then lists its
 * restaurants. The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun launcherShowsTheServersBrandsAndRestaurants() = AppRun().use { run ->
        val activity = run.launch<RestaurantsActivity>()
        val catalog = run.server.read { it.catalog }
        val brand = catalog.brands.first().info.name
        run.until { brand in AppRun.screenTexts(activity) }
        println("=== first screen\n" + AppRun.screenTexts(activity).joinToString("\n"))

        run.click(activity, brand)
        // The expected names come from the server's own catalog, filtered by brand name.
        val restaurants = catalog.restaurants.filter { it.brand.info.name == brand }.map { it.restaurant.name }
        run.until { AppRun.screenTexts(activity).containsAll(restaurants) }
        println("=== $brand\n" + AppRun.screenTexts(activity).joinToString("\n"))
        // Guards against a pass with nothing checked, since containsAll of an empty list is true.
        assertTrue(restaurants.isNotEmpty())
    }
}
