/*
 * Follows a guest from the restaurant list into one restaurant and onto its news tab, then opens
 * one news item in NewsActivity. The list's news badge is the state the test watches across
 * screens. It shows before the tab is visited and disappears once the tab has been seen. It stays
 * hidden after tapping the restaurant again makes the list start the restaurant screen anew.
 */
package ru.talnotec.guest.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.talnotec.guest.view.activity.NewsActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity

/**
 * The news tab lists the restaurant's news (its own and the brand's), one opens in
 * NewsActivity; news seen on the tab no longer mark the restaurant in the list, also after its data
 * comes again.
 */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    @Test
    fun theNewsTabListsTheRestaurantsNewsAndOneOpens() = AppRun().use { run ->
        val start = run.launch<RestaurantsActivity>()
        val main = run.enter("Пиццерия Марио", "Марио на Невском", start)
        assertTrue(newsBadgeShown(start))
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_news
        run.until { AppRun.screenTexts(main).containsAll(listOf("Открыта летняя веранда", "Пицца дня")) }
        // A news item that belongs elsewhere must stay off this restaurant's tab, even once the
        // tab has loaded its own.
        assertFalse("Живая музыка по пятницам" in AppRun.screenTexts(main))
        run.until { !newsBadgeShown(start) }

        run.click(main, "Пицца дня")
        // Under Robolectric the tap only records the start intent, so NewsActivity is built by
        // hand from it before its text can be read.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, opened.component!!.className)
        val news = Robolectric.buildActivity(NewsActivity::class.java, opened).setup().get()
        run.until { "Каждый день новая пицца со скидкой 20%" in AppRun.screenTexts(news) }

        run.click(start, "Марио на Невском")
        run.until { shadowOf(start).nextStartedActivity != null }
        assertFalse(newsBadgeShown(start))
    }

    /**
     * Only the RecyclerView's attached children are searched, so the row must be laid out.
     * single() fails if the name is missing or appears twice.
     */
    private fun newsBadgeShown(start: RestaurantsActivity) = start.findViewById<RecyclerView>(R.id.restaurants).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.name).text == "Марио на Невском" }.findViewById<View>(R.id.newsImage).isShown
    }
}
