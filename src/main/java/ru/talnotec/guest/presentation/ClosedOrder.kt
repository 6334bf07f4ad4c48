/*
 * Pairs an optional order with whether it has been reviewed.
 */
package ru.talnotec.guest.presentation

import ru.talnotec.guest.core.model.talnotec.entity.Order

data class ClosedOrder(
    var order: Order? = null,
    var isReviewed: Boolean = false
)
