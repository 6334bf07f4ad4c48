/*
 * Ties each order mode to an integer code from 1 to 3 via enumMap, used by Jackson in both
 * directions.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class OrderMode {
    @JsonEnumDefaultValue
    RESTAURANT,
    DELIVERY,
    PICKUP;

    @JsonValue
    fun toInt(): Int {
        // If the lookup yields null, code 1 (RESTAURANT) is written.
        return getValueFromMap(enumMap, this) ?: 1
    }

    companion object {
        internal val enumMap = mapOf(
            1 to RESTAURANT,
            2 to DELIVERY,
            3 to PICKUP
        )

        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?): OrderMode {
            // A null or unlisted code, such as 7, gives RESTAURANT.
            return enumMap[value] ?: RESTAURANT
        }
    }
}
