/*
 * Screen contract for a restaurant map, which receives restaurant data to display.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.Restaurant

interface AboutRestaurantMapView : View {

    fun updateRestaurant(restaurant: Restaurant)
}
