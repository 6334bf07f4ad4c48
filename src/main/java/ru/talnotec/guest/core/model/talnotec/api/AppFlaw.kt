/*
 * Categories of app shortcomings a review can name, written to JSON as integer codes 0 to 4 and
 * read back through the same enumMap.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import ru.talnotec.guest.core.model.talnotec.entity.getValueFromMap

enum class AppFlaw {
    @JsonEnumDefaultValue OTHER,
    NO_NECESSARY_FUNCTION,
    OBSCURE,
    ERRORS,
    FLAW_USER_INTERFACE; //"Не все языки переведены", "Не все возможности talnotec"

    companion object {
        internal val enumMap = mapOf(
            0 to OTHER,
            1 to NO_NECESSARY_FUNCTION,
            2 to  OBSCURE,
            3 to ERRORS,
            4 to FLAW_USER_INTERFACE
        )
        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?): AppFlaw = enumMap[value] ?: OTHER
    }

    @JsonValue
    fun toInt(): Int = getValueFromMap(enumMap, this) ?: 0
}
