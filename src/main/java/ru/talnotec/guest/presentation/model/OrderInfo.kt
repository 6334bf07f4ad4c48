/*
 * Order summary with a total that starts at BigDecimal.ZERO and a flag for unsent items.
 */
package ru.talnotec.guest.presentation.model

import java.math.BigDecimal

data class OrderInfo(var total: BigDecimal = BigDecimal.ZERO,
                     var hasUnsentItems: Boolean = false)
