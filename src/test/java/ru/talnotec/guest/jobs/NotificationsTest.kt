/*
 * Checks where pushes received by GuestFirebaseMessagingService end up, and how the reminder for
 * an unsent order reaches the user. Both tests read the shadow NotificationManager. Both turn a
 * notification's content intent back into a RestaurantsActivity to follow what a tap would open.
 * The first test feeds RemoteMessage data maps to a service that Robolectric creates. The second
 * moves the app to the background by hand and fires the alarm it scheduled.
 */
package ru.talnotec.guest.jobs

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.R
import ru.talnotec.guest.core.interactor.CoreGraph
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity

/**
 * Pushes of each type reach the screen that listens, or become system notifications that
 * open the app with the message; leaving the app with unsent items brings the reminder.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * The permission is granted inside also, so it is in place before any push arrives. The
     * returned shadow collects every posted notification for later checks.
     */
    private fun notifications(run: AppRun) = shadowOf(run.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also {
        // the user allowed notifications in the system settings
        shadowOf(run.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun opened(notification: Notification): RestaurantsActivity {
        // savedIntent is the intent wrapped in the PendingIntent, so the target of a tap is
        // checked without sending it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RestaurantsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RestaurantsActivity::class.java, intent).setup().get()
    }

    @Test
    fun pushesShowInTheRestaurantOrAsNotificationsThatOpenTheApp() = AppRun().use { run ->
        val notifications = notifications(run)
        val main = run.enterInMode("Пиццерия Марио", "Марио на Невском", "В ресторане")
        run.until { "Заполните профиль, чтобы получать бонусы" in AppRun.shownMessages() }
        (main.supportFragmentManager.findFragmentByTag("InfoDialog") as DialogFragment).dialog!!.cancel()
        val service = Robolectric.buildService(GuestFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-2")
        // The new token is read back through a fresh CoreGraph over the same context, which proves
        // it reached the stored device prefs.
        assertEquals("token-2", CoreGraph(run.context).prefs.device.messagingToken)

        // Every data value is a string. The message id joins type and key: type 2 for restaurant
        // 101 gives "2101". host points the push at the test server.
        fun push(type: Int, restaurantKey: Long, title: String, body: String, newsId: Long = 0) = service.onMessageReceived(
            RemoteMessage.Builder("guest@fcm").setMessageId("$type$restaurantKey").setData(mapOf(
                "type" to "$type", "restaurantKey" to "$restaurantKey", "title" to title, "body" to body,
                "newsId" to "$newsId", "host" to run.server.baseUrl
            )).build()
        )
        // the restaurant's screen listens: the bonuses lead to the profile, the order to the history
        for ((type, body) in listOf(2 to "Начислено 50 бонусов", 3 to "Ваш заказ готов")) {
            // Key 101 is the restaurant entered above, so its open screen shows these pushes as
            // dialogs.
            push(type, 101L, "Марио", body)
            run.until { body in AppRun.shownMessages() }
            run.clickInDialog("Подробнее")
            // Both types start FragmentContainerActivity. Which screen it shows inside is not
            // checked here.
            assertEquals(FragmentContainerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // Zero notifications proves that pushes for the open restaurant never fell back to the
        // system tray.
        assertEquals(0, notifications.allNotifications.size)

        // a news push of another restaurant becomes a notification; it opens the news from the server
        push(1, 102L, "Музыка", "По пятницам", newsId = 3L)
        // single() also proves that this one push produced exactly one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("Музыка", notification.extras.getString(Notification.EXTRA_TITLE))
        opened(notification)
        // The shown text comes from the server's getNews answer, not from the push body, which the
        // call check below confirms.
        run.until { "Живая музыка по пятницам" in AppRun.shownMessages() }
        assertTrue("GET /guest/brand/getNews" in run.server.calls())
    }

    @Test
    fun leavingTheAppWithUnsentItemsBringsTheReminder() = AppRun().use { run ->
        val notifications = notifications(run)
        val start = run.launch<RestaurantsActivity>()
        val main = run.enterInMode("Пиццерия Марио", "Марио на Невском", "В ресторане", start)
        // Building the editor with addProduct for product 103 puts one item into the unsent order
        // without passing through the menu.
        Robolectric.buildActivity(ItemEditorActivity::class.java, ItemEditorActivity.addProduct(main, 103L)).setup()
        run.until { "Добавлено в заказ" in AppRun.shownMessages() }

        // the user leaves the app: its screens stop, the process lifecycle tells the app
        InstrumentationRegistry.getInstrumentation().run { listOf(main, start).forEach { callActivityOnPause(it); callActivityOnStop(it) } }
        (run.context as GuestApp).activityMonitor.onAppBackgrounded()
        // Going to the background schedules the reminder with AlarmManager. The test sends the
        // alarm's PendingIntent itself instead of waiting for its time.
        val alarm = shadowOf(run.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        alarm!!.operation!!.send()
        // The notification is posted asynchronously after the alarm fires, hence the wait before
        // single().
        run.until { notifications.allNotifications.isNotEmpty() }
        val reminder = notifications.allNotifications.single()
        assertEquals("У вас есть неотправленный заказ", reminder.extras.getString(Notification.EXTRA_TITLE))

        // tapping it opens the restaurant on its order tab
        val cart = shadowOf(opened(reminder))
        // RestaurantsActivity forwards to the restaurant screen on its own. peek leaves that
        // intent in place, so the next line can still take it.
        run.until { cart.peekNextStartedActivity() != null }
        val restaurant = Robolectric.buildActivity(MainNavigationActivity::class.java, cart.nextStartedActivity).setup().get()
        // The forwarded intent selects the order tab. The cart then shows the item added before
        // leaving, with the send button carrying its 590 sum.
        run.until { restaurant.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId == R.id.nav_order }
        run.until { AppRun.screenTexts(restaurant).containsAll(listOf("Четыре сыра", "Отправить заказ: 590 RUB")) }
    }
}
