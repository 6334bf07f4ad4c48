/*
 * Holds the order's sums and unsent item count; getTotal adds products and delivery, e.g. 450 +
 * 150 = 600.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import java.math.BigDecimal

data class OrderTotal(var productsTotal: BigDecimal = BigDecimal.ZERO, var deliveryTotal: BigDecimal = BigDecimal.ZERO, var unsentItemsCount: Int = 0){
    fun getTotal() = productsTotal + deliveryTotal
}
