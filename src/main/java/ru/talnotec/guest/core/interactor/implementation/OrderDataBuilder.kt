/*
 * Builds the OrderData request body from the order id and items fixed at construction plus the
 * item specificities emitted by the stream; the items are passed through as given.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.api.OrderData
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class OrderDataBuilder(private val orderId: String, private val itemsWithDeliveryPrice: List<OrderItem>)
    : Function<List<ItemSpecificity>, OrderData> {
    override fun apply(specifs: List<ItemSpecificity>) =
            OrderData(orderId, itemsWithDeliveryPrice, specifs)
}
