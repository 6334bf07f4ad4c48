/*
 * Converts payment kinds to and from integer JSON codes, with CARD_IN_APP as the fallback for null
 * or unknown codes.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class PaymentType {
    CASH,
    CARD,
    @JsonEnumDefaultValue
    CARD_IN_APP;

    companion object {
        /**
         * The same table serves both directions, so fromInt(2) gives CARD.
         */
        internal val enumMap = mapOf(
            1 to CASH,
            2 to CARD,
            3 to CARD_IN_APP
        )

        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?) = enumMap[value] ?: CARD_IN_APP
    }

    @JsonValue
    fun toInt() = enumMap.getValueFromMap(this) ?: 3
}
