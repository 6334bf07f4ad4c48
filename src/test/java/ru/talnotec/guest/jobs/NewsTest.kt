package ru.talnotec.guest.jobs

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.view.activity.NewsActivity

/**
 * J19: the news tab lists the restaurant's news (its own and the brand's), one opens in
 * NewsActivity.
 */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    @Test
    fun theNewsTabListsTheRestaurantsNewsAndOneOpens() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.nav_news
        run.until { AppRun.screenTexts(main).containsAll(listOf("Открыта летняя веранда", "Пицца дня")) }
        assertFalse("Живая музыка по пятницам" in AppRun.screenTexts(main))

        run.click(main, "Пицца дня")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, opened.component!!.className)
        val news = Robolectric.buildActivity(NewsActivity::class.java, opened).setup().get()
        run.until { "Каждый день новая пицца со скидкой 20%" in AppRun.screenTexts(news) }
    }
}
