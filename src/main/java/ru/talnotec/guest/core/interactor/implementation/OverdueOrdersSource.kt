/*
 * Flattens a list of orders into a Flowable that emits each order in list order for separate
 * handling downstream; an empty list completes at once.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import org.reactivestreams.Publisher

import ru.talnotec.guest.core.model.talnotec.entity.Order

object OverdueOrdersSource : Function<List<Order>, Publisher<out Order>> {

    override fun apply(orders: List<Order>): Publisher<out Order> = Flowable.fromIterable(orders)
}
