/*
 * Request body carrying order items and specificities for the order with orderId; every field
 * defaults to empty or zero.
 */
package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class AddItemsData (
    val deviceId: String = "",
    val restaurantKey: Long = 0,
    val orderId: String = "",
    val items: List<OrderItem> = listOf(),
    val specificities: List<ItemSpecificity> = listOf()
)
