/*
 * Screen contract for booking: it displays a booking and is told when the booking flow ends.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.Booking

interface BookingView : View {

    fun showBooking(booking: Booking)

    fun finishBooking()
}
