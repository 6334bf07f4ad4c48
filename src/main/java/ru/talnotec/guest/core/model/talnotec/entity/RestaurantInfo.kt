/*
 * Room entity and Jackson model for one restaurant's contact details, location, socket settings
 * and guest bonus data. The image URL is stored and read under the name image.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Rows are keyed by restaurantKey together with host, so one restaurantKey under two hosts gives
 * two rows. The id field is an ordinary column.
 */
@Entity(tableName = "restaurantInfos", primaryKeys = ["restaurantKey", "host"])
data class RestaurantInfo(
    var id: Long = 0,
    var restaurantKey: Long,
    var name: String = "",
    var latitude: String = "",
    var longitude: String = "",
    @ColumnInfo(name = "image") @JsonProperty("image") var imageUrl: String = "",
    var address: String = "",
    var phone: String = "",
    var host: String = "",
    var socketHost: String = "",
    var socketPort: Int = 0,
    var brandId: Long = 0,
    var newsIds: List<Int> = emptyList(),
    var bonuses: Int = 0,
    var clientId: Int = 0,
)
