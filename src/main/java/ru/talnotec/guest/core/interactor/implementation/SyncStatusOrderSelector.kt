/*
 * Combiner that keeps the order and discards the Int from the other source.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.BiFunction

import ru.talnotec.guest.core.model.talnotec.entity.Order

object SyncStatusOrderSelector : BiFunction<Order, Int, Order> {
    override fun apply(t1: Order, t2: Int) = t1
}
