/*
 * Lets through only socket messages of type DATA_UPDATED or CONNECT; every other message type is
 * rejected.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Predicate

import ru.talnotec.guest.core.model.talnotec.socket.Message
import ru.talnotec.guest.core.model.talnotec.socket.MessageType

internal object UpdateOrConnectPredicate : Predicate<Message> {
    override fun test(msg: Message): Boolean =
            (msg.type == MessageType.DATA_UPDATED) || (msg.type == MessageType.CONNECT)
}
