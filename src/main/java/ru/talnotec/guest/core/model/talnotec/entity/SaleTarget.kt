/*
 * Converts a sale target to and from its integer JSON form through one shared lookup map.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

enum class SaleTarget() {
    UNUSED,
    RESTAURANT,
    DELIVERY,
    @JsonEnumDefaultValue RESTAURANT_AND_DELIVERY;

    /**
     * Writes the map key for this constant, or 3 when getValueFromMap yields null.
     */
    @JsonValue
    fun toInt() = getValueFromMap(enumMap, this) ?: 3

    companion object {
        /**
         * A null value or a number outside the map, such as 7, gives UNUSED.
         */
        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?) = value?.let { enumMap[it] } ?: UNUSED

        /**
         * Both directions read this map, so changing a number changes the JSON form both ways.
         */
        internal val enumMap =
            mapOf(0 to UNUSED, 1 to RESTAURANT, 2 to DELIVERY, 3 to RESTAURANT_AND_DELIVERY)
    }
}
