/*
 * Turns a scanned QR string into order-connection data: parse reads it as a URI, keeps the raw
 * text, and takes the host as prefix and the "o" parameter as orderId.
 */
package ru.talnotec.guest.core.model.talnotec.api.model

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonIgnore

data class ConnectOrderData (
	@JsonIgnore
	var prefix: String = "",	//хост из данных qr кода
	var restaurantKey: Long = 0,
	var deviceId: String = "",
	var rawData: String = "",	//данные qr кода
	var orderId: String = ""
)
{
	companion object
	{
		private const val PARAM_RESTAURANT	= "r"
		private const val PARAM_ORDER		= "o"
		private const val PARAM_TALNOTEC_KEY	= "k"

		// restaurantKey and deviceId stay at their defaults here; a missing host or order
		// parameter becomes an empty string.
		fun parse(rawData: String): ConnectOrderData
		{
			val uri = Uri.parse(rawData)
			return ConnectOrderData(
				prefix = uri.host ?: "",
				rawData = rawData,
				orderId = uri.getQueryParameter(PARAM_ORDER) ?: ""
			)
		}
	}
}
