/*
 * Exposes incoming server messages as a Flowable stream for subscribers.
 */
package ru.talnotec.guest.core.model.talnotec.socket

import io.reactivex.rxjava3.core.Flowable

interface ServerConnector {

    fun observeMessages(): Flowable<Message>

}
