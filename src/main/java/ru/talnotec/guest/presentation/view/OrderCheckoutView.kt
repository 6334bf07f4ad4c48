/*
 * Screen contract for order checkout: it shows the order items and a calculation, and is told
 * either to send the order with a bonus sum or that loading the order failed.
 */
package ru.talnotec.guest.presentation.view

import java.math.BigDecimal
import ru.talnotec.guest.presentation.OrderCheckoutPresenter
import ru.talnotec.guest.presentation.order.model.OrderCalculationPresentation
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation

interface OrderCheckoutView : View{

    fun showOrderItems(items: List<OrderItemPresentation>)

    /**
     * bonusAction's type is nested inside OrderCheckoutPresenter, so this contract depends on that
     * presenter class.
     */
    fun showOrderInfo(orderCalculation: OrderCalculationPresentation,
                       useBonuses: Boolean,
                       bonusAction: OrderCheckoutPresenter.BonusesAction)

    /**
     * bonusSum is the BigDecimal amount of bonuses to apply to the order being sent.
     */
    fun sendOrder(bonusSum: BigDecimal)

    fun onOrderLoadingError()
}
