package ru.talnotec.guest.core.model.talnotec.api

/**
 * Данные гостя
 */
class PersonData(
        val address: String = "",
        val phone: String = "",
        val name: String = "")
