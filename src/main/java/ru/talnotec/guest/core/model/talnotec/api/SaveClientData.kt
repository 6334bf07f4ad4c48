/*
 * Request body pairing a device and restaurant key with client details, which serialize under
 * clientData.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty

class SaveClientData (
	val deviceId: String,
	val restaurantKey: Long,
	@JsonProperty("clientData")
	val clientInfo: ClientInfo
)
