/*
 * Holds two order-review ratings that default to zero. Their constructor parameters are bound to
 * speedService and dishesQuality.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

class OrderCriteria (
        @param:JsonProperty("speedService") var service: BigDecimal = BigDecimal.ZERO,
        @param:JsonProperty("dishesQuality") var kitchen: BigDecimal = BigDecimal.ZERO
        )
