/*
 * Loads what is needed to open a restaurant found by key. The first lookup result drives both
 * brand-data loading and device registration. BrandAndRegistrationCombiner joins the two results,
 * and the outcome is then paired with that restaurant.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.exception.RestaurantNotFoundException
import ru.talnotec.guest.core.model.talnotec.entity.CommonData
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.util.io

internal class RestaurantLoader(
        private val restaurantKey: Long,
        private val host: String,
        private val impl: RestaurantsInteractorImpl,
        private val clientId: Int?
) : Function<List<RestaurantInfo>, SingleSource<Pair<RestaurantInfo, CommonData>>> {

    override fun apply(data: List<RestaurantInfo>): SingleSource<Pair<RestaurantInfo, CommonData>> {
        // An empty lookup throws RestaurantNotFoundException naming the key and host; when several
        // restaurants match, only data[0] is used.
        if (data.isEmpty()) {
            throw RestaurantNotFoundException("Restaurant with key $restaurantKey not found at $host")
        }
        val info = data[0]

        // zip waits for both calls, and an error from either source or from the combiner ends the
        // Single with that error.
        return Single.zip(
                impl.loadInitialBrandData(info).io(),
                impl.registerDevice(info).io(),
                BrandAndRegistrationCombiner(impl, clientId))
                .map(RestaurantWithData(info))
    }
}
