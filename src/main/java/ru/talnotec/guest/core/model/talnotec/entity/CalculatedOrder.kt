/*
 * Room row in table calculatedOrders holding one order's computed sum, discount and maximum bonus
 * sum, keyed by orderId, with a draftVersion number.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "calculatedOrders")
data class CalculatedOrder(
    @PrimaryKey var orderId: String = "",
    var draftVersion: Long = 0L,
    var sum: BigDecimal = BigDecimal.ZERO,
    var discount: BigDecimal = BigDecimal.ZERO,
    var maxBonusSum: BigDecimal = BigDecimal.ZERO
)
