/*
 * Declares how in-app messages are routed to registered receivers, either from a Bundle of extras
 * or as pending messages keyed by a request code.
 */
package ru.talnotec.guest.presentation.messaging

import android.os.Bundle
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage

interface MessageMonitor {

    fun registerReceiver(receiver: MessageReceiver)

    fun unregisterReceiver(receiver: MessageReceiver)

    fun handleMessage(extras: Bundle?)

    fun handlePendingMessage(requestCode: Int, message: InAppMessage, intervalMillis: Long)

    fun removePendingMessage(requestCode: Int)

}
