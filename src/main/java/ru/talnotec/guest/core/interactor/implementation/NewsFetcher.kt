/*
 * Turns a restaurant lookup result into a request for one news item. The first restaurant's own
 * host selects the guest API, and NewsExtractor takes the news out of the getNews response.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.exception.RestaurantNotFoundException
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

internal class NewsFetcher(
        private val restaurantKey: Long,
        private val host: String,
        private val impl: RestaurantsInteractorImpl,
        private val newsId: Long
) : Function<List<RestaurantInfo>, SingleSource<News>> {

    override fun apply(data: List<RestaurantInfo>): SingleSource<News> {
        if (data.isEmpty()) {
            // The constructor's host appears only in this message; an empty lookup becomes an
            // error in the Rx chain instead of a request.
            throw RestaurantNotFoundException("Restaurant with key $restaurantKey not found at $host")
        }
        val info = data[0]
        return impl.talnotecApi.getGuestApi(info.host).getNews(newsId).map(NewsExtractor)
    }

}
