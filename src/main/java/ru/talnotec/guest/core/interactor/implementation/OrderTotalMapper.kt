/*
 * Computes an order's total from its items, choosing the route by whether OrdersInteractorImpl
 * treats the order as a delivery. For delivery, it reads delivery prices from the menu database
 * and passes them, with the items, to DeliveryTotalMapper. Otherwise it builds the total at once
 * from calcTotal. Either way the caller receives a SingleSource, so the branch can be used in a
 * flatMap.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderTotal

internal class OrderTotalMapper(
    private val impl: OrdersInteractorImpl,
    private val order: Order): Function<List<OrderItem>, SingleSource<OrderTotal>> {

    override fun apply(items: List<OrderItem>): SingleSource<OrderTotal> {
        return if (impl.isDelivery(order)) {
            // first(emptyList()) takes only the first emission so the Single completes; if the
            // source completes without emitting, an empty price list is used.
            impl.database.menuDao().getDeliveryPrices()
                .first(emptyList())
                .map(DeliveryTotalMapper(impl, items))
        } else {
            // No delivery total here; the last field counts items with VIRTUAL status.
            Single.just(OrderTotal(
                impl.calcTotal(items),
                BigDecimal.ZERO,
                items.count { it.status == OrderItemStatus.VIRTUAL }
            ))
        }
    }
}
