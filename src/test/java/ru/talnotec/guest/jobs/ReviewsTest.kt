/*
 * Covers three review paths: the rating screen that a paid order brings up by itself, the rating
 * dialog on a product card, and the app review dialog that follows its schedule. Each test sets up
 * state on the server or in preferences, answers the screens and dialogs as a user would, then
 * reads what the server received. Photo picking spans two activities, the rating screen and the
 * picker, with each result passed back by hand.
 */
package ru.talnotec.guest.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.sangcomz.fishbun.ImagePickerActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.api.AppFlaw
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.ProductActivity

/**
 * Reviews of the order or restaurant (with photos), of a product and of the app.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest {

    @Test
    fun aClosedOrderAsksForAReviewWithPhotos() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        val deviceId = run.server.read { it.devices.keys.single() }
        // connect creates an order for the device on the server. Only its id is kept.
        val orderId = run.server.read { it.connect(101L, deviceId, "1001", "") }.order.id
        // Marking the order paid is what makes the app start the rating screen unprompted.
        run.server.changeOrder(orderId, OrderStatus.PAYED)
        var next: Intent? = null
        // Waits for the intent whose EXTRA_SCREEN is RESTAURANT_RATING. Any other intents started
        // before it are consumed and skipped.
        run.until { next = shadowOf(main).nextStartedActivity; next?.getStringExtra(FragmentContainerActivity.EXTRA_SCREEN) == "RESTAURANT_RATING" }
        val screen = Robolectric.buildActivity(FragmentContainerActivity::class.java, next).setup().get()
        run.until { "Кухня" in AppRun.screenTexts(screen) }

        // the photo comes through the FishBun stand-in from the system picker
        val photo = Uri.parse("content://media/external/images/media/dish.jpg")
        // The content resolver serves a few bytes for the uri, which is enough to upload. The
        // server records only the file name, dish.jpg.
        shadowOf(run.context.contentResolver).registerInputStream(photo, "jpeg".byteInputStream())
        run.click(screen, "Добавить фото")
        // nextStartedActivityForResult keeps the picker intent as the request, so the reply can be
        // routed back to the screen.
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick).setup().get()
        // The picker's own request to the system picker is answered with the photo uri. The picker
        // then sets its result, which is passed on to the screen.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivity, Activity.RESULT_OK, Intent().setData(photo))
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val bars = screen.findViewById<RecyclerView>(R.id.ratings).let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<RatingBar>(R.id.ratingBar) } }
        // Calls each listener as a user's drag would and rates the rows downward from 5: the first
        // row gets 5, the second 4. The kitchen value of 5 asserted below therefore comes from the
        // first row.
        bars.forEachIndexed { i, bar -> bar.onRatingBarChangeListener.onRatingChanged(bar, 5f - i, true) }
        run.click(screen, "Отправить")
        run.until { "Спасибо за отзыв" in AppRun.screenTexts(screen) }
        val review = run.server.orderReviews().single()
        assertEquals(listOf("dish.jpg"), review.fileNames)
        // The review must carry the paid order's id along with the photo's name.
        assertEquals(orderId, review.data.review.orderId)
        assertEquals(BigDecimal(5), review.data.review.criteria.kitchen)
    }

    @Test
    fun aProductIsRatedOnItsCard() = AppRun().use { run ->
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        run.signIn(main, "anna@mail.example")
        run.click(main, "Пицца")
        run.click(main, "Маргарита")
        val card = Robolectric.buildActivity(ProductActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        run.until { "Маргарита" in AppRun.screenTexts(card) }
        // The rating dialog appears after the tap, hence the wait for its RatingBar before any
        // value is set.
        run.tap(card.findViewById<View>(R.id.estimate))
        run.until { ShadowDialog.getLatestDialog()?.findViewById<RatingBar>(R.id.ratingBar) != null }
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.comment).setText("Тонкое тесто")
        run.clickInDialog("Отправить")

        run.until { "Спасибо за отзыв" in AppRun.shownMessages() }
        val shown = AppRun.shownMessages()
        // The sending message must come before the thanks. A missing sending message gives indexOf
        // -1, which fails the range check.
        assertTrue(shown.indexOf("Отправка отзыва…") in 0 until shown.indexOf("Спасибо за отзыв"))
        val review = run.server.productReviews().single()
        assertEquals(101L, review.menuItemId)
        // compareTo ignores scale, so a value of 4 or 4.0 both pass, where equals would reject a
        // different scale.
        assertEquals(0, BigDecimal(4).compareTo(review.value))
        assertEquals("Тонкое тесто", review.comment)
    }

    @Test
    fun theAppIsRatedOnItsSchedule() = AppRun().use { run ->
        run.context.getSharedPreferences("presentation_cache", 0).edit().putLong("CACHE_KEY_NEXT_APP_REVIEW_DATE", 1L).commit()
        // The next-review time stored before entering is 1, long past, so the app review is due as
        // soon as the restaurant opens.
        val main = run.enter("Пиццерия Марио", "Марио на Невском")
        // The dialog comes on a delay, hence the longer 30_000 limit.
        run.until(30_000) { "Понравилось приложение? Оцените его" in AppRun.shownMessages() }
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        // The flaw ticked here is sent with the low rating as AppFlaw.ERRORS.
        run.clickInDialog("Ошибки в работе")
        run.clickInDialog("OK")
        run.until { run.server.appReviews().isNotEmpty() }
        assertEquals(listOf(AppFlaw.ERRORS), run.server.appReviews().single().reviews)

        // the next time: a complaint ticked, then a high rating, which offers the store page
        main.showAppReview(AppReview())
        // showAppReview is called directly rather than waiting for the schedule again.
        run.until { "Неудобный интерфейс" in AppRun.shownMessages() }
        run.clickInDialog("Неудобный интерфейс")
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        run.clickInDialog("OK")
        run.until { run.server.appReviews().size == 2 }
        assertEquals(listOf(AppFlaw.FLAW_USER_INTERFACE), run.server.appReviews().last().reviews)
        // The rating of 5 still sends the ticked flaw, and it also starts the market page for the
        // app's own package.
        assertEquals("market://details?id=${run.context.packageName}", shadowOf(main).nextStartedActivity.dataString)
    }
}
