/*
 * Walks a signed-out guest through the restaurant's About screen, using AppRun against its fake
 * server. The contacts and one social network appear first. The review button asks for a profile,
 * and after sign-in it starts the rating screen, which offers no photo. The map opens its own
 * fragment, and the Description tab swaps the contacts for the text. Each started activity is
 * built by hand from the intent the About activity recorded.
 */
package ru.talnotec.guest.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.fragment.AboutRestaurantMapFragment

/**
 * About the restaurant: its contacts, description, social networks and map, and its review.
 */
@RunWith(RobolectricTestRunner::class)
class AboutRestaurantTest {

    @Test
    fun theRestaurantShowsItsContactsReviewMapAndDescription() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        val about = run.openFromDrawer(main, R.id.nav_aboutRestaurant)
        run.until { AppRun.screenTexts(about).containsAll(listOf("Марио на Невском", "Санкт-Петербург, Невский пр. 1", "+78120000001")) }
        assertEquals(1, about.findViewById<RecyclerView>(R.id.socialContainer).adapter!!.itemCount)

        // the review asks for the profile first, then opens
        run.tap(about.findViewById<View>(R.id.estimate))
        run.until { "Для отзыва заполните профиль" in AppRun.shownMessages() }
        run.signIn(main, "anna@mail.example")
        run.pass()
        run.tap(about.findViewById<View>(R.id.estimate))
        // Robolectric records the started intent without running it, so the intent is taken from
        // the shadow and built into a FragmentContainerActivity below.
        val rating = shadowOf(about).nextStartedActivity
        assertEquals("RESTAURANT_RATING", rating.getStringExtra(FragmentContainerActivity.EXTRA_SCREEN))
        // a review of the restaurant takes no photos
        val review = Robolectric.buildActivity(FragmentContainerActivity::class.java, rating).setup().get()
        run.until { "Кухня" in AppRun.screenTexts(review) }
        assertFalse("Добавить фото" in AppRun.screenTexts(review))

        run.tap(about.findViewById<View>(R.id.map_view))
        val map = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        run.until { map.supportFragmentManager.fragments.any { it is AboutRestaurantMapFragment } && "Марио на Невском" in AppRun.screenTexts(map) }

        run.click(about, "Описание")
        // The contact phone disappearing shows that the tab replaced the contacts rather than
        // adding the text below them.
        run.until { AppRun.screenTexts(about).let { "Итальянская пиццерия в центре города" in it && "+78120000001" !in it } }
    }
}
