package ru.talnotec.guest.messaging

import com.google.firebase.messaging.FirebaseMessaging
import ru.talnotec.guest.core.model.talnotec.socket.Messaging

/**
 * Subscribes the device to the news pushes of a restaurant through its Firebase topic.
 */
class GuestMessaging : Messaging {

    override fun subscribeToNewsTopic(restaurantKey: Long) {
        FirebaseMessaging.getInstance().subscribeToTopic("$NEWS_TOPIC_PREFIX$restaurantKey")
    }

    companion object {
        const val NEWS_TOPIC_PREFIX = "news_"
    }
}
