/*
 * Returns the given restaurant list instance unchanged, typed as an Iterable for use as an Rx
 * Function.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.Restaurant

internal object RestaurantListToIterable : Function<List<Restaurant>, Iterable<Restaurant>> {
    override fun apply(data: List<Restaurant>) = data
}
