package ru.talnotec.guest.core.model.talnotec.entity

import java.math.BigDecimal

/**
 * Every property has a default, so a no-argument constructor exists and a missing amount reads as
 * zero.
 */
data class CalculatedOrder(
    var orderId: String = "",
    var draftVersion: Long = 0L,
    var sum: BigDecimal = BigDecimal.ZERO,
    var discount: BigDecimal = BigDecimal.ZERO,
    var maxBonusSum: BigDecimal = BigDecimal.ZERO
)
