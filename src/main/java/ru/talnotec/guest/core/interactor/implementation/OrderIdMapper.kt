/*
 * Maps an order to its id, as a plain Kotlin function.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.Order

internal object OrderIdMapper : (Order) -> String {
    override fun invoke(p1: Order): String = p1.id
}
