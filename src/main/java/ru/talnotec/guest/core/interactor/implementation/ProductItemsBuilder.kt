/*
 * Combines the stop list, order items, cached tags and currency with the products given at
 * construction, yielding one ProductItem per product in the same order.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function4

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.ProductTagItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.StopList

/**
 * Builds [ProductItem] collection from data
 */
internal class ProductItemsBuilder(private val prods: List<Product>)
    : Function4<List<StopList>, List<OrderItem>, List<ProductTagItem>, String, List<ProductItem>> {

    override fun apply(
        stopList: List<StopList>,
        items: List<OrderItem>,
        cachedTags: List<ProductTagItem>,
        currency: String): List<ProductItem> {

        // Each product gets the first stop-list entry with its id, or null if none matches, plus
        // the summed counts of its order items; e.g. counts 1 and 2.5 give 3.5, and no items give
        // zero.
        return prods.map { product -> ProductItem(
            product,
            currency,
            stopList.firstOrNull { it.productId == product.id },
            items
                .filter { it.productId == product.id }
                .map { it.count }
                .fold(BigDecimal.ZERO) { acc, decimal -> acc + decimal },
            cachedTags
        ) }
    }
}
