/*
 * A Kotlin predicate that accepts an order only when its status is OrderStatus.PAYED.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus

internal object PayedOrderFilter : (Order) -> Boolean {
    override fun invoke(p1: Order): Boolean = p1.status == OrderStatus.PAYED
}
