/*
 * Writes each Boolean as the JSON number BooleanToInt.TRUE or FALSE, so true becomes 1 and false
 * becomes 0, which is the form BoolAsIntDeserializer reads back to the same value.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import java.io.IOException

class BoolAsIntSerializer : JsonSerializer<Boolean>() {
    @Throws(IOException::class, JsonProcessingException::class)
    override fun serialize(value: Boolean,
                           jgen: JsonGenerator,
                           provider: SerializerProvider) {
        jgen.writeNumber(if (value) BooleanToInt.TRUE else BooleanToInt.FALSE)
    }
}
