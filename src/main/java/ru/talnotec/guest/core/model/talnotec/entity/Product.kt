/*
 * Holds one menu entry both as a row of the Room table menu and as an object mapped to and from
 * JSON by Jackson.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Every property except id has a default, so a Product can be built from an id alone, and no two
 * rows can share an id. Room needs type converters for the BigDecimal, List<Long> and SaleTarget
 * columns. In JSON, saleTarget is read and written under the key saleType.
 */
@Entity(tableName = "menu")
data class Product (
    @PrimaryKey var id: Long,
    var code: String = "",
    var name: String = "",
    var sort: Int = 0,
    var isGroup: Boolean = false,
    var groupId: Long? = null,
    var description: String = "",
    var specGroupId: Long? = null,
    var gravityMin: Int = 0,
    var gravityMax: Int = 0,
    var unit: String = "",
    var isUnitsGroup: Boolean = false,
    var multiplicity: BigDecimal = BigDecimal.ZERO,
    var isInRoot: Boolean = false,
    var weight: String = "",
    var isSeparatePos: Boolean = false,
    var isRequestQuantity: Boolean = false,
    var price: BigDecimal = BigDecimal.ZERO,
    var imageUrl: String = "",
    var previewUrl: String = "",
    var tagIds: List<Long> = emptyList(),
    var isActive: Boolean = false,
    var isHidden: Boolean = false,
    @JsonProperty("saleType")
    var saleTarget: SaleTarget = SaleTarget.RESTAURANT_AND_DELIVERY,
    var isDeliveryItem: Boolean = false,
    var priceFrom: BigDecimal = BigDecimal.ZERO,
    var priceTo: BigDecimal = BigDecimal.ZERO,
    var rating: BigDecimal = BigDecimal.ZERO,
) {
    @Ignore
    var isFavorite: Favorite? = null
}
