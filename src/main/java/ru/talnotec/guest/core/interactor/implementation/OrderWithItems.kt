/*
 * Pairs an order captured at construction with the item list emitted later, so the next stream
 * step receives both together.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

private class OrderWithItems(private val order: Order)
    : Function<List<OrderItem>, Pair<Order, List<OrderItem>>> {

    override fun apply(t: List<OrderItem>): Pair<Order, List<OrderItem>> {
        return Pair(order, t)
    }

}
