/*
 * A GuestException subtype for device-registration errors, with only a message.
 */
package ru.talnotec.guest.core.exception

class RegisterDeviceException(message: String) : GuestException(message)
