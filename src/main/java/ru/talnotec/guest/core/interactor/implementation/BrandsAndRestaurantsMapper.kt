/*
 * Builds the same data object as BrandsAndRestaurantsCombiner from an already paired input, such
 * as RestaurantsResponseMapper's output. It tags the result false, so EmptyRestaurantsPredicate
 * never matches it, even when the restaurant list is empty.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

/**
 * Заворачивает список брендов и ресторанов в класс [BrandsAndRestaurantsData]
 */
internal object BrandsAndRestaurantsMapper :
        Function<Pair<List<BrandInfo>, List<RestaurantInfo>>, Pair<BrandsAndRestaurantsData, Boolean>> {
    override fun apply(data: Pair<List<BrandInfo>, List<RestaurantInfo>>) =
            BrandsAndRestaurantsData(
                    brands = data.first,
                    restaurants = data.second
            ) to false
}
