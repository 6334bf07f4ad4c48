/*
 * Presents one restaurant's details, its social networks and whether the user's account is filled
 * in, loading all three once through the interactor and caching them in the presenter's fields. On
 * the first view bind it subscribes to each stream, and the results update the cached fields
 * before being shown; each subscription is added to autoDisposables. On later binds the cached
 * restaurant and networks are shown again without new requests. The click handlers read only the
 * cached state, so phone calls and the review check act on whatever has arrived so far.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.model.Restaurant
import ru.talnotec.guest.presentation.view.RestaurantView
import ru.talnotec.util.addTo

class RestaurantPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val prefs: PrefsContract
) : BasePresenter<RestaurantView>(context, dispatcher) {

    /**
     * Stays false until isAccountFilledIn emits, so a review click before then is judged as if the
     * account were empty.
     */
    private var isAccountFilledIn: Boolean = false
    private var cachedRestaurant = Restaurant()
    private var socialNetworks = listOf<SocialNetwork>()

    override fun onBindView(view: RestaurantView) {
        // Only the first bind starts requests; later binds reuse what the earlier subscriptions
        // already stored.
        if (isFirstViewBind) {
            restaurantsInteractor.getRestaurant()
                .doOnNext { restaurant ->
                    cachedRestaurant = Restaurant(
                        name = restaurant.name,
                        address = restaurant.address,
                        description = restaurant.description,
                        latitude = restaurant.latitude,
                        longitude = restaurant.longitude,
                        imageUrl = restaurant.imageUrl,
                        saleTarget = restaurant.saleTarget
                    ).apply {
                        // Телефоны приходят одной строкой, разделённые запятой или точкой с запятой
                        val phones = restaurant.phone.split(",", ";")
                        // split always returns at least one element, so an empty phone string
                        // gives an empty primary phone. For "111,222;333" the primary is "111",
                        // the secondary is "222" and "333" is dropped; spaces around the
                        // separators are kept.
                        primaryPhone = if (0 <= phones.lastIndex) phones[0] else ""
                        secondaryPhone = if (1 <= phones.lastIndex) phones[1] else ""
                    }
                }.subscribe({
                    showRestaurant()
                }, ::handleError)
                .addTo(autoDisposables)

            restaurantsInteractor.getSocialNetworks()
                .doOnNext { networks ->
                    socialNetworks = networks
                }.subscribe({
                    showSocialNetworks()
                }, ::handleError)
                .addTo(autoDisposables)

            restaurantsInteractor.isAccountFilledIn()
                .subscribe({ filledIn ->
                    isAccountFilledIn = filledIn
                }, ::handleError)
                .addTo(autoDisposables)
        } else {
            // If the first loads have not finished yet, this shows the default Restaurant() and an
            // empty network list.
            showRestaurant()
            showSocialNetworks()
        }
    }

    private fun showRestaurant(){
        view?.showRestaurant(cachedRestaurant)
    }

    private fun showSocialNetworks() {
        view?.showSocialNetworks(socialNetworks)
    }

    fun onClickPrimaryPhone(){
        view?.callPhone(cachedRestaurant.primaryPhone)
    }

    fun onClickSecondaryPhone(){
        view?.callPhone(cachedRestaurant.secondaryPhone)
    }

    fun onClickReview() {
        // Rating opens when the account is filled in or the session does not require user data;
        // otherwise the user is told the account is empty.
        if(isAccountFilledIn || !prefs.session.userDataRequired) {
            view?.openRating()
        } else {
            view?.showInfoAboutEmptyAccount()
        }
    }

    fun onRequestFillInAccount() {
        view?.requestFillInAccount()
    }

    fun onClickMap() {
        view?.showRestaurantMapFragment()
    }
}
