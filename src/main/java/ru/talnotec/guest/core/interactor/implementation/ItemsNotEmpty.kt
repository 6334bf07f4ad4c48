/*
 * Predicate that yields true when the order item list has any element.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

object ItemsNotEmpty : Function<List<OrderItem>, Boolean> {
    override fun apply(it: List<OrderItem>): Boolean = !it.isEmpty()
}
