/*
 * Reply to getOrderInfo with the order, its items and its specificities. It does not extend
 * BaseResponse, so isFail cannot be used on it.
 */
package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class OrderResponse(
        val order: Order,
        val orderItems: List<OrderItem>,
        val orderSpecificities: List<ItemSpecificity>
)
