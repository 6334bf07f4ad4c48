/*
 * Shows order items purely through the base binding adapter on item_order_item, with no callback
 * and no overrides.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ItemOrderItemBinding
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

internal class OrderItemsRoAdapter : CollectionBindingAdapter<OrderItemPresentation, ItemOrderItemBinding>(R.layout.item_order_item)
