/*
 * Finds the Int key of a value by scanning the map's entries, or returns null.
 */
package ru.talnotec.guest.core.model.talnotec.entity

fun <T> Map<Int, T>.getValueFromMap(enumValue: T): Int? {
    return this.entries.find { it.value == enumValue }?.key
}

@JvmName("getValueFromMapOf")
fun <T> getValueFromMap(map: Map<Int, T>, enumValue: T): Int? = map.getValueFromMap(enumValue)
