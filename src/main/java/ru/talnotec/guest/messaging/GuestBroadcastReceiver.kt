/*
 * Injects itself from the application's component on each delivery, then passes the intent's
 * extras to the MessageMonitor.
 */
package ru.talnotec.guest.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.presentation.messaging.MessageMonitor

/**
 * The target of the pending-order alarm: hands the message it carries to the MessageMonitor.
 */
class GuestBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var messageMonitor: MessageMonitor

    /**
     * Injection must come first, because messageMonitor is lateinit; extras are passed as is and
     * are null when the intent carries none.
     */
    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as GuestApp).appComponent.inject(this)
        messageMonitor.handleMessage(intent.extras)
    }
}
