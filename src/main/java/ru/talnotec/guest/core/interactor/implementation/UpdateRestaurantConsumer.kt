/*
 * Applies received common data only while the stored connection still holds the restaurant key
 * captured at construction, and also records the data's date as the brand date; data for any other
 * key changes nothing.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Consumer

import ru.talnotec.guest.core.model.talnotec.entity.CommonData

internal class UpdateRestaurantConsumer(
        private val restaurantKey: Long,
        private val interactor: RestaurantsInteractorImpl
) : Consumer<CommonData> {

    override fun accept(data: CommonData) {
        if (restaurantKey == interactor.prefs.connection.restaurantKey) {
            interactor.loadCommonData(data)
            interactor.prefs.session.brandDate = data.date
        }
    }

}
