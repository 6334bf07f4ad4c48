/*
 * Returns a one-element Flowable that pairs the order fixed at construction with the item list it
 * receives, so each order travels downstream together with its own items.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import org.reactivestreams.Publisher

import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class OverdueOrderWithItems(private val order: Order)
    : Function<List<OrderItem>, Publisher<out Pair<Order, List<OrderItem>>>> {
    override fun apply(items: List<OrderItem>): Publisher<out Pair<Order, List<OrderItem>>> =
            Flowable.just(order to items)
}
