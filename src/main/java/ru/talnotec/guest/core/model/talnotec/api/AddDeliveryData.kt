package ru.talnotec.guest.core.model.talnotec.api

import java.math.BigDecimal

/**
 * Request body for placing a delivery order; merchantPayment true means the order pays off a debt
 * rather than buying items.
 */
class AddDeliveryData ( //данные ресторана постановка заказа
    val restaurantKey: Long, // key Ресторана
    val deviceId: String,
    val orderData: OrderData, // OrderInfo
    val deliveryData: DeliveryData, // OrderInfo
    val merchantPayment: Boolean, //true = оплата задолженности
    val bonusSum: BigDecimal,
    val isDraft: Boolean,
    val draftVersion: Long
)
