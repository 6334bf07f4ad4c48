/*
 * Converts delivery statuses between Int codes and enum constants for Jackson: toInt writes the
 * code found in enumMap, and fromInt reads a code back, falling back to IN_RESTAURANT.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

enum class DeliveryStatus {
    @JsonEnumDefaultValue IN_RESTAURANT,
    NEW_DELIVERY,
    POSTED,
    COOKING,
    READY,
    SENT,
    REJECT_REQUESTED,
    REJECT_CONFIRMED,
    DELIVERED;

    @JsonValue
    fun toInt() = enumMap.getValueFromMap(this) ?: 0

    companion object {
        /**
         * Codes do not follow declaration order, e.g. REJECT_REQUESTED is 11 and REJECT_CONFIRMED
         * is 8.
         */
        internal val enumMap = mapOf(
            0 to IN_RESTAURANT,
            100 to NEW_DELIVERY,
            1 to POSTED,
            4 to COOKING,
            6 to READY,
            7 to SENT,
            11 to REJECT_REQUESTED,
            8 to REJECT_CONFIRMED,
            9 to DELIVERED
        )
        /**
         * A null or unlisted code, such as 5, gives IN_RESTAURANT.
         */
        @JsonCreator
        @JvmStatic
        fun fromInt(value: Int?) = enumMap[value] ?: IN_RESTAURANT
    }
}
