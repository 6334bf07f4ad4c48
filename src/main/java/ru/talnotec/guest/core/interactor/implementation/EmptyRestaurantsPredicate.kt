package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Predicate

/**
 * Проверяет результат, и возвращает true, если список ресторанов пуст, а флаг равен true
 */
internal object EmptyRestaurantsPredicate : Predicate<Pair<BrandsAndRestaurantsData, Boolean>> {
    /**
     * Both must hold: empty restaurants with a false flag does not match.
     */
    override fun test(t: Pair<BrandsAndRestaurantsData, Boolean>) =
            t.first.restaurants.isEmpty() && t.second
}
