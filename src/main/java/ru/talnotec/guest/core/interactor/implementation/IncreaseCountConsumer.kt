/*
 * Consumer that changes the count of one order item by delta, but only when the upstream Boolean
 * is true.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Consumer

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

class IncreaseCountConsumer(private val interactor: OrdersInteractorImpl,
                            private val item: OrderItem,
                            private val delta: BigDecimal) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            // Runs with the interactor as receiver so that changeCountWithDelta resolves in its
            // scope; a false input leaves the item untouched.
            with(interactor) { item.changeCountWithDelta(delta) }
        }
    }
}
