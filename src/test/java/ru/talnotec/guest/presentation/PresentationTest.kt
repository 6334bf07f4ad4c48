/*
 * Checks presentation rules by building presenters and builders through the app's own DI modules,
 * over a CoreGraph on the AppRun context, without opening any screen. The fields are built in
 * order, because core needs run.context and the activity monitor needs core's database and prefs.
 * tearDown closes the run after every test. enterAndAdd is the shared setup: it enters a
 * restaurant and puts one menu product into the current order before the presenters are read.
 */
package ru.talnotec.guest.presentation

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.analytics.MessageMonitorImpl
import ru.talnotec.guest.core.interactor.CoreGraph
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.di.module.AnalyticsModule
import ru.talnotec.guest.di.module.PresenterModule
import ru.talnotec.guest.presentation.messaging.MessageReceiver

/**
 * Presentation rules through the presenters and builders as the app's modules join them.
 */
@RunWith(RobolectricTestRunner::class)
class PresentationTest {

    /**
     * Declared first because the two fields below read run.context.
     */
    private val run = AppRun()
    private val core = CoreGraph(run.context)
    private val monitor = AnalyticsModule().provideActivityMonitor(run.context, core.database, core.prefs)

    /**
     * Runs after each test, whether it passed or failed, so no run stays open into the next one.
     */
    @After
    fun tearDown() = run.close()

    private fun enterAndAdd(productId: Long) {
        core.enter(run)
        // blockingFirst waits for the DAO's first emission, and single requires that exactly one
        // product has this id.
        val product = core.database.menuDao().getProduct(productId).blockingFirst().single()
        // The item is made with BigDecimal.ONE and then added with BigDecimal(2) and an empty
        // list. blockingAwait holds the test until the add completes.
        core.orders.addOrderItem(core.orders.createOrderItem(product, BigDecimal.ONE), BigDecimal(2), emptyList())
            .blockingAwait()
    }

    @Test
    fun theCartShowsItsTotalsAndWhatTheOrderNeeds() {
        enterAndAdd(104L)
        val builder = PresenterModule().provideOrderDataBuilder(run.context, core.restaurants, core.products, core.orders)
        // The filter skips emissions with nothing to pay, such as the state before the item is
        // counted, and takes the first positive total.
        val order = builder.buildPresentationCurrentOrder().filter { it.toPayAmount.signum() > 0 }.blockingFirst()
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 960 and 960.00 would differ.
        assertEquals(0, BigDecimal(960).compareTo(order.toPayAmount))
        assertTrue(order.isConnectingRequired)
        assertFalse(order.isDelivery)
        assertFalse("not a pre-check", order.isPaymentInRestaurantAllowed)

        // Skips the empty list emitted before the added item is read back.
        val items = core.orders.getActualOrderItems().filter { it.isNotEmpty() }.blockingFirst()
        val item = builder.buildPresentationItems(items).blockingFirst().single()
        assertEquals("Кальцоне", item.productName)
        assertTrue("rest 3 is left", item.isAddEnabled)
        assertTrue(item.isEditable)
    }

    @Test
    fun aPendingOrderReminderIsScheduledOnlyWhileItemsAreUnsent() {
        // Built from the same connection prefs, orders and monitor that the app's module would
        // pass.
        val notif = PresenterModule().provideNotifPresenter(run.context, core.dispatcher, core.prefs.connection, core.orders, monitor)
        val alarms = shadowOf(run.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        notif.onAppBackgrounded()
        // With nothing in the cart, going to the background schedules no alarm.
        assertEquals("nothing to remind of", null, alarms.nextScheduledAlarm)

        enterAndAdd(103L)
        // onAppBackgrounded is called again on each poll until an alarm appears, since the item
        // may not yet be seen on the first call.
        run.until { notif.onAppBackgrounded(); alarms.nextScheduledAlarm != null }
        run.until { core.database.inAppMessageDao().getMessages().blockingFirst().isNotEmpty() }
        val reminder = core.database.inAppMessageDao().getMessages().blockingFirst().single()
        assertEquals(MessageType.PENDING_ORDER, reminder.type)
        // The reminder is tied to restaurant 101, the one core.enter chose.
        assertEquals(101L, reminder.restaurantKey)

        core.sendOrder(run)
        // After the order is sent, coming to the foreground must clear the alarm. The call repeats
        // until it does.
        run.until { notif.onAppForegrounded(); alarms.nextScheduledAlarm == null }
    }

    @Test
    fun aMessageGoesToTheLastReceiverOrBecomesANotification() {
        // Granted so that the shadow NotificationManager can record posted notifications.
        shadowOf(run.context as android.app.Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(run.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Each message id is its type and key joined, for example "NEWS101", and it travels as a
        // parcelable under the monitor's extra key.
        fun send(type: MessageType, restaurantKey: Long = 101L) = monitor.handleMessage(Bundle().apply {
            putParcelable(MessageMonitorImpl.EXTRA_IN_APP_MESSAGE, InAppMessage("$type$restaurantKey", "t", "b", type, restaurantKey = restaurantKey))
        })

        send(MessageType.UNKNOWN)
        send(MessageType.NEWS)
        // NEWS alone gives the one notification, so UNKNOWN posted none.
        assertEquals("UNKNOWN shows nothing", 1, notifications.allNotifications.size)

        val received = mutableListOf<InAppMessage>()
        monitor.registerReceiver(object : MessageReceiver {
            override fun onMessageReceived(message: InAppMessage) = received.add(message)
        })
        // Once a receiver is registered, the message goes to it instead of the notification list.
        send(MessageType.BONUS_CHANGE)
        assertEquals(listOf(MessageType.BONUS_CHANGE), received.map { it.type })

        core.prefs.userSettings.setRestaurantNewsPushesSetting(102L, false)
        // With news pushes turned off for restaurant 102, its NEWS message must not reach the
        // receiver, which keeps only the earlier bonus message.
        send(MessageType.NEWS, 102L)
        assertEquals("pushes of 102 are off", 1, received.size)
    }
}
