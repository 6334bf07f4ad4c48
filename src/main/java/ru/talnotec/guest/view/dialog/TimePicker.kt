/*
 * Shows a dialog with hour and minute pickers over caller-supplied value arrays and reports the
 * choice, with a next-day flag, through Callback. newInstance packs the arrays, the date and the
 * selected indices into arguments. onAttach unpacks them and folds hour values of 24 or more back
 * into the day, and onCreateDialog builds the pickers. Every picker change runs checkTime, which
 * moves a time on today's date forward to the earliest slot from getMinuteIntervalNextDate.
 * Cancelling goes through beforeCancelChecking, and onPause writes the picker indices back to
 * arguments so a recreated dialog restores them.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import java.util.Date
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.DTimePickerBinding
import ru.talnotec.util.MILLIS_IN_HOUR
import ru.talnotec.util.MILLIS_IN_MINUTE
import ru.talnotec.util.setItems

/**
 * Диалоговое окно выбора времени (часы и минуты)
 */
class TimePicker : BaseDialogFragment() {

    companion object {
        private const val ARG_MINUTE_STEP = "MINUTE_STEP"
        private const val ARG_SELECTED_YEAR = "SELECTED_YEAR"
        private const val ARG_SELECTED_MONTH = "SELECTED_MONTH"
        private const val ARG_SELECTED_DAY = "SELECTED_DAY"
        private const val ARG_SELECTED_HOUR = "SELECTED_HOURS"
        private const val ARG_SELECTED_MINUTE = "SELECTED_MINUTES"
        private const val ARG_HOURS = "HOURS"
        private const val ARG_MINUTES = "MINUTES"
        private const val ARG_TITLE = "TITLE"
        /**
         * Default interval length in minutes for the slot helpers below when no step is passed.
         */
        const val DEFAULT_MINUTES_STEP = 15

        /**
         * Создать новый экземпляр [TimePicker]
         * @param hours: IntArray массив доступных часов
         * @param minutes: массив доступных минут
         * @param minuteStep: Int шаг выбора минут
         * @param selectedHour: Int - позиция выбранного часа в массиве [hours]
         * @param selectedMinute: Int - позиция выбранных минут в массиве [minutes]
         */
        fun newInstance(
            title: String,
            hours: IntArray,
            minutes: IntArray,
            minuteStep: Int,
            selectedYear: Int = LocalDateTime.now().year,
            selectedMonth: Int = LocalDateTime.now().monthValue,
            selectedDay: Int = LocalDateTime.now().dayOfMonth,
            selectedHour: Int = hours.indexOf(getMinHoursToday(minuteStep)),
            selectedMinute: Int = minutes.indexOf(getMinMinutesToday(minuteStep))
        ): TimePicker {
            // Values are written only into an already existing arguments bundle. The selected hour
            // and minute are indices into the arrays, and a default of -1 (value not found) is
            // later turned into 0.
            return TimePicker().apply {
                arguments?.apply {
                    putString(ARG_TITLE, title)
                    putIntArray(ARG_HOURS, hours)
                    putIntArray(ARG_MINUTES, minutes)
                    putInt(ARG_MINUTE_STEP, minuteStep)
                    putInt(ARG_SELECTED_YEAR, selectedYear)
                    putInt(ARG_SELECTED_MONTH, selectedMonth)
                    putInt(ARG_SELECTED_DAY, selectedDay)
                    putInt(ARG_SELECTED_HOUR, selectedHour)
                    putInt(ARG_SELECTED_MINUTE, selectedMinute)
                }
            }
        }

        /**
         * Рассчитать доступную дату (время) для заказа.
         * Дата должна быть не меньше, чем начало следующего интервала + 2 интервала
         * Возвращается время в милисекундах
         */
        private fun getMinuteIntervalNextDate(minuteStep: Int = DEFAULT_MINUTES_STEP): Long {
            // The result is an offset from midnight, so it exceeds one day when the earliest slot
            // falls after midnight.
            val currentDate = LocalDateTime.now()
            val currentTimeMillis: Long = (currentDate.hour * 60 * 60 * 1000
                    + currentDate.minute * 60 * 1000
                    + currentDate.second * 1000
                    // Дополнительно добавляем милиссекунды текущей секунды
                    + (Date().time % 1000))
            val intervalMillis = minuteStep * 60 * 1000
            // Rounds strictly up to the next boundary. At 10:07:30 with step 15 the offset is
            // 36,450,000 and the remainder is 450,000, giving 36,900,000 (10:15). Adding two
            // intervals returns 10:45. A time exactly on a boundary still moves a full interval
            // ahead.
            val firstInterval = currentTimeMillis + (intervalMillis - (currentTimeMillis % intervalMillis))
            // Добавляем два интервала к первому
            return firstInterval + (2 * intervalMillis)
        }

        /**
         * Расчитать минимально возможные часы сегодня
         */
        fun getMinHoursToday(minuteStep: Int = DEFAULT_MINUTES_STEP): Int {
            // Divides the offset by MILLIS_IN_HOUR without wrapping, so near midnight this can
            // return 24 or more. Callers apply % 24 where they need a clock hour.
            return (getMinuteIntervalNextDate(minuteStep) / MILLIS_IN_HOUR)
                .toInt()
        }

        /**
         * Расчитать минимально возможные минуты сегодня
         */
        fun getMinMinutesToday(minuteStep: Int = DEFAULT_MINUTES_STEP): Int {
            // Takes whole minutes of the offset modulo 60, so it yields the minute part within the
            // hour returned by getMinHoursToday.
            return (getMinuteIntervalNextDate(minuteStep) / MILLIS_IN_MINUTE)
                .rem(60)
                .toInt()
        }

        fun isToday(dateTime: LocalDateTime): Boolean =
            isToday(dateTime.dayOfMonth, dateTime.monthValue, dateTime.year)

        /**
         * Сегодня ли выбранная дата
         */
        fun isToday(selectedDay: Int, selectedMonth: Int, selectedYear: Int): Boolean {
            // Compares the calendar fields of the current moment, so the result flips at local
            // midnight.
            val zoneDateTime = ZonedDateTime.now()
            return zoneDateTime.dayOfMonth == selectedDay &&
                    zoneDateTime.monthValue == selectedMonth &&
                    zoneDateTime.year == selectedYear
        }
    }

