package ru.talnotec.guest.jobs

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment

/**
 * J1: the brands, a brand's restaurants with their news badges, the search among them and the map
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class PickRestaurantTest {

    @Test
    fun aBrandsRestaurantsAreSearchedAndTheMapOpens() = AppRun().use { run ->
        val start = run.launch<RestaurantsActivity>()
        run.until { AppRun.screenTexts(start).containsAll(listOf("Пиццерия Марио", "Суши Дом")) }
        run.click(start, "Пиццерия Марио")
        run.until { AppRun.screenTexts(start).containsAll(listOf("Марио на Невском", "Марио на Васильевском")) }

        // the restaurant with news of its own and of the brand shows the news badge
        val row = start.findViewById<RecyclerView>(R.id.restaurants).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.name).text == "Марио на Невском" }
        }
        assertTrue(row.findViewById<View>(R.id.newsImage).isShown)

        start.findViewById<SearchView>(R.id.searchView).setQuery("васил", false)
        run.until { "Марио на Невском" !in AppRun.screenTexts(start) }
        assertTrue("Марио на Васильевском" in AppRun.screenTexts(start))

        shadowOf(start).clickMenuItem(R.id.action_select_region)
        val map = shadowOf(start).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, map.component!!.className)
        val mapScreen = Robolectric.buildActivity(FragmentContainerActivity::class.java, map).setup().get()
        run.until { mapScreen.supportFragmentManager.fragments.any { it is RestaurantsMapFragment } }
    }
}
