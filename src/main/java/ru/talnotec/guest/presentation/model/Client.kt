/*
 * Mutable client record with an id, a name and two balances, each defaulting to zero or empty.
 */
package ru.talnotec.guest.presentation.model

import java.math.BigDecimal

data class Client(
    var id: Long = 0,
    var name: String = "",
    var accountSum: BigDecimal = BigDecimal.ZERO,
    var accountBonus: BigDecimal = BigDecimal.ZERO
)
