/*
 * Declares one operation: subscribing to a news topic for a restaurant key.
 */
package ru.talnotec.guest.core.model.talnotec.socket

interface Messaging {
    fun subscribeToNewsTopic(restaurantKey: Long)
}
