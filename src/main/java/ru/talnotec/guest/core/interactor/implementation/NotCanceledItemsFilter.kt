/*
 * Rx mapping step that drops order items with CANCELED status; items with any other status pass in
 * their original order.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus

/**
 * Select not canceled order items
 */
internal object NotCanceledItemsFilter: Function<List<OrderItem>, List<OrderItem>> {
    override fun apply(orderItems: List<OrderItem>): List<OrderItem> {
        return orderItems.filter { it.status != OrderItemStatus.CANCELED }
    }
}
