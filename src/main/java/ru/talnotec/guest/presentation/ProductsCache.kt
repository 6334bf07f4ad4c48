/*
 * Holds a mutable group id, order mode, title and product list, all starting empty or at defaults.
 */
package ru.talnotec.guest.presentation

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode

class ProductsCache(
        var groupId: Long? = null,
        var orderMode: OrderMode = OrderMode.RESTAURANT,
        var productTitle: String = "",
        var items: List<ProductItem> = emptyList()
)
