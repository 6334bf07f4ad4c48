/*
 * Mutable data class for a delivery order in which every property has a default, so DeliveryInfo()
 * gives a blank form with courier delivery, cash payment and no address. It keeps the offered
 * payment and delivery types beside the chosen ones.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType

/**
 * Default toHour of DeliveryInterval, so a new interval runs from hour 0 to hour 23.
 */
internal const val defaultDeliveryHoursTo = 23

data class DeliveryInfo(
    var person: Person = Person(),
    var payment: Payment = Payment(),
    var paymentTypes: List<PaymentType> = emptyList(),
    var address: Address? = null,
    var localizedAddress: String = "",
    var type: DeliveryType = DeliveryType.COURIER,
    var deliveryTypes: List<DeliveryType> = emptyList(),
    var time: Long = 0,
    var deliveryTimeUTC: Long = 0,
    var timeZone: String = "",
    var comment: String = "",
    var deliveryInterval: DeliveryInterval = DeliveryInterval()
)
