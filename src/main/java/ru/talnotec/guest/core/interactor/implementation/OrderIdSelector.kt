/*
 * Three-argument combiner that keeps only the order's id and ignores both integer inputs.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function3

import ru.talnotec.guest.core.model.talnotec.entity.Order

internal object OrderIdSelector : Function3<Order, Int, Int, String> {
    override fun apply(order: Order, first: Int, second: Int): String = order.id
}
