/*
 * Walks the restaurant list of RestaurantsActivity. It covers brands and a brand's restaurants,
 * their badges, search, sorting, the location-based offer and the map. It also covers the cases
 * where a single restaurant skips the list. Rows are read from the RecyclerView's attached
 * children, so every check waits with until for the list to settle after the server and database
 * answers. Location is handed straight to the list fragment's presenter through reflection. The
 * last test starts AppRun with a server data file holding one restaurant.
 */
package ru.talnotec.guest.jobs

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.presentation.RestaurantsPresenter
import ru.talnotec.guest.stub.server.StandInServer
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity
import ru.talnotec.guest.view.fragment.RestaurantsFragment
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment

/**
 * The brands, a brand's restaurants with their news and bonus badges, the search among them,
 * sorting, the nearest-restaurant offer, the map screen, and a single restaurant opening by itself.
 */
@RunWith(RobolectricTestRunner::class)
class PickRestaurantTest {

    @Test
    fun aBrandsRestaurantsAreSearchedAndTheMapOpens() = AppRun().use { run ->
        val start = run.launch<RestaurantsActivity>()
        // The first screen lists brands. Clicking a brand replaces them with its restaurants.
        run.until { AppRun.screenTexts(start).containsAll(listOf("Пиццерия Марио", "Суши Дом")) }
        run.click(start, "Пиццерия Марио")
        run.until { AppRun.screenTexts(start).containsAll(listOf("Марио на Невском", "Марио на Васильевском")) }

        // the restaurant with news of its own and of the brand shows the news badge
        val row = restaurantRows(start).single { it.findViewById<TextView>(R.id.name).text == "Марио на Невском" }
        assertTrue(row.findViewById<View>(R.id.newsImage).isShown)

        // With submit false, setQuery filters as the user types. A lowercase fragment still
        // matches a name that starts with a capital letter.
        start.findViewById<SearchView>(R.id.searchView).setQuery("васил", false)
        run.until { "Марио на Невском" !in AppRun.screenTexts(start) }
        assertTrue("Марио на Васильевском" in AppRun.screenTexts(start))

        shadowOf(start).clickMenuItem(R.id.action_select_region)
        // The region action only records a FragmentContainerActivity intent. The screen is built
        // by hand so the map fragment can attach.
        val map = shadowOf(start).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, map.component!!.className)
        val mapScreen = Robolectric.buildActivity(FragmentContainerActivity::class.java, map).setup().get()
        run.until { mapScreen.supportFragmentManager.fragments.any { it is RestaurantsMapFragment } }
    }

    @Test
    fun aSearchOverAllBrandsThatFindsNoRestaurantEmptiesTheList() = AppRun().use { run ->
        val start = run.launch<RestaurantsActivity>()
        run.until { "Суши Дом" in AppRun.screenTexts(start) }
        val search = start.findViewById<SearchView>(R.id.searchView)
        // From the brand list, the search covers every brand's restaurants, so a fragment finds a
        // restaurant before any brand is opened.
        search.setQuery("невск", false)
        run.until { restaurantNames(start) == listOf("Марио на Невском") }

        search.setQuery("пекин", false)
        // A query that matches nothing must empty the list rather than keep the last results.
        run.until { "Марио на Невском" !in AppRun.screenTexts(start) }
    }

    @Test
    fun aKnownLocationSortsByDistanceAndOffersTheNearestRestaurant() = AppRun().use { run ->
        shadowOf(run.context as Application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Both location permissions were granted before launch, so the screen starts with location
        // allowed.
        val start = run.launch<RestaurantsActivity>()
        run.until { "Суши Дом" in AppRun.screenTexts(start) }
        // action_list shows the restaurants of all brands in one list.
        shadowOf(start).clickMenuItem(R.id.action_list)
        run.until { restaurantNames(start) == listOf("Марио на Васильевском", "Марио на Невском", "Суши Дом на Садовой") }
        // the database's copy of the server's answer comes next and would take the distances along
        val listed = System.currentTimeMillis()
        // The wait measures wall time with currentTimeMillis, not Robolectric's clock.
        run.until { System.currentTimeMillis() - listed > 500 }

        // what the fused location client's callback hands on (Play services don't run here): the
        // guest stands at Садовая 20
        val list = start.supportFragmentManager.fragments.filterIsInstance<RestaurantsFragment>().single()
        // getPresenter is reached by reflection, with isAccessible set so that invoke can call it
        // on the fragment.
        val presenter = RestaurantsFragment::class.java.getDeclaredMethod("getPresenter").apply { isAccessible = true }
        (presenter.invoke(list) as RestaurantsPresenter).onLocationAllowed(30.3175, 59.9268)
        // The offer names the nearest restaurant in a dialog, which is answered below with Да.
        run.until { "Суши Дом на Садовой" in AppRun.shownMessages() }
        run.tap(start.findViewById<View>(R.id.sorting))
        run.clickInPopup("По расстоянию")
        // Sorting by distance must put the offered restaurant first, with the other two after it
        // by their distance from the guest.
        run.until { restaurantNames(start) == listOf("Суши Дом на Садовой", "Марио на Невском", "Марио на Васильевском") }

        // Accepting the offer starts the restaurant screen.
        run.clickInDialog("Да")
        run.until { shadowOf(start).nextStartedActivity?.component?.className == MainNavigationActivity::class.java.name }
    }

    @Test
    fun aGuestsBonusesShowAndABrandsOnlyRestaurantOpensByItself() = AppRun().use { run ->
        val start = run.launch<RestaurantsActivity>()
        run.enter("Пиццерия Марио", "Марио на Невском", start)
        // recover ties the only device on the server to an account in restaurant 101.
        run.server.read { s -> s.recover(101L, s.devices.keys.single(), "anna@mail.example") }
        // back from the restaurant, the list asks the server again
        shadowOf(start).receiveResult(MainNavigationActivity.default(start), Activity.RESULT_CANCELED, null)
        // The result reuses the request intent the list uses for the restaurant, so the list
        // treats it as a return and reloads. Both rows must then show the bonus badge.
        run.until { restaurantRows(start).size == 2 && restaurantRows(start).all { it.findViewById<View>(R.id.bonusImage).isShown } }

        // Back leaves the brand's restaurants and shows the brand list again.
        start.onBackPressed()
        run.click(start, "Суши Дом")
        // A brand with a single restaurant starts the restaurant screen without listing it.
        run.until { shadowOf(start).nextStartedActivity?.component?.className == MainNavigationActivity::class.java.name }
    }

    /**
     * The server here starts from a data file with one restaurant, so the list never stays on
     * screen.
     */
    @Test
    fun theOnlyRestaurantOfTheAccountOpensByItself() =
        AppRun(StandInServer.start("ru/talnotec/guest/stub/server/one-restaurant.json")).use { run ->
            val start = run.launch<RestaurantsActivity>()
            var next: Intent? = null
            // next keeps the last intent that was read, since nextStartedActivity hands out each
            // intent only once.
            run.until { next = shadowOf(start).nextStartedActivity; next?.component?.className == MainNavigationActivity::class.java.name }
            // The list finishes itself, leaving nothing underneath the restaurant screen.
            assertTrue(start.isFinishing)

            // no other restaurant to go back to
            val main = Robolectric.buildActivity(MainNavigationActivity::class.java, next).setup().get()
            run.until { AppRun.screenTexts(main).isNotEmpty() }
            run.pass()
            // With no list behind it, the drawer hides the item that leads back to the
            // restaurants.
            assertFalse(main.findViewById<NavigationView>(R.id.sidePanel).menu.findItem(R.id.nav_exit_to_restaurants).isVisible)
        }

    /**
     * Only attached children count, so rows scrolled out of view are not listed.
     */
    private fun restaurantRows(start: RestaurantsActivity): List<View> =
        start.findViewById<RecyclerView>(R.id.restaurants).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun restaurantNames(start: RestaurantsActivity) =
        restaurantRows(start).map { it.findViewById<TextView>(R.id.name).text.toString() }
}
