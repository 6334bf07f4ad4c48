/*
 * A GuestException subtype for service-request errors, carrying only a message.
 */
package ru.talnotec.guest.core.exception

class SendServiceRequestException(message: String) : GuestException(message)
