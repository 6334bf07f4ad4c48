/*
 * Pairs the restaurant it was built with and the common data taken from a response, giving the
 * Pair that RestaurantLoader emits.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.api.CommonDataResponse
import ru.talnotec.guest.core.model.talnotec.entity.CommonData
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

internal class RestaurantWithData(
        private val restaurant: RestaurantInfo
) : Function<CommonDataResponse, Pair<RestaurantInfo, CommonData>> {
    override fun apply(resp: CommonDataResponse) = restaurant to resp.data
}
