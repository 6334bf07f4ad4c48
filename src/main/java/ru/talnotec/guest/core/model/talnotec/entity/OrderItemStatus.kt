package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class OrderItemStatus {
    VIRTUAL, // виртуально созданное блюдо

    POSTED, // размещено

    TRAKTIR, // во время застолья

    IN_PROGRESS, // готовится на кухне

    MARK_PRINTED, // распечатан чек с пометкой

    COOKED, // приготовлено на кухне

    GIVEN, // выдано

    CANCELED, // отменено

    TRAKTIR_NA, // Застолье не активно

    @JsonEnumDefaultValue
    HIDDEN; // скрытый не показываемый пользователю

    /**
     * This number is what goes into JSON. If the constant has no key in enumMap, 80 (HIDDEN) is
     * used.
     */
    @JsonValue
    fun toInt(): Int {
        return getValueFromMap(enumMap, this) ?: 80
    }

    companion object {
        /**
         * Keys are wire codes with gaps, for example 25 between 20 and 30. Keep them unique, and
         * never renumber an existing code.
         */
        internal val enumMap = mapOf(
            0 to VIRTUAL,
            10 to POSTED,
            20 to TRAKTIR,
            25 to IN_PROGRESS,
            30 to MARK_PRINTED,
            40 to COOKED,
            50 to GIVEN,
            60 to CANCELED,
            70 to TRAKTIR_NA,
            80 to HIDDEN
        )

        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?): OrderItemStatus {
            // Unknown or null codes become HIDDEN, matching the @JsonEnumDefaultValue constant.
            return enumMap[value] ?: HIDDEN
        }
    }
}
