/*
 * Pairs each emitted product with the one order item captured at construction, so the item and its
 * product travel downstream together.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product

internal class ItemWithProductMapper(
    private val orderItem: OrderItem): Function<Product, Pair<OrderItem, Product>> {

    override fun apply(product: Product): Pair<OrderItem, Product> {
        return Pair(orderItem, product)
    }
}
