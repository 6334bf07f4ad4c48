/*
 * Pairs the order items captured at construction with the product list that arrives in the stream,
 * so both reach the next step together.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product

class ItemsWithProducts(private val items: List<OrderItem>)
    : Function<List<Product>, Pair<List<OrderItem>, List<Product>>> {
    override fun apply(it: List<Product>): Pair<List<OrderItem>, List<Product>> =
            items to it
}
