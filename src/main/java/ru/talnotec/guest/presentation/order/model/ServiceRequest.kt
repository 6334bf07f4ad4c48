package ru.talnotec.guest.presentation.order.model

/**
 * Отображаемый запрос на обслуживание
 */

data class ServiceRequest(
    var id: Long = 0,
    var name: String = ""
)
