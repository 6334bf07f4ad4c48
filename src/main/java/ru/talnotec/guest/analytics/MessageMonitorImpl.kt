/*
 * Delivers in-app messages either to a registered receiver or, when none takes them, as a system
 * notification, and schedules delayed ones with AlarmManager. handleMessage gets its message from
 * one of two sources: a parcel in the extras, which is also stored, or an id looked up in the
 * database. It then checks the user's news push setting for the message's restaurant and offers
 * the message to the newest receiver before falling back to a notification. handlePendingMessage
 * stores the message and sets an alarm whose broadcast carries only the id, which matches the id
 * branch of handleMessage.
 */
package ru.talnotec.guest.analytics

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.reactivex.rxjava3.core.Completable
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.messaging.GuestBroadcastReceiver
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.messaging.MessageReceiver
import ru.talnotec.guest.view.activity.RestaurantsActivity
import ru.talnotec.util.arePermissionsGranted
import ru.talnotec.util.cast
import ru.talnotec.util.currentMillis
import ru.talnotec.util.alarmManager
import ru.talnotec.util.io

class MessageMonitorImpl(
    private val context : Context,
    private val database: GuestDatabase,
    private val prefs   : PrefsContract
) : MessageMonitor {

    /**
     * Insertion-ordered, so lastOrNull is the most recently registered receiver still present;
     * registering the same receiver again keeps its first position.
     */
    private val messageReceivers = mutableSetOf<MessageReceiver>()

    override fun registerReceiver(receiver: MessageReceiver) {
        messageReceivers.add(receiver)
    }

    override fun unregisterReceiver(receiver: MessageReceiver) {
        messageReceivers.remove(receiver)
    }

    override fun handleMessage(extras: Bundle?) {

        // If the parcel is null, handling ends; otherwise the message is stored without waiting
        // for the insert to finish.
        val message = if (extras?.containsKey(EXTRA_IN_APP_MESSAGE) == true) {
            (extras.getParcelable<InAppMessage>(EXTRA_IN_APP_MESSAGE) ?: return)
                .also { putMessage(it) }
        } else {
            // Handling stops silently if neither key is present, if the id is null or if no row
            // matches it.
            if (extras?.containsKey(EXTRA_IN_APP_MESSAGE_ID) != true) return
            extras.getString(EXTRA_IN_APP_MESSAGE_ID)?.run {
                // blockingFirst blocks the calling thread until the DAO emits its first list, and
                // the first row of that list is used.
                database.inAppMessageDao().get(this)
                    .blockingFirst()
                    .firstOrNull()
            } ?: return
        }

        // This check runs after storing, so a parcelled message is saved even when its pushes are
        // turned off.
        if (!prefs.userSettings.areNewsPushesAllowed(message.restaurantKey)) return

        // A receiver that returns true handles the message, and no system notification is posted.
        if (!sendNotification(message)) {
            buildPendingNotification(message)
        }
    }

    private fun buildPendingNotification(message: InAppMessage) {
        // UNKNOWN messages get no tap action; every other type opens RestaurantsActivity with the
        // whole message as an extra.
        var notificationIntent: Intent? = when (message.type) {
            MessageType.UNKNOWN -> null
            else -> {
                Intent(context, RestaurantsActivity::class.java)
                    .putExtra(EXTRA_IN_APP_MESSAGE, message)
            }
        }
        // Types other than news and pending order use the restaurant key as the channel id, so
        // restaurant 42 posts to channel "42".
        val (channel, icon) = when (message.type) {
            MessageType.NEWS          -> CHANNEL_NEWS to R.drawable.ic_stat_news
            MessageType.PENDING_ORDER -> CHANNEL_PENDING_ORDER to R.drawable.ic_stat_service
            MessageType.BONUS_CHANGE  -> message.restaurantKey.toString() to R.drawable.ic_stat_bonus
            else -> message.restaurantKey.toString() to R.drawable.ic_stat_restaurant
        }
        // Channels exist only from Android O. Creating one whose id already exists does not fail
        // and keeps the user's settings for it. Every channel gets the same name and a description
        // filled in with the restaurant key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.notify_channel_name)
            val channelDescr = context.getString(
                R.string.notify_channel_descr,
                message.restaurantKey.toString()
            )
            val notificationChannel = NotificationChannel(
                channel,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = channelDescr
                enableLights(true)
                lightColor = Color.GREEN
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)!!
                .cast<NotificationManager>()
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val builder = NotificationCompat.Builder(context, channel)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setAutoCancel(true)
            .setSmallIcon(icon)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))

        notificationIntent?.run {
            // Request code 0 with FLAG_UPDATE_CURRENT resolves to the same PendingIntent for every
            // message, so its extras are replaced by the latest message; from Android S the
            // mutability flag must be given.
            val pi = PendingIntent.getActivity(
                context, 0, this,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.setContentIntent(pi)
        }

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // отправляем уведомление
        val notificationManager = NotificationManagerCompat.from(context)
        // Without POST_NOTIFICATIONS granted, the notification is dropped.
        if (context.arePermissionsGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            notificationManager.notify(NOTIFICATION_DEFAULT_ID, builder.build())
        }
    }

    private fun putMessage(message: InAppMessage) {
        // The result is not awaited; with no error callback, a failed insert goes to
        // RxJavaPlugins' error handler.
        Completable.fromCallable { database.inAppMessageDao().insert(message) }
            .io()
            .subscribe()
    }

    /**
     * UNKNOWN messages are never offered to receivers. Otherwise only the most recently registered
     * receiver is asked, and having no receiver counts as not handled.
     */
    private fun sendNotification(message: InAppMessage): Boolean =
        when (message.type) {
            MessageType.UNKNOWN -> false
            else -> messageReceivers.lastOrNull()?.onMessageReceived(message) ?: false
        }

    override fun handlePendingMessage(
        requestCode: Int,
        message: InAppMessage,
        intervalMillis: Long
    ) {
        // A receiver that takes the message now means nothing is stored or scheduled.
        if (sendNotification(message)) return
        putMessage(message)
        // RTC counts wall-clock time and does not wake the device, so intervalMillis 60000 fires
        // about a minute later; a later call with the same requestCode replaces this alarm's id
        // extra.
        context.alarmManager.set(
            AlarmManager.RTC,
            currentMillis() + intervalMillis,
            PendingIntent.getBroadcast(
                context, requestCode, Intent(context, GuestBroadcastReceiver::class.java)
                    .putExtra(EXTRA_IN_APP_MESSAGE_ID, message.id),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /**
     * The alarm is matched by requestCode and receiver component, not by extras, so this cancels
     * the alarm that handlePendingMessage set with the same code.
     */
    override fun removePendingMessage(requestCode: Int) {
        context.alarmManager
            .cancel(
                PendingIntent.getBroadcast(
                    context, requestCode, Intent(context, GuestBroadcastReceiver::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
    }

    companion object {
        const val EXTRA_IN_APP_MESSAGE_ID = "extra_in_app_message_id"
        const val EXTRA_IN_APP_MESSAGE = "extra_in_app_message"

        /**
         * Every notification posted here uses this id, so a new one replaces the one already
         * shown.
         */
        const val NOTIFICATION_DEFAULT_ID = 1

        /**
         * Fixed channel ids for news and pending orders; the other types use the restaurant key as
         * the channel id.
         */
        const val CHANNEL_NEWS = "news"
        const val CHANNEL_PENDING_ORDER = "pendingOrder"
    }

}
