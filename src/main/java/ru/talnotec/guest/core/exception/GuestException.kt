/*
 * Open base exception that each exception class shown here extends.
 */
package ru.talnotec.guest.core.exception

open class GuestException(message: String) : Exception(message)
