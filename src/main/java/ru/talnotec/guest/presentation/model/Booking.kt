/*
 * Mutable booking state; the default time is now with minutes zeroed, so 14:37:12 becomes
 * 14:00:12.
 */
package ru.talnotec.guest.presentation.model

import org.threeten.bp.LocalDateTime

data class Booking(
    var personsCount: String = "1",
    var phoneNumber: String = "",
    var dateTime: LocalDateTime = LocalDateTime.now().withMinute(0)
)
