/*
 * Response whose CommonData payload is read from the JSON key "brand", plus result fields.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty
import ru.talnotec.guest.core.model.talnotec.entity.CommonData

class CommonDataResponse (
    @JsonProperty("brand")
    val data: CommonData
    ) : BaseResponse()
