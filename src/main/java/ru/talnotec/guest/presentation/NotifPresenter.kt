/*
 * Schedules a reminder about an order with unsent items when the app goes to the background. At
 * construction it subscribes to the order total and keeps only whether the unsent item count is
 * above zero. onAppBackgrounded reads that flag and hands a fresh message, with a new id, to the
 * monitor with a five-minute interval. onAppForegrounded removes the pending message only when
 * nothing is left unsent.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.util.MILLIS_IN_MINUTE
import ru.talnotec.util.randomUUID

class NotifPresenter(
	private val context: Context,
	private val dispatcher: Dispatcher,
	private val prefsConnection: PrefsContract.Connection,
	ordersInteractor: OrdersInteractor,
	private val messageMonitor: MessageMonitor
) {

	/**
	 * This stays false until the first order total arrives, so going to the background before then
	 * schedules nothing.
	 */
	private var hasUnsentItems: Boolean = false

	init {
		ordersInteractor.getOrderTotal()
			.map { it.unsentItemsCount > 0 }
			.distinctUntilChanged()
			.subscribe(
				{ hasUnsentItems = it },
				{ dispatcher.log(it) }
			)
	}

	fun onAppBackgrounded() {
		if (hasUnsentItems) {
			// The same request code is removed and then passed to handlePendingMessage, so
			// repeated backgrounding works against a single code.
			messageMonitor.removePendingMessage(PENDING_ORDER_CODE)
			val message = InAppMessage(
				id = randomUUID(),
				title = context.getString(R.string.notification_title_pending_order),
				type = MessageType.PENDING_ORDER,
				restaurantKey = prefsConnection.restaurantKey,
				host = prefsConnection.serverUrl.orEmpty()
			)

			messageMonitor.handlePendingMessage(
				requestCode = PENDING_ORDER_CODE,
				message = message,
				intervalMillis = PENDING_ORDER_NOTIFICATION_TIMEOUT_MILLIS
			)
		}
	}

	fun onAppForegrounded() {
		if (!hasUnsentItems) {
			messageMonitor.removePendingMessage(PENDING_ORDER_CODE)
		}
	}

	companion object {
		private const val PENDING_ORDER_CODE = 100
		/**
		 * Five minutes expressed in milliseconds, passed as intervalMillis.
		 */
		private const val PENDING_ORDER_NOTIFICATION_TIMEOUT_MILLIS = 5 * MILLIS_IN_MINUTE
	}
}
