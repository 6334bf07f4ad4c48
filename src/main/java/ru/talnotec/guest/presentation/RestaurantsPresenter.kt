/*
 * Drives the restaurant-list screen: it combines brands, restaurants and news from
 * RestaurantsInteractor into cached BrandItem and RestaurantItem lists, then renders either a
 * brand list or a restaurant list on the bound RestaurantsView. Loading starts when the network
 * reports a connection and again when a view binds, and every render reads the shared cache plus
 * the current view mode, selected brand, search query and sort type. Opening a restaurant, from a
 * tap or from an in-app message delivered by MessageMonitor, goes through one guarded load whose
 * disposable doubles as the busy flag. Location coordinates fill in per-restaurant distances used
 * for sorting and for offering the nearest restaurant.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx3.ConnectivityPredicate
import com.github.pwittchen.reactivenetwork.library.rx3.ReactiveNetwork
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.interactor.implementation.BrandsAndRestaurantsData
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.messaging.MessageReceiver
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.presentation.view.RestaurantsView
import ru.talnotec.util.addTo
import ru.talnotec.util.calcMapDistance
import ru.talnotec.util.cast
import ru.talnotec.util.lastLocation

class RestaurantsPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val messageMonitor: MessageMonitor,
    private val restsInteractor: RestaurantsInteractor,
    private val prefs: PrefsContract
) : BasePresenter<RestaurantsView>(context, dispatcher), MessageReceiver {
    /**
     * All three start already disposed, so the first isDisposed checks in onBindView,
     * onSelectRestaurant and onBackFromMainActivity let work start.
     */
    private var restsDisposable: Disposable = Disposable.disposed()
    private var restsWebUpdateDisposable: Disposable = Disposable.disposed()
    private var loadRestaurantDisposable: Disposable = Disposable.disposed()

    private var cachedBrands: List<BrandItem> = emptyList()
    private var cachedRestaurants: List<RestaurantItem> = emptyList()
    /**
     * Lets showNewsFromNotification wait for the first cached list when a message arrives before
     * the data has loaded.
     */
    private val cachedRestaurantsSubject: BehaviorSubject<List<RestaurantItem>> = BehaviorSubject.create()
    private fun setCachedRestaurants(value: List<RestaurantItem>) {
        cachedRestaurantsSubject.onNext(value)
        cachedRestaurants = value
    }

    private var news: List<News> = emptyList()
    private var viewMode = ViewMode.UNDEFINED
    private var currentBrand: BrandItem? = null
    private var sortType = SortType.NAMES
    private var searchQuery = ""
    private var askForLocation = true

    /**
     * 0.0 here means no location is known yet; sorting and distance code treat a zero coordinate
     * as missing.
     */
    private var currentLongitude = 0.0
    private var currentLatitude = 0.0

    enum class SortType { NAMES, DISTANCE }
    enum class ViewMode { UNDEFINED, BRANDS, RESTAURANTS }

    private fun getMyLocation(): Location? {
        return context.getSystemService(Context.LOCATION_SERVICE)!!
            .cast<LocationManager>().lastLocation(context)
    }

    /**
     * Returns the brand name only when more than one cached restaurant belongs to the current
     * brand, e.g. two restaurants of brand 3 give its name and one gives "".
     */
    fun getCurrentBrandName(): String {
        return if (cachedRestaurants.count { it.brandId == currentBrand?.id } > 1) {
            currentBrand?.name ?: ""
        } else {
            ""
        }
    }

    init {
        updateAtNetworkConnection()
    }

    private fun updateAtNetworkConnection() {
        ReactiveNetwork
            .observeNetworkConnectivity(context)
            .subscribeOn(Schedulers.io())
            .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Reloads only while nothing is cached; any earlier subscription is disposed
                // first, so two load streams never run at once.
                if (cachedRestaurants.isEmpty()) {
                    if (!restsDisposable.isDisposed) restsDisposable.dispose()

                    restsDisposable = getBrandsAndRestaurants()
                        .subscribe({
                            showBrandsAndRestaurants()
                        }, {
                            handleError(it)
                        }).addTo(autoDisposables)
                }
            }
            .addTo(autoDisposables)
    }

    override fun onBindView(view: RestaurantsView) {
        messageMonitor.registerReceiver(this)

        // A live subscription is already delivering data, so a re-bound view only needs a render
        // from the cache.
        if (restsDisposable.isDisposed) {
            restsDisposable = getBrandsAndRestaurants()
                .subscribe({
                    showBrandsAndRestaurants()
                }, {
                    handleError(it)
                }).addTo(autoDisposables)
        } else {
            showBrandsAndRestaurants()
        }
    }

    /**
     * combineLatest emits only after both the restaurants stream and the news stream have emitted
     * once, then again on every later emission of either.
     */
    private fun getBrandsAndRestaurants(): Flowable<Pair<BrandsAndRestaurantsData, List<News>>> {
        return Flowable.combineLatest(
            restsInteractor.getBrandsAndRestaurants().onBackpressureBuffer(),
            restsInteractor.getAllNews(),
            { brandsAndRestaurants, newsList ->
                Pair(brandsAndRestaurants, newsList)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val brandsAndRestaurants = it.first
                // News must be stored before mapping, because mapBrands and mapRestaurants
                // subtract the ids of shown news from each item's newsIds.
                news = it.second
                // An empty restaurant list leaves the previous cache untouched; the error carried
                // in the data is still reported below.
                if (brandsAndRestaurants.restaurants.isNotEmpty()) {
                    // Brands are mapped before restaurants because mapRestaurants reads
                    // cachedBrands for fallback and brand images.
                    cachedBrands =
                        mapBrands(brandsAndRestaurants.brands, brandsAndRestaurants.restaurants)
                    setCachedRestaurants(mapRestaurants(brandsAndRestaurants.restaurants))

                    // With a single brand it is selected up front, so restaurant lists are
                    // filtered by it.
                    if (cachedBrands.size == 1) currentBrand = cachedBrands[0]
                }

                if (brandsAndRestaurants.error != null) {
                    handleError(brandsAndRestaurants.error!!)
                }
            }
    }

    private fun mapBrands(brands: List<BrandInfo>, restaurants: List<RestaurantInfo>): List<BrandItem> {
        return brands.map { br ->
            val brandRestaurants = restaurants.filter {
                it.brandId == br.id
            }

            BrandItem(
                id = br.id,
                name = br.name,
                image = br.image,
                restCount = br.restCount,
                bonuses = brandRestaurants.sumOf { it.bonuses },
                newsIds = brandRestaurants.flatMap { it.newsIds - news.filter {item -> item.restaurantKey == it.restaurantKey }.filter { item -> item.shown }.map { item -> item.id.toInt() }.toSet() },
            )
        }
    }

    fun showBrandsAndRestaurants() {
        if (view == null) return

        when (viewMode) {
            // First render picks the mode: several brands show the brand list, otherwise
            // restaurants are shown and location is asked for.
            ViewMode.UNDEFINED -> {
                if (cachedBrands.size > 1) {
                    showBrands()
                } else {
                    askForLocation = true
                    showRestaurants()
                }
            }
            ViewMode.BRANDS -> {
                showBrands()
            }
            ViewMode.RESTAURANTS -> {
                showRestaurants()
            }
        }

        // The permission prompt is issued at most once per askForLocation reset, and only when
        // there are at least two restaurants to compare.
        if (askForLocation && cachedRestaurants.size > 1) {
            askForLocation = false
            view?.requestFineLocationPermission()
        }
    }

    private fun showBrands() {
        viewMode = ViewMode.BRANDS
        view?.showSearchLayout()
        view?.showBrands(
            cachedBrands,
            getRestaurantsByBrand(),
            getMyLocation() != null
        )
    }

    private fun showRestaurants() {
        viewMode = ViewMode.RESTAURANTS

        // A single cached restaurant is opened directly instead of being listed.
        if (cachedRestaurants.size == 1) {
            onSelectRestaurant(cachedRestaurants[0])
        } else if (getRestaurantsByBrand().isNotEmpty() || (currentBrand == null && cachedRestaurants.isNotEmpty())) {
            view?.showSearchLayout()
            view?.showRestaurants(
                getRestaurantsByBrand().filter {
                    it.name.contains(searchQuery, true)
                },
                cachedBrands.size <= 1,
                currentBrand,
                getMyLocation() != null
            )
        }
    }

    override fun unbindView(view: RestaurantsView) {
        messageMonitor.unregisterReceiver(this)
        super.unbindView(view)
    }

    private fun mapRestaurants(restInfos: List<RestaurantInfo>): List<RestaurantItem> {
        return restInfos.map {
            val newsReadIds = news.filter { item -> it.restaurantKey == item.restaurantKey }
                .filter { item -> item.shown }
                .map { item -> item.id.toInt() }

            // A blank restaurant image falls back to its brand's image, or "" when the brand is
            // not cached.
            val image = if (it.imageUrl.isBlank()) {
                cachedBrands.firstOrNull { brand -> it.brandId == brand.id }?.image
                    ?: ""
            } else {
                it.imageUrl
            }

            RestaurantItem(
                key = it.restaurantKey,
                host = it.host,
                name = it.name,
                address = it.address,
                imageUrl = image,
                id = it.id,
                brandId = it.brandId,
                bonuses = it.bonuses,
                latitude = it.latitude.toDoubleOrNull(),
                longitude = it.longitude.toDoubleOrNull(),
                newsIds = it.newsIds - newsReadIds.toSet(),
                clientId = it.clientId,
                brandImage = cachedBrands.firstOrNull { brand -> it.brandId == brand.id }?.image ?: ""
            )
        }
    }

    fun toggleViewMode() {
        // Any mode other than BRANDS, including UNDEFINED, switches to BRANDS; the search query is
        // cleared before re-rendering.
        viewMode = if (viewMode == ViewMode.BRANDS) {
            ViewMode.RESTAURANTS
        } else {
            ViewMode.BRANDS
        }
        clearSearchQuery()
        showBrandsAndRestaurants()
    }

    fun changeSorting(sortType: SortType) {
        // Distance sorting needs coordinates; until onLocationAllowed supplies them,
        // getRestaurantsByBrand keeps sorting by name even though DISTANCE is stored.
        if (sortType == SortType.DISTANCE && currentLongitude == 0.0) {
            view?.requestFineLocationPermission()
        }
        this.sortType = sortType
        showRestaurants()
    }

    fun onSearchInput(query: String) {
        if (searchQuery == query) return

        // The query is stored lowercased to match the lowercase comparison in
        // getRestaurantsByBrand.
        searchQuery = query.lowercase(Locale.ROOT)
        showRestaurants()
    }

    private fun clearSearchQuery() {
        searchQuery = ""
        view?.clearSearchQuery()
    }

    fun onSelectRestaurant(item: RestaurantItem) {
        // Taps are ignored while a restaurant load is still running.
        if (loadRestaurantDisposable.isDisposed) {
            showLoadingState(getString(R.string.progress_load_restaurant_data, item.name))
            loadRestaurant(item.key, item.host, item.clientId) {
                // The flag passed to the view is true only when there is at most one brand and at
                // most one restaurant.
                view?.showRestaurant(item.key, cachedBrands.size < 2 && cachedRestaurants.size < 2)
            }
        }
    }

    fun isLoadingRestaurant(): Boolean {
        return !loadRestaurantDisposable.isDisposed
    }

    private fun loadRestaurant(
        restaurantKey: Long, host: String, clientId: Int?, onLoadRestaurant: () -> Unit) {
        // Gathers the keys of every cached restaurant sharing the brand of the requested one: key
        // 5 in brand 2, whose restaurants are 5 and 7, gives [5, 7]; no match gives an empty list.
        val restsInBrandKeys = cachedRestaurants
            .filter { it.key == restaurantKey && it.host == host }
            .map { item -> cachedRestaurants.filter { item.brandId == it.brandId }.map { it.key } }
            .flatten()

        loadRestaurantDisposable = restsInteractor.loadRestaurant(restaurantKey, host, clientId, restsInBrandKeys)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                hideLoadingState()
                loadRestaurantDisposable.dispose()
            }
            .subscribe({
                       // The callback runs only when the interactor reports true.
                       if (it) onLoadRestaurant()
            }, {
                handleError(it)
            }).addTo(autoDisposables)
    }

    override fun onMessageReceived(message: InAppMessage): Boolean {
        // Any running load is cancelled so the message's load can replace it; every message is
        // reported as handled.
        loadRestaurantDisposable.dispose()

        if (message.type == MessageType.NEWS) {
            showNewsFromNotification(message)
            return true
        }

        loadRestaurantFromMessage(message)
        return true
    }

    private fun loadRestaurantFromMessage(message: InAppMessage) {
        // The NEWS case is reached when showNewsFromNotification falls back to a plain restaurant
        // load.
        val loadingMessage = when (message.type) {
            MessageType.NEWS -> getString(R.string.progress_loading_news, message.title)
            MessageType.PENDING_ORDER -> getString(R.string.progress_loading_order)
            else -> getString(R.string.progress_loading_restaurant)
        }

        showLoadingState(loadingMessage)
        loadRestaurant(message.restaurantKey, message.host, null) {
            view?.showNotification(message)
        }
    }

    private fun showNewsFromNotification(message: InAppMessage) {
        // A newsId of 0 names no news item, so only the restaurant is opened.
        if (message.newsId == 0L) {
            loadRestaurantFromMessage(message)
            return
        }

        // Takes the current cached list, or waits for the first one, then looks up the message's
        // restaurant; a missing restaurant makes first() throw and the error path falls back to
        // loadRestaurantFromMessage.
        cachedRestaurantsSubject
            .firstOrError()
            .doOnSubscribe {
                showLoadingState(getString(R.string.progress_loading_news, message.title))
            }
            .map { restItems -> restItems.first { it.key == message.restaurantKey } }
            .flatMap { item ->
                restsInteractor.getNewsFromApi(message.restaurantKey, message.host, message.newsId)
                    .timeout(10, TimeUnit.SECONDS)
                    .map<Pair<RestaurantItem, News?>> { Pair(item, it) }
                    .onErrorReturn { Pair(item, null) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoadingState() }
            .subscribe({
                // If the API fails or exceeds 10 seconds, the news is rebuilt from the message's
                // id, restaurant key, title and body.
                view?.showNews(
                    it.second ?: News(
                        message.newsId, message.restaurantKey, message.title, message.body
                    ),
                    it.first
                )
            }, {
                loadRestaurantFromMessage(message)
            }).addTo(autoDisposables)
    }

    fun onClickBrand(brandId: Long) {
        if (view == null) return
        clearSearchQuery()

        // An unknown id leaves currentBrand null, so all restaurants are listed.
        currentBrand = cachedBrands.firstOrNull { it.id == brandId }

        // A brand with one restaurant opens it directly and the selection is reset so the list
        // stays unfiltered.
        if (getRestaurantsByBrand().size == 1) {
            onSelectRestaurant(getRestaurantsByBrand()[0])
            currentBrand = null
            return
        }

        showRestaurants()
    }

    private fun getRestaurantsByBrand(): List<RestaurantItem> {
        if (currentBrand != null) {
            val brandId = currentBrand!!.id
            // A selected brand sorts by distance, then by name, and ignores sortType; before
            // distances are computed they are all 0.0, so the order is by name.
            return cachedRestaurants.filter { it.brandId == brandId }.sortedWith(compareBy({ it.currentDistance }, { it.name }))
        }

        // Without a brand, the search filter applies and the sort key is either distance or name,
        // never both.
        val sortingByDistance = sortType == SortType.DISTANCE && currentLongitude != 0.0
        return cachedRestaurants.filter {
            searchQuery.isBlank() || it.name.lowercase(Locale.ROOT).indexOf(searchQuery) != -1
        }.sortedWith(compareBy { if (sortingByDistance) it.currentDistance else it.name })
    }

    fun getHasBackStack(): Boolean {
        return viewMode == ViewMode.RESTAURANTS && cachedBrands.size > 1
    }

    /**
     * Бэк стек был отработан
     */
    fun onClickBack(): Boolean {
        // Both paths return true; with a bound view the screen returns to the unfiltered brand
        // list.
        view?.apply {
            viewMode = ViewMode.BRANDS
            currentBrand = null
            showBrands(cachedBrands, getRestaurantsByBrand(), getMyLocation() != null)

            return true
        }

        return true
    }

    fun onBackFromMainActivity() {
        if (restsWebUpdateDisposable.isDisposed) {
            // Only errors are handled here; the emitted value is ignored, and a refresh still in
            // progress is not restarted.
            restsWebUpdateDisposable = restsInteractor.getRestaurantsFromApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { handleError(it) })
                .addTo(autoDisposables)
        }
    }

    fun mapReady() {
        if (cachedRestaurants.isNotEmpty()) {
            showBrandsAndRestaurants()
        }
    }

    fun onLocationEnabled() {
        showBrandsAndRestaurants()
    }

    fun askForLocation() {
        askForLocation = true
    }

    fun onLocationAllowed(longitude: Double, latitude: Double) {
        currentLongitude = longitude
        currentLatitude = latitude

        // Distances are written into the cached items; items already holding a non-zero distance
        // keep it.
        cachedRestaurants.forEach {
            updateRestaurantDistance(it)
        }

        showBrandsAndRestaurants()

        // Offers the closest named restaurant with a non-zero brandId within
        // METERS_FOR_NEAREST_RESTAURANT_SEARCH of the user.
        val nearestRest = getRestaurantsByBrand()
            .filter { it.brandId != 0L && it.currentDistance <= METERS_FOR_NEAREST_RESTAURANT_SEARCH }
            .sortedBy { it.currentDistance }
            .firstOrNull { it.name.isNotEmpty() }

        nearestRest?.let {
            view?.showNearestRestaurantOffer(it)
        }
    }

    private fun updateRestaurantDistance(item: RestaurantItem) {
        // A distance is computed once per item and never recomputed for a new location.
        if (item.currentDistance != 0.0) return

        // Restaurants without coordinates, or a zero user coordinate, get a huge distance so they
        // sort last and never pass the nearest-restaurant check.
        if (!item.locationExists || currentLatitude == 0.0 || currentLongitude == 0.0) {
            // Placeholder distance for restaurants that cannot be located
            item.currentDistance = 999999999.0
            return
        }

        // calcMapDistance takes both latitudes first, then both longitudes.
        item.currentDistance = calcMapDistance(
            currentLatitude, item.latitude!!,
            currentLongitude, item.longitude!!
        )
    }

    fun setLocationAllowed(isAllowed: Boolean) {
        prefs.userSettings.locationAllowed = isAllowed
        // When location is denied, no distance result will arrive, so the sort spinner is hidden.
        if (!isAllowed) {
            view?.hideSortProgressBar()
        }
    }

    fun isLocationAllowed(): Boolean {
        return prefs.userSettings.locationAllowed
    }

    fun onLocationRequest() {
        // The sort spinner only matters while restaurants are shown sorted by distance.
        if (viewMode == ViewMode.RESTAURANTS && sortType == SortType.DISTANCE) {
            view?.showSortProgressBar()
        }
    }

    fun wasLocationPermissionAsked(): Boolean {
        return prefs.userSettings.wasLocationPermissionAsked()
    }

    companion object {
        private const val METERS_FOR_NEAREST_RESTAURANT_SEARCH = 100
    }
}
