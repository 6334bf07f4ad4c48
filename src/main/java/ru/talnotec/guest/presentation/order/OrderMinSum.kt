/*
 * Pairs a minimum order sum with the currency it is expressed in.
 */
package ru.talnotec.guest.presentation.order

import java.math.BigDecimal

data class OrderMinSum(
    val minSum: BigDecimal,
    val currency: String
)
