/*
 * Integer codes for true and false, shared by the boolean serializer and deserializer.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

object BooleanToInt {
    val TRUE = 1
    val FALSE = 0
}
