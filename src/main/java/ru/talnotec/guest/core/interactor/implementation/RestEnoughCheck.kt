package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.StopList

/**
 * Returns true if the stop list rest of the product covers the delta,
 * or if the product is not in the stop list
 */
class RestEnoughCheck(private val productId: Long,
                      private val delta: BigDecimal
) : Function<List<StopList>, Boolean> {
    /**
     * A product missing from the stop list counts as unlimited.
     */
    override fun apply(stopList: List<StopList>): Boolean {
        val stopListItem = stopList.firstOrNull { it.productId == productId }
        // Exact rest is enough: rest 2 with delta 2 gives 0, which passes; delta 2.5 gives -0.5,
        // which fails.
        return if (stopListItem != null) stopListItem.rest.subtract(delta) >= BigDecimal.ZERO
        else true
    }
}
