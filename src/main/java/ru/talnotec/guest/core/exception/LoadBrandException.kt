/*
 * A GuestException subtype for brand-loading errors, carrying only a message.
 */
package ru.talnotec.guest.core.exception

class LoadBrandException(message: String) : GuestException(message)
