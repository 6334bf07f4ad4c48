/*
 * Room stores each Specificity as a row of the specificities table keyed by id, and Jackson fills
 * it from JSON, reading the JSON property saleType into saleTarget.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Every field but id has a default, so an instance can be built from id alone, with price at
 * BigDecimal.ZERO and saleTarget at RESTAURANT_AND_DELIVERY.
 */
@Entity(tableName = "specificities")
data class Specificity(
    @PrimaryKey var id: Long,
    var code: String = "",
    var name: String = "",
    var isGroup: Boolean = true,
    var isOneInGroup: Boolean = true,
    var groupId: Long? = null,
    var gravity: Int = 0,
    var price: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("saleType") var saleTarget: SaleTarget = SaleTarget.RESTAURANT_AND_DELIVERY,
    var isRepeat: Boolean = true,
    var isCommon: Boolean = true,
    var isActive: Boolean = true
)
