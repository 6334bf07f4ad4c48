package ru.talnotec.guest.messaging

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.analytics.MessageMonitorImpl
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor

/**
 * Receives the pushes: each one goes to the MessageMonitor as an InAppMessage; a new token is
 * stored in the device preferences.
 */
class GuestFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var messageMonitor: MessageMonitor

    @Inject
    lateinit var prefs: PrefsContract

    override fun onCreate() {
        super.onCreate()
        (application as GuestApp).appComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val message = InAppMessage(
            id = remoteMessage.messageId ?: data[KEY_ID].orEmpty(),
            title = remoteMessage.notification?.title ?: data[KEY_TITLE].orEmpty(),
            body = remoteMessage.notification?.body ?: data[KEY_BODY].orEmpty(),
            type = MessageType.fromInt(data[KEY_TYPE]?.toIntOrNull()),
            host = data[KEY_HOST].orEmpty(),
            newsId = data[KEY_NEWS_ID]?.toLongOrNull() ?: 0,
            restaurantKey = data[KEY_RESTAURANT_KEY]?.toLongOrNull() ?: 0
        )
        messageMonitor.handleMessage(Bundle().apply {
            putParcelable(MessageMonitorImpl.EXTRA_IN_APP_MESSAGE, message)
        })
    }

    override fun onNewToken(token: String) {
        prefs.device.messagingToken = token
    }

    companion object {
        const val KEY_ID = "id"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_TYPE = "type"
        const val KEY_HOST = "host"
        const val KEY_NEWS_ID = "newsId"
        const val KEY_RESTAURANT_KEY = "restaurantKey"
    }
}
