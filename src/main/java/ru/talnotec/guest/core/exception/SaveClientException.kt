/*
 * A GuestException subtype for client-saving errors, carrying only a message.
 */
package ru.talnotec.guest.core.exception

class SaveClientException(message: String) : GuestException(message)
