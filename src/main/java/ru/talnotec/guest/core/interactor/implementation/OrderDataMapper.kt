/*
 * Combines an order's id and its item list, both captured when the mapper is built, with the item
 * specificities that arrive later in the RxJava stream. The result is a single OrderData value,
 * and the received list is passed through unchanged.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function
import ru.talnotec.guest.core.model.talnotec.api.OrderData
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

private class OrderDataMapper(private val order: Order, private val orderItems: List<OrderItem>)
    : Function<List<ItemSpecificity>, OrderData> {

    override fun apply(t: List<ItemSpecificity>): OrderData {
        return OrderData(order.id, orderItems, t)
    }
}
