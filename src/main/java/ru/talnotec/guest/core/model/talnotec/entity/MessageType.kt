/*
 * Jackson writes each kind through toInt(), which is marked @JsonValue, and reads it back through
 * fromInt(), which is marked @JsonCreator. fromInt maps null and any unmapped int to UNKNOWN.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

/**
 * The kind of a push or in-app message. Serialised as 1 NEWS, 2 BONUS_CHANGE, 3 ORDER_UPDATE,
 * 4 PENDING_ORDER; anything else is UNKNOWN.
 */
enum class MessageType {
    NEWS,
    BONUS_CHANGE,
    ORDER_UPDATE,
    PENDING_ORDER,
    @JsonEnumDefaultValue UNKNOWN;

    @JsonValue
    fun toInt() = enumMap.getValueFromMap(this) ?: 0

    companion object {
        internal val enumMap = mapOf(
            1 to NEWS,
            2 to BONUS_CHANGE,
            3 to ORDER_UPDATE,
            4 to PENDING_ORDER
        )

        @JsonCreator
        @JvmStatic
        fun fromInt(value: Int?) = enumMap[value] ?: UNKNOWN
    }
}
