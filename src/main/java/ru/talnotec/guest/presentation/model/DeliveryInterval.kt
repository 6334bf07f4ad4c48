/*
 * Hour range of a delivery, from 0 to defaultDeliveryHoursTo by default; nothing checks that
 * fromHour comes before toHour.
 */
package ru.talnotec.guest.presentation.model

data class DeliveryInterval(
    var fromHour: Int = 0,
    var toHour: Int = defaultDeliveryHoursTo
)
