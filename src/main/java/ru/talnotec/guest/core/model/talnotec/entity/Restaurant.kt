/*
 * Room row for one restaurant in the restaurants table, which Jackson fills from JSON.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The primary key is restaurantKey, not an id field. JSON image fills imageUrl, and saleType fills
 * saleTarget, which defaults to RESTAURANT_AND_DELIVERY. Latitude and longitude fall back to 0.0.
 */
@Entity(tableName = "restaurants")
data class Restaurant
(
        var name: String = "",
        var address: String = "",
        var description: String = "",
        var currency: String = "",
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        @PrimaryKey var restaurantKey: Long,
        @JsonProperty("image") var imageUrl: String = "",
        @JsonProperty("saleType") var saleTarget: SaleTarget = SaleTarget.RESTAURANT_AND_DELIVERY,
        var phone: String = "",
        var deliveryBeginTime: Long = 0L,
        var deliveryEndTime: Long = 0L
)
