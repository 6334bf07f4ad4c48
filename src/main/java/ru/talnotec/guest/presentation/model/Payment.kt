/*
 * Chosen payment method, cash by default, with changeFrom kept as text that is empty unless set.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.entity.PaymentType

data class Payment(
    var type: PaymentType = PaymentType.CASH,
    var changeFrom: String = ""
)
