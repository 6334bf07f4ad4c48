/*
 * A GuestException subtype for payment-request errors, carrying only a message.
 */
package ru.talnotec.guest.core.exception

class PaymentRequestOrderException(message: String) : GuestException(message)
