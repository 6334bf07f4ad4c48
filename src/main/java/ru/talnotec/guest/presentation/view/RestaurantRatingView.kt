/*
 * Screen contract for restaurant rating; its own single method reports that a rating succeeded.
 */
package ru.talnotec.guest.presentation.view

interface RestaurantRatingView : View {

    fun showRateSuccess()
}
