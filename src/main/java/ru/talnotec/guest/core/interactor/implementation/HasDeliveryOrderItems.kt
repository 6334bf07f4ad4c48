/*
 * Predicate that is true when the list of order items holds at least one entry.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

object HasDeliveryOrderItems : Function<List<OrderItem>, Boolean> {
    override fun apply(it: List<OrderItem>): Boolean = it.isNotEmpty()
}
