/*
 * Shows the current restaurant's name and coordinates on a map screen. On the first bind it
 * subscribes to the restaurant, copies those three fields into cachedRestaurant and pushes the
 * result to the view. Later binds, and onMapReady once data exists, push the cached copy again
 * without a new request.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.Restaurant
import ru.talnotec.guest.presentation.view.AboutRestaurantMapView
import ru.talnotec.util.addTo

class RestaurantMapPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val restaurantsInteractor: RestaurantsInteractor
) :
    BasePresenter<AboutRestaurantMapView>(context, dispatcher) {

    /**
     * Acts only as a reference value, so onMapReady can tell whether any restaurant data has
     * arrived yet.
     */
    private var emptyRestaurant = Restaurant()
    private var cachedRestaurant = Restaurant()

    override fun onBindView(view: AboutRestaurantMapView) {
        if (isFirstViewBind) {
            // doOnNext runs before observeOn, so cachedRestaurant is written on the emitting
            // thread before the view is updated on the main thread.
            restaurantsInteractor.getRestaurant()
                .doOnNext { restaurant ->
                    cachedRestaurant = Restaurant(
                        name = restaurant.name,
                        latitude = restaurant.latitude,
                        longitude = restaurant.longitude,
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showRestaurant() },
                    { handleError(it) }
                ).addTo(autoDisposables)
        } else {
            showRestaurant()
        }
    }

    fun onMapReady() {
        // The check uses equals against a default-constructed Restaurant, so before the first
        // emission a ready map gets no update.
        if (cachedRestaurant != emptyRestaurant) {
            showRestaurant()
        }
    }

    private fun showRestaurant() {
        view?.updateRestaurant(cachedRestaurant)
    }
}
