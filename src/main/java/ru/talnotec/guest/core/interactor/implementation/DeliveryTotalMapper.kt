/*
 * Rx step that turns a list of delivery price products into an order total by delegating to
 * OrdersInteractorImpl.calculateDeliveryTotal.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderTotal
import ru.talnotec.guest.core.model.talnotec.entity.Product

internal class DeliveryTotalMapper(
    private val impl: OrdersInteractorImpl,
    private val items: List<OrderItem>): Function<List<Product>, OrderTotal> {

    /**
     * The emitted list supplies the prices, while the order items were fixed when the mapper was
     * built.
     */
    override fun apply(it: List<Product>): OrderTotal {
        return impl.calculateDeliveryTotal(items, it)
    }
}
