package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue
import ru.talnotec.guest.core.model.talnotec.entity.getValueFromMap

enum class ResponseResult
{
	// Jackson falls back to SUCCESS for unknown names when the default-value feature is enabled.
	@JsonEnumDefaultValue
    SUCCESS,
    MISSED_PARAMETERS,
    WRONG_PARAMETERS,
    HANDLING_ERROR,
    AUTHORIZATION_ERROR,
    NO_CONNECTION,
    LOGICAL_ERROR,          //логическая ошибка
    INTERNAL_ERROR;         //внутренняя ошибка

	companion object
	{
		// Codes after 0 are powers of two, but each value maps to exactly one constant, so
		// combined codes like 3 are not decoded.
		internal val enumMap = mapOf(
			0 to SUCCESS,
			1 to MISSED_PARAMETERS,		//недостаточно параметров
			2 to WRONG_PARAMETERS,		//неправильные параметры
			4 to HANDLING_ERROR,
			8 to AUTHORIZATION_ERROR,
			16 to NO_CONNECTION,
			32 to LOGICAL_ERROR,
			64 to INTERNAL_ERROR)

		// Unknown codes and null both map to INTERNAL_ERROR, so an unrecognized server result is
		// read as a failure.
		@JsonCreator
		@JvmStatic
		fun fromInt(value: Int?): ResponseResult = enumMap[value] ?: INTERNAL_ERROR
	}

	// Serializes as the map key, e.g. AUTHORIZATION_ERROR becomes 8; 0 if missing.
	@JsonValue
	fun toInt() = enumMap.getValueFromMap(this) ?: 0
}
