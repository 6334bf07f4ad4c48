/*
 * Room row keyed by the pair itemId and specId, so each item has at most one row per spec. Jackson
 * reads isActive from JSON but never writes it out.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

@Entity(tableName = "itemSpecificities", primaryKeys = ["itemId", "specId"])
data class ItemSpecificity(
    var itemId: String,
    var specId: Long,
    var sort: Int = 0,
    var count: Int = 1,
    var price: BigDecimal = BigDecimal.ZERO,
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    var isActive: Boolean = true
)
