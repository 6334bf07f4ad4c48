package ru.talnotec.guest.presentation.order.model

import java.math.BigDecimal

/**
 * Отображаемое представление корзины
 */
data class OrderPresentation(
    var id: String = "",
    var orderCode: String = "",
    var restaurantKey: String = "",
    var productsTotal: BigDecimal = BigDecimal.ZERO,
    var deliveryTotal: BigDecimal = BigDecimal.ZERO,
    var appliedBonuses: BigDecimal = BigDecimal.ZERO,
    var toPayAmount: BigDecimal = BigDecimal.ZERO,
    var currency: String = "",
    var isConnectingRequired: Boolean = false,
    var isSendingRequired: Boolean = false,
    var isPaymentInRestaurantAllowed: Boolean = false,
    var isDelivery: Boolean = false,
    var draftVersion: Long = 0
)
