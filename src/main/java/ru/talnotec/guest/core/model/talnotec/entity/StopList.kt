/*
 * Room stores one stopList row per product, keyed by productId, which Jackson reads from the JSON
 * property id.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Omitted values default to a zero rest and an inactive entry.
 */
@Entity(tableName = "stopList")
data class StopList(
    @PrimaryKey @JsonProperty("id") var productId: Long,
    var rest: BigDecimal = BigDecimal.ZERO,
    var isActive: Boolean = false
)
