/*
 * Rx mapping step that reduces a restaurant to its currency string for code that needs only the
 * currency.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.Restaurant

internal object CurrencyExtractor: Function<Restaurant, String> {
    override fun apply(it: Restaurant): String {
        return it.currency
    }
}
