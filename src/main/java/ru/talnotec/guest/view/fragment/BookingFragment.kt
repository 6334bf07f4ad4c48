/*
 * Runs the booking screen. It fixes a 30-day window of dates that starts today or tomorrow, and it
 * gives the presenter the earliest free time slot. It opens a spinner date dialog and a TimePicker
 * dialog, and both send the user's choices back to the presenter. The presenter answers through
 * showBooking, which binds the Booking and fills the date and time fields, and through
 * finishBooking, which swaps the form for the success group. Picking a date leads straight into
 * the time dialog, and the send button debounces taps before it hands the booking to the
 * presenter.
 */
package ru.talnotec.guest.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.FBookingBinding
import ru.talnotec.guest.presentation.BookingPresenter
import ru.talnotec.guest.presentation.model.Booking
import ru.talnotec.guest.presentation.view.BookingView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.dialog.TimePicker
import ru.talnotec.util.hideKeyboard
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.singleClick

class BookingFragment : PresenterFragment<BookingPresenter, BookingView>(), BookingView,
  DatePickerDialog.OnDateSetListener, TimePicker.Callback {

  private lateinit var binding: FBookingBinding
  private lateinit var days: List<LocalDate>

  @Inject
  override lateinit var presenter: BookingPresenter

  override val presentationView: BookingFragment = this

  private val spinnerDatePickerDialog = SpinnerDatePickerDialogBuilder()

  override fun onAttach(context: Context) {
    // Injection comes first so that presenter is set before onCreateView reads presenter.booking.
    appComponent.inject(this)
    super.onAttach(context)
  }

  @SuppressLint("CheckResult")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FBookingBinding.inflate(inflater, container, false)
    (activity as FragmentContainerActivity).setSupportActionBar(binding.toolbar)
    binding.toolbar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }
    var firstDate = LocalDate.now()
    // no time slot left today: the selectable period starts tomorrow
    if (TimePicker.getMinHoursToday(MINUTES_STEP) >= 24) firstDate = firstDate.plusDays(1)

    // Holds DAYS_PERIOD consecutive dates from firstDate; days[0] and days[DAYS_PERIOD - 1] become
    // the picker's minimum and maximum.
    days = (0 until DAYS_PERIOD).map {
      firstDate.plusDays(it.toLong())
    }
    // The spinner builder takes zero-based months, hence monthValue - 1 in all three calls;
    // onDateSet adds the 1 back.
    spinnerDatePickerDialog
      .context(activity)
      .callback(this).spinnerTheme(R.style.DatePickerSpinner)
      .defaultDate(
        days[0].year,
        days[0].monthValue - 1, days[0].dayOfMonth
      )
      .minDate(
        days[0].year,
        days[0].monthValue - 1, days[0].dayOfMonth
      )
      .maxDate(
        days[DAYS_PERIOD - 1].year,
        days[DAYS_PERIOD - 1].monthValue - 1,
        days[DAYS_PERIOD - 1].dayOfMonth
      )

    // The minimum can reach 24 or more when the first free slot is past midnight; % 24 wraps it,
    // e.g. 25 gives hour 1, and the inequality on the next lines detects that overflow so the date
    // moves to tomorrow first.
    val firstTimeToSet = TimePicker.getMinHoursToday(MINUTES_STEP)
    var firstHourToSet = firstTimeToSet % 24
    if (firstHourToSet != firstTimeToSet && TimePicker.isToday(presenter.booking.dateTime)) {// first free hour falls on the next day
      val nextDay = presenter.booking.dateTime.plusDays(1)
      presenter.onChangeBookingDate(nextDay.year, nextDay.monthValue, nextDay.dayOfMonth)
    }
    presenter.onSelectBookingTime(
      firstHourToSet,
      TimePicker.getMinMinutesToday(MINUTES_STEP)
    )

    // Twenty-four hours, 0 to 23 inclusive; the minutes step through 0, 15, 30 and 45.
    val hoursToShow = (0..HOURS_COUNT).toList().toIntArray()
    val minutesToShow = (0..(60 - MINUTES_STEP) step MINUTES_STEP)
      .toList().toIntArray()

    binding.datePicker.singleClick {
      // The default date is reset on every open, so the dialog starts on the booking's current
      // date: the bound item if set, else the presenter's booking.
      spinnerDatePickerDialog.defaultDate(
        (binding.item?.dateTime ?: presenter.booking.dateTime).year,
        (binding.item?.dateTime ?: presenter.booking.dateTime).monthValue - 1,
        (binding.item?.dateTime ?: presenter.booking.dateTime).dayOfMonth
      )
      spinnerDatePickerDialog.build().show()
    }

    binding.timePicker.singleClick {
      // indexOf returns -1 for an hour or minute not in the arrays, and the let clamps it to index
      // 0.
      showDialog(
        TimePicker.newInstance(
          getString(R.string.title_select_booking_time),
          hoursToShow, minutesToShow, MINUTES_STEP,
          (binding.item?.dateTime ?: presenter.booking.dateTime).year,
          (binding.item?.dateTime ?: presenter.booking.dateTime).monthValue,
          (binding.item?.dateTime ?: presenter.booking.dateTime).dayOfMonth,
          hoursToShow.indexOf((binding.item?.dateTime ?: presenter.booking.dateTime).hour)
            .let { if (it > 0) it else 0 },
          minutesToShow.indexOf((binding.item?.dateTime ?: presenter.booking.dateTime).minute)
            .let { if (it > 0) it else 0 })
      )
    }
    binding.sendOrderFab
      .clicks()
      .debounce(
        ViewConfiguration.getDoubleTapTimeout().toLong(),
        TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()
      )
      .subscribe {
        // Falls back to the presenter's booking before showBooking has bound one; the phone number
        // is written onto whichever object is used.
        val booking = binding.item ?: presenter.booking
        booking.phoneNumber = binding.personPhone.phoneString
        requireActivity().hideKeyboard()
        presenter.onBook(booking)
      }

    // The keyboard action on the person count opens the date dialog, and the performClick result
    // serves as the handled flag.
    binding.personCount.setOnEditorActionListener { _, _, _ ->
      binding.datePicker.performClick()
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    setStatusBarColor(R.color.light_status_bar)
    setLightStatusBar(isLightTheme())
  }


  override fun showBooking(booking: Booking) {
    binding.item = booking
    // LocalTime.toString prints whole-minute times as HH:mm, e.g. 09:15.
    binding.timePicker.setText(booking.dateTime.toLocalTime().toString())
    binding.datePicker.setText(
      booking
        .dateTime.toLocalDate()
        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
    )
  }

  override fun finishBooking() {
    binding.bookingFieldsGroup.visibility = GONE
    binding.bookingSuccessGroup.visibility = VISIBLE
    // The host notification is skipped when getCallback yields null.
    getCallback(Callback::class.java)?.finishBooking()
  }

  override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    // Converts the zero-based month back, then opens the time dialog, so the date is always
    // followed by a time choice.
    presenter.onChangeBookingDate(year, monthOfYear + 1, dayOfMonth)

    binding.timePicker.performClick()
  }

  /**
   * Cancelling leaves the booking with its previous date and time.
   */
  override fun onCancel(dialog: TimePicker) {

  }

  override fun onSelectDateTime(dialog: TimePicker, hour: Int, minutes: Int, nextDate: Boolean) {
    dialog.dismiss()
    if (nextDate && TimePicker.isToday(presenter.booking.dateTime)) {// selected time belongs to the next day
      val nextDay = presenter.booking.dateTime.plusDays(1)
      presenter.onChangeBookingDate(nextDay.year, nextDay.monthValue, nextDay.dayOfMonth)
    }
    // Runs after any date shift, so the hour and minutes apply to the final date.
    presenter.onSelectBookingTime(hour, minutes)
  }

  interface Callback {
    fun finishBooking()
  }

  companion object {
    const val DAYS_PERIOD = 30
    const val HOURS_COUNT = 23
    const val MINUTES_STEP = 15
    fun newInstance() = BookingFragment()
  }
}
