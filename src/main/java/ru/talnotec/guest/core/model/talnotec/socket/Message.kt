/*
 * Holds one socket message; the JSON field "messages" fills info, and the defaults let Jackson
 * build it when fields are absent.
 */
package ru.talnotec.guest.core.model.talnotec.socket

import com.fasterxml.jackson.annotation.JsonProperty

data class Message(
    var type: MessageType = MessageType.UNKNOWN_SERVER_MESSAGE,
    @JsonProperty(value = "messages") var info: String = ""
)
