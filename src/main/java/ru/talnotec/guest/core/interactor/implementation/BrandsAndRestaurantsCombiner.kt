/*
 * Wraps the brand and restaurant lists in one data object tagged true. EmptyRestaurantsPredicate
 * only matches pairs that carry this true flag together with an empty restaurant list.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.BiFunction

import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

/**
 * Собирает полученные бренды/информацию о ресторанах в одну структуру, с флагом true
 */
internal object BrandsAndRestaurantsCombiner : BiFunction<List<BrandInfo>, List<RestaurantInfo>,
        Pair<BrandsAndRestaurantsData, Boolean>> {
    override fun apply(brands: List<BrandInfo>, restaurants: List<RestaurantInfo>) =
            BrandsAndRestaurantsData(
                    brands = brands,
                    restaurants = restaurants
            ) to true
}
