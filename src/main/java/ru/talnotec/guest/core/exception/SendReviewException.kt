/*
 * A GuestException subtype for review-sending errors, carrying only a message.
 */
package ru.talnotec.guest.core.exception

class SendReviewException(message: String) : GuestException(message)
