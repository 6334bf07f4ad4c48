/*
 * Turns each address string into an Address bound to the id of the client given at construction,
 * for use as a mapping function.
 */
package ru.talnotec.guest.core.interactor.implementation

import kotlin.jvm.functions.Function1

import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.Client

internal class ClientAddressMapper(private val client: Client) : Function1<String, Address> {

    override fun invoke(it: String): Address {
        return Address(clientId = client.id, address = it)
    }

}
