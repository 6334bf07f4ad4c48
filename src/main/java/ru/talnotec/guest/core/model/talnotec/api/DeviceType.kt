/*
 * Kind of device in an app review, written to JSON as integer codes 1 and 2 and read back through
 * enumMap.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import ru.talnotec.guest.core.model.talnotec.entity.getValueFromMap

enum class DeviceType {
    @JsonEnumDefaultValue SMARTPHONE,
    TABLET;

    companion object {
        internal val enumMap = mapOf(
            1 to SMARTPHONE,
            2 to TABLET
        )
        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?): DeviceType = enumMap[value] ?: SMARTPHONE
    }

    @JsonValue
    fun toInt(): Int = getValueFromMap(enumMap, this) ?: 1
}
