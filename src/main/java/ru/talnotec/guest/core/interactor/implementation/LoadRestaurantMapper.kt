package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

import ru.talnotec.guest.core.model.talnotec.entity.CommonData
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

internal class LoadRestaurantMapper(
        private val restaurantKey: Long,
        private val interactor: RestaurantsInteractorImpl,
        private val host: String,
        private val restsInBrandKeys: List<Long>
) : Function<Pair<RestaurantInfo, CommonData>, SingleSource<out Boolean>> {

    /**
     * Applies loaded restaurant data if the requested restaurant key and host are still the current ones:
     * loads common data, subscribes to news topics of the brand restaurants and saves brand date,
     * last selected restaurant key, server url, restaurant key and socket params
     * @param it data from server
     * @return SingleSource with result of operation
     */
    override fun apply(it: Pair<RestaurantInfo, CommonData>): SingleSource<out Boolean> {
        val (info, common) = it
        // The connection may have moved to another restaurant or server while the request was in
        // flight; data for a stale key or host is dropped and false is emitted so it never
        // overwrites the newer selection.
        return if (restaurantKey == interactor.prefs.connection.restaurantKey && host == interactor.prefs.connection.serverUrl) {
            interactor.loadCommonData(common)
            // One news topic subscription per restaurant of the brand; an empty list subscribes to
            // nothing.
            restsInBrandKeys.forEach { interactor.messaging.subscribeToNewsTopic(it) }
            interactor.prefs.session.brandDate = common.date
            interactor.prefs.session.lastRestaurant = restaurantKey

            // The connection fields are written only after the guard, so the guard compares
            // against the values that started this load, not the ones from the server response.
            interactor.prefs.connection.serverUrl = info.host
            interactor.prefs.connection.restaurantKey = info.restaurantKey
            interactor.prefs.connection.socketServerUrl = info.socketHost
            interactor.prefs.connection.socketServerPort = info.socketPort

            Single.just(true)
        } else {
            Single.just(false)
        }
    }
}
