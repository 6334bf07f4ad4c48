/*
 * A GuestException subtype raised when a restaurant is not found.
 */
package ru.talnotec.guest.core.exception

class RestaurantNotFoundException(message: String) : GuestException(message)
