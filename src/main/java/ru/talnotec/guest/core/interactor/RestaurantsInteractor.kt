/*
 * Declares the restaurant, client and brand contract. Loading a restaurant yields a
 * Single<Boolean>. Client, address, news, guest id and booking availability are read as Flowable
 * streams, while saving and deleting return Completable or Single results. Several settings and
 * identifiers come back synchronously as String or Boolean. Brand and restaurant lists are fetched
 * from the API as a Single Pair and read from storage as a Flowable.
 */
package ru.talnotec.guest.core.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import java.math.BigDecimal

import kotlin.Pair

import org.threeten.bp.LocalDateTime

import ru.talnotec.guest.core.interactor.implementation.BrandsAndRestaurantsData
import ru.talnotec.guest.core.model.talnotec.api.AppFlaw
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.GuestId
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork

interface RestaurantsInteractor {
    /**
     * clientId is a nullable Int, so a restaurant can be loaded without a client id;
     * restsInBrandKeys passes the other restaurant keys as a list.
     */
    fun loadRestaurant(
        restaurantKey: Long,
        host: String,
        clientId: Int?,
        restsInBrandKeys: List<Long>
    ): Single<Boolean>

    fun isNewClient(client: Client): Boolean

    fun restoreClient(email: String): Single<BaseResponse>

    fun saveClient(client: Client): Completable

    fun getGuestId(): Flowable<GuestId>

    fun isAccountFilledIn(): Flowable<Boolean>

    fun checkPushSettingsForRestaurant(): Boolean

    fun setNewsPushNotificationsSetting(allowed: Boolean)

    fun getDeveloperMail(): String

    fun getPrivacyPolicyUrl(): String

    /**
     * Returns a Single<Long> that emits once, carrying a Long result for the saved address.
     */
    fun saveAddress(address: Address): Single<Long>

    fun getClientLastAddress(clientId: Long): Flowable<Address>

    fun getClientAddresses(clientId: Long): Flowable<List<Address>>

    fun deleteAddress(address: Address): Completable

    fun getClient(): Flowable<Client>

    fun getRestaurant(): Flowable<Restaurant>

    fun isBookingAvailable(): Flowable<Boolean>

    fun book(bookingDate: LocalDateTime, guestsCount: Int, phoneNumber: String): Completable

    fun observeClosingOrder(): Flowable<Order>

    /**
     * Returns nothing and completes synchronously; observers read the selected mode through
     * getOrderMode.
     */
    fun selectOrderMode(orderMode: OrderMode)

    fun getOrderMode(): Flowable<OrderMode>

    fun getAppId(): String

    fun getAppIntentId(): String

    fun getBrandsAndRestaurants(): Flowable<BrandsAndRestaurantsData>

    /**
     * Fetches one news item from the API for an explicit restaurant key and host.
     * getCurrentRestaurantNews instead streams a news item for the current restaurant.
     */
    fun getNewsFromApi(
        restaurantKey: Long,
        host: String,
        newsId: Long
    ): Single<News>

    fun getCurrentRestaurantNews(newsId: Long): Flowable<News>

    fun getCurrentRestaurantNewsList(): Flowable<List<News>>

    fun getAllNews(): Flowable<List<News>>

    fun markNewsRead(): Completable

    /**
     * In the Pair, first holds the BrandInfo list and second holds the RestaurantInfo list.
     */
    fun getRestaurantsFromApi(): Single<Pair<List<BrandInfo>, List<RestaurantInfo>>>

    fun getStoredRestaurant(): Flowable<List<RestaurantInfo>>

    fun getSocialNetworks(): Flowable<List<SocialNetwork>>

    fun sendAppReview(rating: BigDecimal, reviews: List<AppFlaw>, comment: String): Completable

    /**
     * Returns a stream, like getGuestId, but under a separate method.
     */
    fun generateGuestIds(): Flowable<GuestId>
}
