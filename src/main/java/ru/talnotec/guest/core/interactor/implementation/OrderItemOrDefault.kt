/*
 * Picks the first order item of a list, falling back to the item given at construction when the
 * list is empty.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

internal class OrderItemOrDefault(private val defaultItem: OrderItem):
    Function<List<OrderItem>, OrderItem> {
    override fun apply(it: List<OrderItem>): OrderItem {
        return it.firstOrNull()?: defaultItem
    }
}
