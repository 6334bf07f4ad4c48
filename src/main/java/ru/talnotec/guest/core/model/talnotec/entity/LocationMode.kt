/*
 * Converts the one mode to and from its stored int; any unmapped or null int reads back as NEARBY.
 */
package ru.talnotec.guest.core.model.talnotec.entity

/**
 * How the restaurant list uses the location. Stored as 1 for NEARBY.
 */
enum class LocationMode {
    NEARBY;

    fun toInt() = enumMap.getValueFromMap(this) ?: 1

    companion object {
        internal val enumMap = mapOf(
            1 to NEARBY
        )

        @JvmStatic
        fun fromInt(value: Int?) = enumMap[value] ?: NEARBY
    }
}
