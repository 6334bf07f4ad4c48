/*
 * Picks the first client from a list; an empty list yields a placeholder Client with id 0.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.Client

internal object FirstClientOrEmpty : Function<List<Client>, Client> {
    override fun apply(t: List<Client>): Client = t.firstOrNull() ?: Client(id = 0)
}
