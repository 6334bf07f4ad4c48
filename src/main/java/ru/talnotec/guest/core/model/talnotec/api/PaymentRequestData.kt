package ru.talnotec.guest.core.model.talnotec.api

/**
 * Запрос url на оплату
 */
class PaymentRequestData(
        val deviceId: String = "",
        val restaurantKey: Long = 0L,
        val orderId: String = ""
)
