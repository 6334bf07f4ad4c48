/*
 * Screen contract for orders history: it lists past orders, shows the products of one order, and
 * opens the item editor for a product id.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.Order

interface OrdersHistoryView : View {

    fun showHistoryList(history: List<Order>)

    fun showHistoryProducts(order: Order, products: List<ProductItem>)

    fun showItemEditor(productId: Long)
}
