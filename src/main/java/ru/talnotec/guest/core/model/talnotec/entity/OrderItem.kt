/*
 * Room entity stored in table "orderItems" that Jackson also maps to and from JSON. Fields marked
 * WRITE_ONLY are read from incoming JSON but left out of output, and productId appears in JSON
 * under the name "menuId".
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Status is an integer code in JSON, read through OrderItemStatus.fromInt, so an unknown code
 * becomes HIDDEN; the default is VIRTUAL.
 */
@Entity(tableName = "orderItems")
data class OrderItem(
    @PrimaryKey var id: String,
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    var orderId: String = "",
    @JsonProperty(value = "menuId")
    var productId: Long = 0,
    var sort: Long = 0,
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    var course: Int = 0,
    var price: BigDecimal = BigDecimal.ZERO,
    var count: BigDecimal = BigDecimal.ZERO,
    var total: BigDecimal = BigDecimal.ZERO,
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    var date: Long = 0,
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    var guestCode: Int = 0,
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    var status: OrderItemStatus = OrderItemStatus.VIRTUAL,
    var comment: String = "",
    var reason: String = "",
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    var isActive: Boolean = true
)
