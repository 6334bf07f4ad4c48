package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * productId maps to the JSON key "id". A missing rest becomes zero, and isActive defaults to
 * false.
 */
data class StopList(
    @JsonProperty("id") var productId: Long,
    var rest: BigDecimal = BigDecimal.ZERO,
    var isActive: Boolean = false
)
