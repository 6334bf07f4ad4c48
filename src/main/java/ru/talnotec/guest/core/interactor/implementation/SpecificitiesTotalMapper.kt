/*
 * Sums price times count over the specificities whose price passes isPositive; e.g. price 10 with
 * count 2 and price 3 with count 1 give 23, and an empty list gives zero.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.util.isPositive

internal object SpecificitiesTotalMapper: Function<List<ItemSpecificity>, BigDecimal> {
    override fun apply(specifs: List<ItemSpecificity>): BigDecimal {
        return specifs.filter { it.price.isPositive() }
            .fold(BigDecimal.ZERO) { acc, spec ->
                acc + spec.price.multiply(spec.count.toBigDecimal())
            }
    }
}
