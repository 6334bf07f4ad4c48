/*
 * A GuestException subtype for common-data request errors, with only a message.
 */
package ru.talnotec.guest.core.exception

class RequestCommonDataException(message: String) : GuestException(message)
