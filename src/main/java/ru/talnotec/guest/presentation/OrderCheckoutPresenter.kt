/*
 * Drives the checkout screen. updateOrderInfo loads the order calculation, stores it in
 * calculatedOrder and shows it. The save and spend clicks switch bonusesAction and redraw from the
 * stored calculation. Sending passes maxBonusSum only when bonuses are enabled and SPEND is
 * chosen, and passes zero otherwise. Each bind resets the choice to SAVE.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.order.model.OrderCalculationPresentation
import ru.talnotec.guest.presentation.view.OrderCheckoutView
import ru.talnotec.util.addTo
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class OrderCheckoutPresenter(
	context: Context,
	dispatcher: Dispatcher,
	private val dataBuilder: OrderDataBuilder
) : BasePresenter<OrderCheckoutView>(context, dispatcher) {

	private var useBonuses: Boolean = false
	private var calculatedOrder: OrderCalculationPresentation = OrderCalculationPresentation()

	private var bonusesAction = BonusesAction.SAVE

	override fun onBindView(view: OrderCheckoutView) {
		bonusesAction = BonusesAction.SAVE
	}

	fun onClickSendOrder() {
		// For example, with useBonuses true, SPEND chosen and maxBonusSum 300, the order sends
		// 300. With useBonuses false it sends zero even if SPEND is chosen.
		val spentBonusSum = if (useBonuses && bonusesAction == BonusesAction.SPEND) {
			calculatedOrder.maxBonusSum
		} else {
			BigDecimal.ZERO
		}

		view?.sendOrder(spentBonusSum)
	}

	fun onClickSaveBonuses() {
		bonusesAction = BonusesAction.SAVE
		showOrderInfo()
	}

	fun onClickSpendBonuses() {
		bonusesAction = BonusesAction.SPEND
		showOrderInfo()
	}

	fun updateOrderInfo(view: OrderCheckoutView, orderId: String, draftVersion: Long, useBonuses: Boolean) {
		this.useBonuses = useBonuses

		// Results for another draftVersion are dropped, as are results whose sum, discount and
		// maxBonusSum are all zero. If the source emits nothing for 15 seconds, the timeout ends
		// the stream with an error that reaches onError.
		dataBuilder.getOrderCalculation(orderId)
			.timeout(15L, TimeUnit.SECONDS)
			.filter { it.draftVersion == draftVersion }
			.filter { it.sum.signum() != 0 || it.discount.signum() != 0 || it.maxBonusSum.signum() != 0 }
			.doOnNext { this.calculatedOrder = it }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					// Stop listening for further calculation updates once the result is shown
					autoDisposables.clear()
					showOrderInfo()
				},
				{ onError(it) }
			)
			.addTo(autoDisposables)
	}

	private fun onError(throwable: Throwable) {
		super.handleError(throwable)
		view?.onOrderLoadingError()
	}

	private fun showOrderInfo() {
		view?.showOrderInfo(
			orderCalculation = calculatedOrder,
			useBonuses = useBonuses,
			bonusAction = bonusesAction
		)
	}

	enum class BonusesAction {
		SAVE,
		SPEND
	}
}
