package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.Client

/**
 * Проверяет что у клиента заполнены имя, email и телефон
 */
internal object ClientCompletenessCheck : Function<Client, Boolean> {
    /**
     * All three fields must be non-empty; a single blank field makes the client incomplete.
     */
    override fun apply(client: Client): Boolean =
            client.name.isNotEmpty() &&
                    client.email.isNotEmpty() &&
                    client.phone.isNotEmpty()

}
