/*
 * A GuestException subtype for booking errors, carrying only a message.
 */
package ru.talnotec.guest.core.exception

class BookingException(message: String) : GuestException(message)
