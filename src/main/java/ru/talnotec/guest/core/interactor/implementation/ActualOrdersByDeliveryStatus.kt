/*
 * Turns a list of orders into a map keyed by delivery status; when two orders share a status,
 * associateBy keeps the later one.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.Order

object ActualOrdersByDeliveryStatus : Function<List<Order>, Map<DeliveryStatus, Order>> {
    override fun apply(orders: List<Order>) = orders.associateBy { it.deliveryStatus }
}
