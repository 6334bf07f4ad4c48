/*
 * A GuestException subtype for connect-order errors, carrying only a message.
 */
package ru.talnotec.guest.core.exception

class ConnectOrderException(message: String) : GuestException(message)
