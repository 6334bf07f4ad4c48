/*
 * Lowers each stop-list entry's rest by the total count of ordered items for its product and
 * returns copies of the entries in the same order.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.BiFunction

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.StopList

internal object StopListRestCalculator : BiFunction<List<OrderItem>, List<StopList>, List<StopList>> {
    override fun apply(items: List<OrderItem>, stopList: List<StopList>): List<StopList> {
        // Sums counts per product first; e.g. two items of one product with counts 1 and 2 take 3
        // from its rest, while products with no items keep their rest.
        val productsWithCount = items.groupBy { it.productId }
            .mapValues { (_, items) -> items.fold(BigDecimal.ZERO) { acc, item -> acc + item.count } }

        return stopList.map { it.copy(
            rest = it.rest - (productsWithCount[it.productId]?: BigDecimal.ZERO))
        }
    }
}
