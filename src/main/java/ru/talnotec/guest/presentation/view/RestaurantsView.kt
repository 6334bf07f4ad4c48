/*
 * Screen contract for the restaurant list. It shows restaurants, brands or a map, and offers the
 * nearest restaurant. It also manages a sort progress bar, the search layout and the search query,
 * and shows news and in-app messages. Each listing call carries a flag saying whether location is
 * available.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.presentation.model.RestaurantItem

interface RestaurantsView : View {

    /**
     * currentBrand is nullable, so an implementation must cope with no current brand; singleBrand
     * is passed alongside it.
     */
    fun showRestaurants(restaurants: List<RestaurantItem>,
                        singleBrand: Boolean,
                        currentBrand: BrandItem?,
                        locationAvailable: Boolean)

    fun showBrands(brandInfo: List<BrandItem>,
                   restaurants: List<RestaurantItem>,
                   locationAvailable: Boolean)

    /**
     * Opens a restaurant by its Long key; singleRestaurantAccount is passed through with it.
     */
    fun showRestaurant(restaurantKey: Long, singleRestaurantAccount: Boolean)

    fun showRestaurantsMap(restaurants: List<RestaurantItem>, locationAvailable: Boolean)

    /**
     * Asks the screen to request the fine location permission, which is tied to the
     * locationAvailable flags above.
     */
    fun requestFineLocationPermission()

    fun clearSearchQuery()

    fun showNearestRestaurantOffer(restaurant: RestaurantItem)

    fun showSortProgressBar()

    fun hideSortProgressBar()

    fun showSearchLayout()

    fun showNews(news: News, restaurant: RestaurantItem)

    fun showNotification(message : InAppMessage)
}
