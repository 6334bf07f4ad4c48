/*
 * Ties order statuses to integer codes for Jackson through enumMap; the codes do not follow
 * declaration order.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class OrderStatus {
    NEW, // новый заказ

    UNPAYED, // не оплаченный

    PAYED, // оплаченный

    PRE_CHECK, // пречек

    @JsonEnumDefaultValue
    REMOVED;  // удаленный

    @JsonValue
    fun toInt(): Int {
        return getValueFromMap(enumMap, this) ?: 3
    }

    companion object {
        /**
         * NEW uses 100 while UNPAYED starts at 0.
         */
        internal val enumMap = mapOf(
            100 to NEW,
            0 to UNPAYED,
            1 to PAYED,
            2 to PRE_CHECK,
            3 to REMOVED
        )

        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?): OrderStatus {
            // A null or unknown code, such as 5, gives UNPAYED, not the REMOVED value that toInt
            // falls back to.
            return enumMap[value] ?: UNPAYED
        }
    }
}
