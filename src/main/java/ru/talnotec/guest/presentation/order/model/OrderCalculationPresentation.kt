/*
 * Carries an order's calculated sum, discount, maximum bonus sum and currency for one draft
 * version, with fields defaulting to zero or empty.
 */
package ru.talnotec.guest.presentation.order.model

import java.math.BigDecimal

data class OrderCalculationPresentation (
    var orderId: String = "",
    var draftVersion: Long = 0,
    var sum: BigDecimal = BigDecimal.ZERO,
    var discount: BigDecimal = BigDecimal.ZERO,
    var maxBonusSum: BigDecimal = BigDecimal.ZERO,
    var currency: String = ""
)
