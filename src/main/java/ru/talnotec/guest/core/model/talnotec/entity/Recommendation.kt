/*
 * Room row for the recommendations table that pairs two product ids under its own id.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson fills productId from JSON menuItemId and recProductId from recMenuItemId.
 */
@Entity(tableName = "recommendations")
data class Recommendation
(
        @PrimaryKey var id: Long,
        @JsonProperty("menuItemId") var productId: Long = 0L,
        @JsonProperty("recMenuItemId") var recProductId: Long = 0,
        var isActive: Boolean = true
)
