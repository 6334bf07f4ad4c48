package ru.talnotec.guest.core.model.talnotec.api

/**
 * Time fields default to 0 and cash to the string "0", meaning no change requested.
 */
class DeliveryData ( // данные доставки
    val deliveryTime: Long = 0L,
    val deliveryTimeUTC: Long = 0L,
    val timeZone: String = "",          // зона, для которого определять время доставки
    val deliveryComment: String = "", // коммент для доставки по умолчанию. может не быть
    val selfDelivery: Boolean = false,                   // если самовывоз
    val cash: String = "0",                              // сколько сдача
    val guestCount: Int =1,
    val personData: PersonData = PersonData()            // данные доставки
)
