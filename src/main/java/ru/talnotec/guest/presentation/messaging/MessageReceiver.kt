/*
 * Receives in-app messages one at a time, answering each with a Boolean.
 */
package ru.talnotec.guest.presentation.messaging

import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage

interface MessageReceiver {

    fun onMessageReceived(message: InAppMessage): Boolean

    companion object {
        /**
         * Bundle keys for a message id and for the message itself.
         */
        const val EXTRA_MESSAGE_ID = "extra_in_app_message_id"
        const val EXTRA_MESSAGE = "extra_in_app_message"
    }

}
