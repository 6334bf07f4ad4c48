package ru.talnotec.guest.core.model.talnotec.api

/**
 * Request body for placing an order for payment, tied to a table by tableId.
 */
class AddForPaymentData ( //данные ресторана постановка заказа
    val restaurantKey: Long, // key Ресторана
    val deviceId: String,
    val tableId: Long, // идентификатор стола для атоматического объединения спл стола
    val orderData: OrderData // OrderInfo
)
