/*
 * Describes an order as a Room row in the "orders" table that Jackson can also map, with status
 * and deliveryStatus indexed for lookups.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Entity(tableName = "orders", indices = [Index("status"), Index("deliveryStatus")])
data class Order(
    @PrimaryKey var id: String,
    var code: String = DEFAULT_CODE,
    var visualCode: String = "0",
    var status: OrderStatus = OrderStatus.UNPAYED,
    var comment: String = "",
    var date: Long = 0,
    var restaurantKey: String = "",
    var deliveryStatus: DeliveryStatus = DeliveryStatus.IN_RESTAURANT,
    var draftVersion: Long = 0
) {
    /**
     * Jackson maps this flag under the name isPrePayed, while Room still stores it as a column.
     */
    @JsonProperty("isPrePayed")
    var isPrepaid: Boolean = false

    var uniqueTableId: Long = 0

    /**
     * Kept out of both JSON and the database, so it lives only in memory.
     */
    @JsonIgnore
    @Ignore
    var isStored: Boolean = false

    @Ignore
    var orderConnectionActive: Boolean = false

    // The visual code is shown unless it is the default or blank
    val codeToShow: String
        get() = if (visualCode == DEFAULT_CODE || visualCode.isBlank())
            code else visualCode

    companion object {
        const val DEFAULT_CODE = "0"
    }

    /**
     * Runs after the false initializers above, so every constructed instance starts with both
     * in-memory flags true.
     */
    init {
        isStored = true
        orderConnectionActive = true
    }
}
