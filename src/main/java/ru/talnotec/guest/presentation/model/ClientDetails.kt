/*
 * Mutable client profile with balances, where name, phone, email and birthday each have a paired
 * editable flag that defaults to true.
 */
package ru.talnotec.guest.presentation.model

import java.math.BigDecimal

/**
 * Unlike Client, the id here is a string, and birthday is a nullable Long that stays null until
 * set.
 */
data class ClientDetails(
    var id: String = "",
    var name: String = "",
    var isNameEditable: Boolean = true,
    var phone: String = "",
    var isPhoneEditable: Boolean = true,
    var email: String = "",
    var isEmailEditable: Boolean = true,
    var birthday: Long? = null,
    var isBirthdayEditable: Boolean = true,
    var discount: String = "",
    var bonuses: String = "",
    var accountSum: BigDecimal = BigDecimal.ZERO,
    var accountBonus: BigDecimal = BigDecimal.ZERO,
    var accountCredit: BigDecimal = BigDecimal.ZERO,
    var restoreAvailable: Boolean = false )
