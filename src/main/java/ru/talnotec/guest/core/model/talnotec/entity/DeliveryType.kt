/*
 * Converts delivery types between Int codes and constants for Jackson, with COURIER as 1 and
 * PICKUP as 2.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

enum class DeliveryType {
    @JsonEnumDefaultValue COURIER,
    PICKUP;

    @JsonValue
    fun toInt() = enumMap.getValueFromMap(this) ?: 1

    companion object {
        internal val enumMap = mapOf(
            1 to COURIER,
            2 to PICKUP
        )
        /**
         * A null code, or any code other than 1 and 2, decodes as COURIER.
         */
        @JsonCreator
        @JvmStatic
        fun fromInt(value: Int?) = enumMap[value] ?: COURIER
    }
}
