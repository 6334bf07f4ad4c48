/*
 * Screen contract for restaurant details: it shows the restaurant and its social networks, places
 * a phone call, opens the map or rating screen, and handles prompts about an empty account.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.presentation.model.Restaurant

interface RestaurantView : View {

    fun showRestaurant(restaurant: Restaurant)

    fun showSocialNetworks(socialNetworks: List<SocialNetwork>)

    fun showInfoAboutEmptyAccount()

    fun requestFillInAccount()

    fun callPhone(phoneNumber: String)

    fun showRestaurantMapFragment()

    fun openRating()
}
