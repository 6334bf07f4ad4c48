/*
 * Runs the restaurant use cases over three sources: the remote guest API, the local database and
 * the preference groups. loadRestaurant writes the chosen restaurant's key and server URL to the
 * connection preferences, and most other methods read that key when called to address their
 * requests and queries. Server data reaches loadCommonData, which rewrites the brand tables in one
 * transaction and copies flags into the session preferences; the database Flowables then emit to
 * observers. From construction on, a socket subscription refetches the brand data from the stored
 * brandDate whenever the server reports an update or a reconnect.
 */
package ru.talnotec.guest.core.interactor.implementation

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.exception.LoadBrandException
import ru.talnotec.guest.core.exception.SaveClientException
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.AppFlaw
import ru.talnotec.guest.core.model.talnotec.api.AppReviewData
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.BookingData
import ru.talnotec.guest.core.model.talnotec.api.ClientInfo
import ru.talnotec.guest.core.model.talnotec.api.CommonDataResponse
import ru.talnotec.guest.core.model.talnotec.api.RecoveryClientData
import ru.talnotec.guest.core.model.talnotec.api.RegDeviceResponse
import ru.talnotec.guest.core.model.talnotec.api.RegisterData
import ru.talnotec.guest.core.model.talnotec.api.SaveClientData
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.isFail
import ru.talnotec.guest.core.model.talnotec.api.model.ClientData
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.CommonData
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.GuestId
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.core.model.talnotec.socket.Messaging
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.util.io

/**
 * dispatcher, prefs, messaging and talnotecApi are internal rather than private, so other code in
 * the module can reach them. The class also passes itself to helpers such as RestaurantLoader,
 * UpdateRestaurantConsumer and ErrorLoggingPredicate.
 */
