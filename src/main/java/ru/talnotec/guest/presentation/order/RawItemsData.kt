/*
 * Groups order items, their restaurant, products, stop lists and item specificities into one
 * immutable value so they travel together.
 */
package ru.talnotec.guest.presentation.order

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity

data class RawItemsData(
    val orderItems: List<OrderItem>,
    val restaurant: Restaurant,
    val products: List<Product>,
    val stopList: List<StopList>,
    val specifs: List<PresentationItemSpecificity>
)
