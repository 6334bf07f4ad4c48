/*
 * Splits a restaurants response into a brands-and-restaurants pair, the input shape
 * BrandsAndRestaurantsMapper expects; both lists pass through unfiltered.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.api.RestaurantsResponse
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

/**
 * Преобразует объект RestaurantsResponse в пару {бренды, рестораны}
 */
internal object RestaurantsResponseMapper :
        Function<RestaurantsResponse, Pair<List<BrandInfo>, List<RestaurantInfo>>> {
    override fun apply(resp: RestaurantsResponse) = resp.brands to resp.restaurants
}