class RestaurantsInteractorImpl(
    internal val dispatcher: Dispatcher,
    internal val prefs: PrefsContract,
    private val serverConnector: ServerConnector,
    private val crypto: Crypto,
    internal val messaging: Messaging,
    internal val talnotecApi: TalnotecApi,
    private val database: GuestDatabase,
    private val context: Context
) : RestaurantsInteractor {

    companion object {
        const val DEVELOPER_MAIL = "guest@server.example"
        const val PRIVACY_POLICY_URL = "https://server.example/privacy/"
        /**
         * Debounce window for getBrandsAndRestaurants: database emissions that arrive closer
         * together than 100 ms collapse into the last one.
         */
        private const val DB_SETTLE_MILLIS = 100L
    }

    /**
     * The subscription is made here and its Disposable is not kept. concatMapMaybe runs one fetch
     * at a time, in message order, and a restaurant key of 0 sends no request. A fetch error that
     * ErrorLoggingPredicate accepts ends only that fetch; one it rejects reaches the outer error
     * handler, which logs it and ends the subscription.
     */
    init {
        // A data update or a (re)connection of the socket brings the brand data again, from the
        // date of the last one.
        serverConnector.observeMessages()
            .filter(UpdateOrConnectPredicate)
            .map { prefs.connection.restaurantKey }
            .filter { it != 0L }
            .concatMapMaybe { restaurantKey ->
                talnotecApi.guestApi
                    .getCommonData(restaurantKey, prefs.session.brandDate, language(), prefs.device.deviceId)
                    .map(CommonDataExtractor)
                    .doOnSuccess(UpdateRestaurantConsumer(restaurantKey, this))
                    .toMaybe()
                    .onErrorComplete(ErrorLoggingPredicate(this))
            }
            .subscribe({}, { dispatcher.log(it) })
    }

    /**
     * The stored locale's language, or an empty string when no locale is stored.
     */
    private fun language(): String = prefs.device.locale?.language.orEmpty()

    /**
     * The first emitted row of the stored RestaurantInfo feeds RestaurantLoader and then
     * LoadRestaurantMapper, whose Boolean becomes the result. Because of firstOrError, later
     * changes to that row do not rerun the load.
     */
    override fun loadRestaurant(
        restaurantKey: Long,
        host: String,
        clientId: Int?,
        restsInBrandKeys: List<Long>
    ): Single<Boolean> {
        // The selection is stored first: LoadRestaurantMapper drops the data if another selection
        // replaced this one while the requests ran.
        prefs.connection.restaurantKey = restaurantKey
        // Both writes happen when loadRestaurant is called, not on subscription, so they stand
        // even if the returned Single is never subscribed or fails.
        prefs.connection.serverUrl = host
        return database.restaurantInfoDao().getRestaurant(restaurantKey, host)
            .firstOrError()
            .flatMap(RestaurantLoader(restaurantKey, host, this, clientId))
            .flatMap(LoadRestaurantMapper(restaurantKey, this, host, restsInBrandKeys))
            .io()
    }

    /**
     * Goes to info.host directly instead of the connection's guestApi, and passes 0L where the
     * socket refresh passes the stored brandDate.
     */
    internal fun loadInitialBrandData(info: RestaurantInfo): Single<CommonDataResponse> =
        talnotecApi.getGuestApi(info.host)
            .getCommonData(info.restaurantKey, 0L, language(), prefs.device.deviceId)

    /**
     * Every field except the restaurant key comes from the device preferences; a missing messaging
     * token is sent as an empty string.
     */
    internal fun registerDevice(info: RestaurantInfo): Single<RegDeviceResponse> =
        talnotecApi.getGuestApi(info.host).registerDevice(
            RegisterData(
                deviceId = prefs.device.deviceId,
                installationId = prefs.device.installationId,
                deviceToken = prefs.device.messagingToken.orEmpty(),
                osType = prefs.device.osType,
                deviceName = prefs.device.deviceName,
                osVersion = prefs.device.osVersion,
                deviceType = prefs.device.deviceType,
                restaurantKey = info.restaurantKey
            )
        )

    /**
     * Stores the brand data: a full update replaces the restaurant's tables, another one adds to
     * them and replaces rows with the same keys. The flags go to the session preferences.
     */
    internal fun loadCommonData(data: CommonData) {
        // If any step in the block throws, the transaction is not committed, the exception
        // propagates and the session flags below are not written.
        database.runInTransaction {
            // Only a full update clears these eleven tables. News and the four order tables are
            // never cleared in this method, so their rows stay unless an insert replaces them by
            // key.
            if (data.full) {
                database.menuDao().deleteAll()
                database.specificityDao().deleteAll()
                database.stopListDao().deleteAll()
                database.tagDao().deleteAll()
                database.recommendationDao().deleteAll()
                database.requestTypeDao().deleteAll()
                database.tableDao().deleteAll()
                database.socialNetworksDao().deleteAll()
                database.menuReviewDao().deleteAll()
                database.menuTypeDao().deleteAll()
                database.supportLangDao().deleteAll()
            }
            // The restaurant table is emptied before the insert, so it holds only the latest
            // restaurant, which getRestaurant reads as it[0]. With no restaurant in the data, the
            // table is left unchanged.
            data.restaurant?.let {
                database.restaurantDao().deleteAll()
                database.restaurantDao().insert(it)
            }
            // Every other stored client is deleted, so one client remains. Example: the table
            // holds client 5 and the data brings client 7; the update finds no row for 7, so 7 is
            // inserted, 5 is deleted and 7's server addresses are added.
            data.client?.let { client ->
                val isNewClient = storeClient(client)
                database.clientDao().deleteAllExclude(client.id)
                // the server's addresses come with a client new on this device; then the guest's own edits stand
                if (isNewClient) {
                    // One mapper, bound to this client, converts each address; a null address list
                    // adds nothing.
                    val toAddress = ClientAddressMapper(client)
                    client.addresses.orEmpty().forEach { database.addressDao().insert(toAddress.invoke(it)) }
                }
            }
            database.menuDao().insert(data.menu)
            database.specificityDao().insert(data.specificities)
            database.stopListDao().insert(data.stopList)
            database.tagDao().insert(data.tags)
            database.recommendationDao().insert(data.recommendations)
            database.requestTypeDao().insert(data.requestTypes)
            database.tableDao().insert(data.tables)
            database.socialNetworksDao().insert(data.socialNetworks)
            database.menuReviewDao().insert(data.menuReviews)
            database.menuTypeDao().insert(data.menuTypes)
            database.supportLangDao().insert(data.supportLangs)
            // The shown marks are read before the insert so that the replacing rows can carry them
            // over. A mark survives only when both id and restaurantKey match. Example: a shown
            // row (id 3, key 10) keeps an incoming (3, 10) shown, while an incoming (3, 11)
            // arrives unshown.
            val read = database.newsDao().getShownNews()
            database.newsDao().insert(data.news.onEach { n ->
                n.shown = read.any { it.id == n.id && it.restaurantKey == n.restaurantKey }
            })
            database.orderDao().insert(data.orders)
            database.orderItemDao().insert(data.orderItems)
            database.itemSpecificityDao().insert(data.itemSpecifs)
            database.calculatedOrderDao().insert(data.calculatedOrders)
        }
        // Reached only after the database block returns without an exception.
        with(prefs.session) {
            merchantAvailable = data.merchantAvailable
            nonDeliveryMerchantAvailable = data.nonDeliveryMerchantAvailable
            emailRecoveryAvailable = data.emailRecoveryAvailable
            userDataRequired = data.userDataRequired
            isBookingSupported = data.isBookingSupported
            hideQRButtonInEmptyOrder = data.hideQRButtonInEmptyOrder
            tablesQRDisableCam = data.tablesQRDisableCam
            deliveryTypes = data.deliveryTypes
            paymentTypes = data.deliveryPayTypes
            deliveryMinSum = data.deliveryMinSum
            discountCalcEnabled = data.discountCalcEnabled
            bonusesUsageEnabled = data.bonusesUsageEnabled
            // The share settings change only when the data carries them; otherwise the previous
            // values stay.
            data.shareParams?.let {
                shareDescription = it.description
                shareImageUrl = it.imageUrl
                shareLandingUrl = it.landingUrl
            }
        }
    }

    /**
     * Only id 0 marks a client as new; every other id counts as known.
     */
    override fun isNewClient(client: Client): Boolean = client.id == 0L

    /**
     * Changes a stored client's row in place (a REPLACE would delete it, and its addresses with it
     * through the foreign key); true when the client was not stored yet.
     */
    private fun storeClient(client: Client): Boolean =
        (database.clientDao().update(client) == 0).also { if (it) database.clientDao().insert(client) }

    /**
     * The response comes back as the server sent it, with no isFail check, so callers must read
     * its result themselves.
     */
    override fun restoreClient(email: String): Single<BaseResponse> =
        talnotecApi.guestApi
            .recoveryClient(RecoveryClientData(prefs.device.deviceId, prefs.connection.restaurantKey, email))
            .io()

    override fun saveClient(client: Client): Completable =
        talnotecApi.guestApi
            .saveClient(
                SaveClientData(
                    prefs.device.deviceId,
                    prefs.connection.restaurantKey,
                    ClientInfo(client.name, client.email, client.phone, client.birthday)
                )
            )
            .doOnSuccess {
                // A failed response errors with SaveClientException before anything is stored.
                // storeClient runs only on success, and a database error there also fails the
                // Completable.
                if (it.isFail) throw SaveClientException(it.resultInfo)
                storeClient(client)
            }
            .ignoreElement()
            .io()

    /**
     * startWithItem(0L) makes the current guest id come out on subscription. After that, each
     * change of the GUEST_ID key re-reads the preference, and the value that changes() emits is
     * ignored.
     */
    override fun getGuestId(): Flowable<GuestId> =
        prefs.connection.changes(PrefsContract.Connection.GUEST_ID)
            .startWithItem(0L)
            .map { GuestId(id = prefs.connection.guestId.toString()) }

    /**
     * Each emission carries the plain id and crypto.encrypt of it; copy keeps any other fields of
     * GuestId.
     */
    override fun generateGuestIds(): Flowable<GuestId> =
        getGuestId().map { it.copy(encryptedId = crypto.encrypt(it.id)) }

    override fun isAccountFilledIn(): Flowable<Boolean> = getClient().map(ClientCompletenessCheck)

    /**
     * Per-restaurant settings are keyed by the restaurant selected at call time, so they follow
     * loadRestaurant.
     */
    override fun checkPushSettingsForRestaurant(): Boolean =
        prefs.userSettings.areNewsPushesAllowed(prefs.connection.restaurantKey)

    override fun setNewsPushNotificationsSetting(allowed: Boolean) =
        prefs.userSettings.setRestaurantNewsPushesSetting(prefs.connection.restaurantKey, allowed)

    override fun getDeveloperMail(): String = DEVELOPER_MAIL

    override fun getPrivacyPolicyUrl(): String = PRIVACY_POLICY_URL

    /**
     * fromCallable defers the insert until subscription and returns the insert's Long result.
     */
    override fun saveAddress(address: Address): Single<Long> =
        Single.fromCallable { database.addressDao().insert(address) }.io()

    /**
     * Returned as the DAO gives it, without io(); the same holds for getClientAddresses.
     */
    override fun getClientLastAddress(clientId: Long): Flowable<Address> =
        database.addressDao().loadClientLastAddress(clientId)

    override fun getClientAddresses(clientId: Long): Flowable<List<Address>> =
        database.addressDao().loadClientAddresses(clientId)

    override fun deleteAddress(address: Address): Completable =
        Completable.fromAction { database.addressDao().delete(address) }.io()

    override fun getClient(): Flowable<Client> =
        database.clientDao().loadClients().map(FirstClientOrEmpty)

    /**
     * Empty lists are dropped, so subscribers wait until a row exists. loadCommonData keeps at
     * most one row, and it[0] takes that row.
     */
    override fun getRestaurant(): Flowable<Restaurant> =
        database.restaurantDao().getRestaurants().filter { it.isNotEmpty() }.map { it[0] }

    /**
     * Same pattern as getGuestId: one immediate read, then one read per IS_BOOKING_SUPPORTED
     * change.
     */
    override fun isBookingAvailable(): Flowable<Boolean> =
        prefs.session.changes(PrefsContract.Session.IS_BOOKING_SUPPORTED)
            .startWithItem(0L)
            .map { prefs.session.isBookingSupported }

    /**
     * The local date-time is turned into seconds as if its offset were UTC, with no time zone
     * applied. BookingResponseCheck sees the response before ignoreElement, so an exception it
     * throws fails the Completable.
     */
    override fun book(bookingDate: LocalDateTime, guestsCount: Int, phoneNumber: String): Completable =
        talnotecApi.guestApi
            .book(
                BookingData(
                    deviceId = prefs.device.deviceId,
                    restaurantKey = prefs.connection.restaurantKey,
                    dateUnixSeconds = bookingDate.toEpochSecond(ZoneOffset.UTC),
                    guestsCount = guestsCount,
                    phone = phoneNumber
                )
            )
            .doOnSuccess(BookingResponseCheck)
            .ignoreElement()
            .io()

    /**
     * Emits each order that becomes paid after the subscription, once.
     */
    override fun observeClosingOrder(): Flowable<Order> =
        database.orderDao().getOrders(arrayOf(OrderStatus.PAYED), DeliveryStatus.values())
            .buffer(2, 1)
            .filter { it.size == 2 }
            .concatMapIterable { (before, now) ->
                val closedBefore = before.map { it.id }.toSet()
                // buffer(2, 1) pairs each list with the one before it, and the filter drops the
                // trailing single-list buffer at completion. Example: lists with ids {1} and then
                // {1, 2} emit order 2, and a repeat of {1, 2} emits nothing. The first list serves
                // only as a baseline, so orders already paid at subscription are never emitted.
                now.filter { it.id !in closedBefore }
            }

    override fun selectOrderMode(orderMode: OrderMode) {
        // getOrderMode re-reads this value on each ORDER_MODE change.
        prefs.session.orderMode = orderMode
    }

    override fun getOrderMode(): Flowable<OrderMode> =
        prefs.session.changes(PrefsContract.Session.ORDER_MODE)
            .startWithItem(0L)
            .map { prefs.session.orderMode }

    override fun getAppId(): String = prefs.device.appId

    /**
     * Prefixes appId with the market details scheme that store intents use.
     */
    override fun getAppIntentId(): String = "market://details?id=${prefs.device.appId}"

    /**
     * The stored brands and restaurants first (while there are any), then the server's answer or
     * its error.
     */
    override fun getBrandsAndRestaurants(): Flowable<BrandsAndRestaurantsData> =
        Flowable.combineLatest(
            database.brandInfoDao().getBrandsInfo(),
            database.restaurantInfoDao().getRestaurantsInfo(),
            BrandsAndRestaurantsCombiner
        )
            // one transaction rewrites both tables and each re-queries on its own: only the settled
            // pair goes on, never new restaurants with the old (empty) brands
            .debounce(DB_SETTLE_MILLIS, TimeUnit.MILLISECONDS)
            .mergeWith(
                getRestaurantsFromApi()
                    .map(BrandsAndRestaurantsMapper)
                    .onErrorReturn(BrandsAndRestaurantsErrorMapper)
            )
            .filter { !EmptyRestaurantsPredicate.test(it) }
            .map(BrandsAndRestaurantsDataExtractor)

    /**
     * Uses the stored RestaurantInfo for this key and host once. The fetched item is written to
     * the news table before the Single succeeds, and a database error fails the Single.
     */
    override fun getNewsFromApi(restaurantKey: Long, host: String, newsId: Long): Single<News> =
        database.restaurantInfoDao().getRestaurant(restaurantKey, host)
            .firstOrError()
            .flatMap(NewsFetcher(restaurantKey, host, this, newsId))
            .doOnSuccess { database.newsDao().insert(listOf(it)) }
            .io()

    /**
     * The restaurant key is read when this method is called, so the Flowable keeps that key even
     * after another restaurant is selected; the same holds for getCurrentRestaurantNewsList and
     * markNewsRead.
     */
    override fun getCurrentRestaurantNews(newsId: Long): Flowable<News> =
        database.newsDao().getNewsById(newsId, prefs.connection.restaurantKey)

    override fun getCurrentRestaurantNewsList(): Flowable<List<News>> =
        database.newsDao().getNewsList(true, prefs.connection.restaurantKey).map(ActiveNewsFilter)

    /**
     * News of every restaurant, with no restaurant filter.
     */
    override fun getAllNews(): Flowable<List<News>> = database.newsDao().getNewsList()

    /**
     * Takes one snapshot of the current restaurant's news and re-inserts only the unshown items,
     * as copies with shown = true, relying on insert replacing rows that share a key. An empty
     * snapshot inserts an empty list.
     */
    override fun markNewsRead(): Completable =
        database.newsDao().getNewsList(true, prefs.connection.restaurantKey)
            .firstOrError()
            .flatMapCompletable { news ->
                Completable.fromAction {
                    database.newsDao().insert(news.filter { !it.shown }.map { it.copy(shown = true) })
                }
            }
            .io()

    /**
     * A failed response errors with LoadBrandException before mapping. On success, both tables are
     * emptied and refilled in one transaction, which is the write the debounce in
     * getBrandsAndRestaurants waits out.
     */
    override fun getRestaurantsFromApi(): Single<Pair<List<BrandInfo>, List<RestaurantInfo>>> =
        talnotecApi.guestApi
            .getRestaurants(ClientData(prefs.connection.clientId, prefs.connection.guestId, prefs.device.deviceId))
            .doOnSuccess { if (it.isFail) throw LoadBrandException(it.resultInfo) }
            .map(RestaurantsResponseMapper)
            .doOnSuccess { (brands, restaurants) ->
                database.runInTransaction {
                    database.brandInfoDao().deleteAll()
                    database.brandInfoDao().insert(brands)
                    database.restaurantInfoDao().deleteAll()
                    database.restaurantInfoDao().insert(restaurants)
                }
            }
            .io()

    override fun getStoredRestaurant(): Flowable<List<RestaurantInfo>> =
        database.restaurantInfoDao().getRestaurantsInfo()

    override fun getSocialNetworks(): Flowable<List<SocialNetwork>> =
        database.socialNetworksDao().getSocialNetworks()

    /**
     * The device fields come from the device preferences. SendAppReviewConsumer sees the response
     * before ignoreElement, so an exception it throws fails the Completable.
     */
    override fun sendAppReview(rating: BigDecimal, reviews: List<AppFlaw>, comment: String): Completable =
        talnotecApi.guestApi
            .sendAppReview(
                AppReviewData(
                    appName = prefs.device.appName,
                    deviceId = prefs.device.deviceId,
                    osType = prefs.device.osType,
                    osVersion = prefs.device.osVersion,
                    deviceType = prefs.device.deviceType,
                    deviceName = prefs.device.deviceName,
                    rating = rating,
                    reviews = reviews,
                    comment = comment
                )
            )
            .doOnSuccess(SendAppReviewConsumer)
            .ignoreElement()
            .io()
}
