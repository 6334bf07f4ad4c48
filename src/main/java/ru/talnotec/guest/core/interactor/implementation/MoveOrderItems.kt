/*
 * Reassigns every item to toOrderId by changing each one in place, and returns that same list, not
 * a copy; an empty list passes unchanged.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class MoveOrderItems(private val toOrderId: String)
    : Function<List<OrderItem>, List<OrderItem>> {
    override fun apply(items: List<OrderItem>): List<OrderItem> {
        items.forEach {
            it.orderId = toOrderId
        }
        return items
    }
}
