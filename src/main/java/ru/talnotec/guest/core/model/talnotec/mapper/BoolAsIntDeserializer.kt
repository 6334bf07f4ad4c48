/*
 * Reads a JSON value as a Boolean, accepting either an integer compared with BooleanToInt.TRUE or
 * a literal true/false; JacksonConfigurator registers it for both boolean types.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.io.IOException

class BoolAsIntDeserializer : JsonDeserializer<Boolean?>() {
    // Integer tokens count as true only when equal to 1
    @Throws(IOException::class, JsonProcessingException::class)
    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): Boolean {
        return if (jp.currentToken === JsonToken.VALUE_NUMBER_INT) {
            jp.intValue == BooleanToInt.TRUE
        } else {
            // For any other token, such as the string "1", booleanValue throws a parse error.
            jp.booleanValue
        }
    }
}
