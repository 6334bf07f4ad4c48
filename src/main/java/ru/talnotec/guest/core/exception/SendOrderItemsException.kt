/*
 * A GuestException subtype for order-item sending errors, with only a message.
 */
package ru.talnotec.guest.core.exception

class SendOrderItemsException(message: String) : GuestException(message)
