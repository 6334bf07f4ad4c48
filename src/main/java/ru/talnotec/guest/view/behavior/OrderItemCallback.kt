/*
 * Handlers for order-item rows: click, delete, count down or up, the Specifs and comment clicks,
 * and connecting an order.
 */
package ru.talnotec.guest.view.behavior

import ru.talnotec.guest.presentation.order.model.OrderItemPresentation

interface OrderItemCallback {
    fun onClick(item: OrderItemPresentation)
    fun onDelete(item: OrderItemPresentation)
    fun onConnectOrder()
    fun onClickSpecifs(item: OrderItemPresentation)
    fun onClickComment(item: OrderItemPresentation)
    fun onDecreaseCount(item: OrderItemPresentation)
    fun onIncreaseCount(item: OrderItemPresentation)
}
