/*
 * Lets a host supply a callback object for a requested class, or null.
 */
package ru.talnotec.guest.view.behavior

interface CallbackProvider {

    fun <T> getCallback(callbackClass: Class<T>): T?
}
