/*
 * Maps log levels to integer codes 3 to 6 in JSON, written through toInt and read back through
 * fromInt.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

import kotlin.jvm.JvmStatic

enum class LogLevel {
    @JsonEnumDefaultValue ERROR, WARNING, INFO, DEBUG;

    // Unknown levels serialize as ERROR's code
    @JsonValue
    fun toInt(): Int = enumMap.getValueFromMap(this) ?: 3

    companion object {
        internal val enumMap: Map<Int, LogLevel> = mapOf(3 to ERROR, 4 to WARNING, 5 to INFO, 6 to DEBUG)

        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?) : LogLevel {
            // A null or unmapped code falls back to ERROR, so fromInt(7) returns ERROR.
            return value?.let { enumMap[it] } ?: ERROR
        }
    }
}
