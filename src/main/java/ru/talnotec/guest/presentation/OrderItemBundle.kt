/*
 * Groups a product, its order item and that item's specificities in one mutable holder.
 */
package ru.talnotec.guest.presentation

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product

data class OrderItemBundle (var product: Product, var orderItem: OrderItem, var specifs: List<ItemSpecificity>)