    interface Callback {
        fun onCancel(dialog: TimePicker)

        fun onSelectDateTime(dialog: TimePicker, hour: Int, minutes: Int, nextDate: Boolean)
    }

    private lateinit var binding: DTimePickerBinding

    private lateinit var hours: IntArray
    private lateinit var minutes: IntArray

    private var minuteStep: Int = DEFAULT_MINUTES_STEP

    /** Выбранный год */
    private var selectedYear: Int = LocalDateTime.now().year
    /** Выбранный месяц */
    private var selectedMonth: Int = LocalDateTime.now().monthValue
    /** Выбранный день */
    private var selectedDay: Int = LocalDateTime.now().dayOfMonth

    /** Выбранный час */
    private var selectedHour: Int = 0

    /** Выбранные минуты */
    private var selectedMinute: Int = 0

    /** Час на входе */
    private var startHour: Int = 0

    /** Минута на входе */
    private var startMinute: Int = 0

    /** Выбранное время приходится на следующий день */
    private var needNextDay: Boolean = false

    /**
     * Restores state from arguments before the dialog is built, so onCreateDialog can rely on
     * hours, minutes and the selected indices being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            // Empty fallbacks become a single zero entry so that index 0 below stays valid.
            hours = getIntArray(ARG_HOURS) ?: intArrayOf(0)
            minutes = getIntArray(ARG_MINUTES) ?: intArrayOf(0)
            minuteStep  = getInt(ARG_MINUTE_STEP)
            selectedYear = getInt(ARG_SELECTED_YEAR)
            selectedMonth = getInt(ARG_SELECTED_MONTH)
            selectedDay = getInt(ARG_SELECTED_DAY)
            selectedHour = getInt(ARG_SELECTED_HOUR)
            if (selectedHour == -1) selectedHour = 0
            // A stored hour value of 24 or more marks a next-day time. With hours [22, 23, 24, 25]
            // and index 2 the value 24 gives hour 0 and sets needNextDay.
            val hour = hours[selectedHour] % 24
            needNextDay = hour != hours[selectedHour]
            // Moves the index to the same clock hour within the day when the array holds it. In
            // the example above 0 is absent, so index 2 is kept.
            selectedHour =
                if (hours.contains(hours[selectedHour] % 24))
                    hours.indexOf(hours[selectedHour] % 24)
                else
                    selectedHour

            // Entry indices are kept apart from the picker values so that beforeCancelChecking can
            // judge the time the dialog opened with.
            startHour = selectedHour
            selectedMinute = getInt(ARG_SELECTED_MINUTE)
            if (selectedMinute == -1) selectedMinute = 0
            startMinute = selectedMinute
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        // Inflated with no parent because the view is handed to the AlertDialog below.
        binding = DTimePickerBinding.inflate(inflater, null, false)
        binding.hourPicker.setItems(hours.map { it.toString() })
        binding.hourPicker.value = selectedHour
        binding.hourPicker.setOnValueChangedListener { _, _, _ ->
            checkTime()
        }
        binding.minutesPicker.setItems(minutes.map { it.toString() })
        binding.minutesPicker.value = selectedMinute
        binding.minutesPicker.setOnValueChangedListener { _, _, _ -> checkTime() }

        val dlg =
            AlertDialog.Builder(requireActivity())
                .setTitle(arguments?.getString("TITLE"))
                .setView(binding.root)
                .setPositiveButton(R.string.title_dialog_button_ok) { _, _ ->
                    onConfirm()
                }
                .setNeutralButton(R.string.title_dialog_button_cancel) { _, _ ->
                    beforeCancelChecking()
                }
                .setOnCancelListener {
                    beforeCancelChecking()
                }
                .setOnDismissListener {
                    beforeCancelChecking()
                }
                .create()
        // Outside taps do not close the dialog, so closing goes through the buttons, back or
        // dismissal, and those route to beforeCancelChecking.
        dlg.setCanceledOnTouchOutside(false)
        // Runs once before showing, so initial indices that are already too early are corrected at
        // once.
        checkTime()
        return dlg
    }

    private fun checkTime() {
        val currentIntervalTime = getMinuteIntervalNextDate(minuteStep)
        // Builds the picked time as milliseconds from midnight, on the same scale as
        // currentIntervalTime.
        val selectedHourMillis = hours[binding.hourPicker.value] * 60 * 60 * 1000
        val selectedMinutesMillis = minutes[binding.minutesPicker.value] * 60 * 1000

        val minSelectedDateTime = selectedHourMillis + selectedMinutesMillis
        // Corrects only a time on today's date. With the earliest slot at 10:45, a pick of 10:30
        // (37,800,000 < 38,700,000) is moved to 10 and 45.
        if (minSelectedDateTime < currentIntervalTime && isToday(selectedDay, selectedMonth, selectedYear)) {
            // Also updates needNextDay as a side effect, and this branch is the only place where
            // checkTime changes it.
            val minHours = updateMinHours()
            val minMinutes = getMinMinutesToday(minuteStep)
            // Each picker moves only if its array holds the target value. Otherwise that picker
            // keeps the user's value.
            if (hours.contains(minHours)) {
                selectedHour = hours.indexOf(minHours)
                binding.hourPicker.value = selectedHour
            }
            if (minutes.contains(minMinutes)) {
                selectedMinute = minutes.indexOf(minMinutes)
                binding.minutesPicker.value = selectedMinute
            }
        }
    }

    /**
     * When the time the dialog opened with is already earlier than the earliest slot today,
     * closing reports a corrected time through onSelectDateTime instead of onCancel.
     */
    private fun beforeCancelChecking() {
        if (isToday(selectedDay, selectedMonth, selectedYear)) {
            val currentStartHour = hours[startHour]
            val minHoursToday = getMinHoursToday(minuteStep)
            // The hour is compared unwrapped, so after midnight an earliest hour of 24 is greater
            // than every in-day entry hour.
            if (currentStartHour < minHoursToday) {
                checkTime()
                onConfirm()
                return
            } else if (currentStartHour == minHoursToday) {
                if (minutes[startMinute] < getMinMinutesToday(minuteStep)) {
                    checkTime()
                    onConfirm()
                    return
                }
            }
        }
        // Reached on another date or when the entry time is still allowed.
        getCallback(Callback::class.java)?.onCancel(this)
    }

    private fun updateMinHours(): Int {
        val hour = getMinHoursToday(minuteStep)
        val currentHours = hour % 24
        // True when the earliest slot lies past midnight, as with 24:15 wrapping to hour 0.
        needNextDay = currentHours != hour
        return currentHours
    }

    override fun onPause() {
        super.onPause()
        // Saves picker indices under the keys onAttach reads, so a recreated fragment reopens on
        // the same selection.
        arguments?.putInt(ARG_SELECTED_HOUR, binding.hourPicker.value)
        arguments?.putInt(ARG_SELECTED_MINUTE, binding.minutesPicker.value)
    }

    private fun onConfirm() {
        val hours = hours[binding.hourPicker.value]
        val minutes = minutes[binding.minutesPicker.value]
        // Passes clock values, not indices, together with the current needNextDay flag.
        getCallback(Callback::class.java)?.onSelectDateTime(this, hours, minutes, needNextDay)
    }

    /**
     * Cancelling the dialog from the fragment side follows the same check as the cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        beforeCancelChecking()
    }
}
