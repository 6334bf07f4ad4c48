/*
 * Keeps one mutable booking and redraws it after every change. The client's phone is filled in
 * only if the user has not entered one yet. Submitting the booking checks the guest count and
 * phone and shows one info message for each failure. Otherwise it sends the request with a loading
 * state that is cleared however the request ends.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.threeten.bp.LocalDateTime
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.Booking
import ru.talnotec.guest.presentation.view.BookingView
import ru.talnotec.util.validator

class BookingPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val restInteractor: RestaurantsInteractor
) : BasePresenter<BookingView>(context, dispatcher) {

    var booking: Booking = Booking()

    init {
        restInteractor.getClient().subscribe({
            // Checking for blank first keeps a phone the user already typed from being overwritten
            // when the client data arrives late.
            if (booking.phoneNumber.isBlank()) {
                booking.phoneNumber = it.phone
                updateView()
            }
        }, {
            dispatcher.log(it)
        })
    }

    override fun onBindView(view: BookingView) {
        updateView()
    }

    private fun updateView() {
        view?.showBooking(booking)
    }

    fun onChangeBookingDate(year: Int, month: Int, day: Int) {
        // Only the date changes; hour and minute are taken from the current value. For example,
        // 19:30 stays 19:30 on the newly chosen day.
        booking.dateTime =
            LocalDateTime.of(year, month, day, booking.dateTime.hour, booking.dateTime.minute)
        updateView()
    }

    fun onBook(newBooking: Booking) {
        booking = newBooking
        arrayListOf<Int>().apply {
            // A missing, non-numeric or zero count all become 0 here and fail validation.
            if (booking.personsCount.toIntOrNull() ?: 0 == 0)
                add(R.string.info_guests_count_validation)
            if (!booking.phoneNumber.validator().phone().validate())
                add(R.string.info_phone_validation)
        }.also {
            if (it.isNotEmpty()) it.forEach { showInfo(it) }
            else {
                restInteractor.book(
                    booking.dateTime,
                    booking.personsCount.toIntOrNull() ?: 1,
                    booking.phoneNumber
                )
                    .doOnSubscribe {
                        showLoadingState(R.string.progress_request_booking)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        hideLoadingState()
                    }
                    .subscribe({
                        view?.finishBooking()
                    }, {
                        handleError(it)
                    })
            }
        }
    }

    fun onSelectBookingTime(hour: Int, minutes: Int) {
        booking.dateTime =
            LocalDateTime.of(
                booking.dateTime.year,
                booking.dateTime.month,
                booking.dateTime.dayOfMonth,
                hour,
                minutes
            )
        updateView()
    }
}
