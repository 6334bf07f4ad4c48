/*
 * Lists socket message kinds; Jackson reads a numeric type through fromInt, which never yields
 * CONNECT or DISCONNECT, so those two arise only from code that builds them directly.
 */
package ru.talnotec.guest.core.model.talnotec.socket

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class MessageType {

    DATA_UPDATED,

    BACK_OFFICE_NOT_AVAILABLE,

    @JsonEnumDefaultValue
    UNKNOWN_SERVER_MESSAGE,

    CONNECT,

    DISCONNECT;

    companion object {

        internal val SERVER_TYPES = mapOf(
            1 to DATA_UPDATED,
            10 to BACK_OFFICE_NOT_AVAILABLE
        )

        @JvmStatic
        @JsonCreator
        fun fromInt(value: Int?): MessageType {
            // Any unmapped or null code, for example 5, becomes UNKNOWN_SERVER_MESSAGE instead of
            // failing.
            return SERVER_TYPES[value] ?: UNKNOWN_SERVER_MESSAGE
        }
    }

}
