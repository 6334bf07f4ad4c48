package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Serialized names differ from property names: date and guestCount.
 */
class BookingData (
    var deviceId: String = "",
    var restaurantKey: Long = 0,

    @JsonProperty ("date")
    var dateUnixSeconds: Long = 0L,// дата бронирования в UTC + смещение можно брать из ofsset в ресторане
    @JsonProperty ("guestCount")
    var guestsCount: Int = 0, // сколько человек стол забронировать
    var phone: String = ""
)
