// Stand-in for spinnerdatepicker's DatePicker (com.tsongkha.spinnerdatepicker, not served by any
// registry): day, month and year spinners (NumberPickers) kept within a minimum and maximum date.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Holds a Calendar date and shows it in day, month and year NumberPickers, which get their ranges
 * only from setDate, so it must be called once first. Each spinner change goes back through
 * setDate, which cuts the day to the month's length, clamps the date to minDate and maxDate, and
 * narrows each spinner to the months and days those bounds allow.
 */
class DatePicker internal constructor(
    context: Context,
    private val minDate: Calendar,
    private val maxDate: Calendar
) : LinearLayout(context) {

    private val dayPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val yearPicker = NumberPicker(context)
    private val date = Calendar.getInstance()

    val year: Int
        get() = date.get(Calendar.YEAR)

    /**
     * Counted from 0 (January), as in [Calendar].
     */
    val month: Int
        get() = date.get(Calendar.MONTH)

    val dayOfMonth: Int
        get() = date.get(Calendar.DAY_OF_MONTH)

    init {
        orientation = HORIZONTAL
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        listOf(dayPicker, monthPicker, yearPicker).forEach {
            it.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            addView(it, params)
        }
        dayPicker.setOnValueChangedListener { _, _, value -> setDate(year, month, value) }
        monthPicker.setOnValueChangedListener { _, _, value -> setDate(year, value, dayOfMonth) }
        yearPicker.setOnValueChangedListener { _, _, value -> setDate(value, month, dayOfMonth) }
    }

    internal fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        date.clear()
        date.set(year, month, 1)
        // A day past the end of the month becomes its last day, e.g. 31 in February.
        date.set(Calendar.DAY_OF_MONTH, minOf(dayOfMonth, date.getActualMaximum(Calendar.DAY_OF_MONTH)))
        if (date.before(minDate)) date.timeInMillis = minDate.timeInMillis
        if (date.after(maxDate)) date.timeInMillis = maxDate.timeInMillis
        updateSpinners()
    }

    private fun updateSpinners() {
        val atMinYear = year == minDate.get(Calendar.YEAR)
        val atMaxYear = year == maxDate.get(Calendar.YEAR)
        val firstMonth = if (atMinYear) minDate.get(Calendar.MONTH) else 0
        val lastMonth = if (atMaxYear) maxDate.get(Calendar.MONTH) else 11
        val atMinMonth = atMinYear && month == firstMonth
        val atMaxMonth = atMaxYear && month == lastMonth
        val firstDay = if (atMinMonth) minDate.get(Calendar.DAY_OF_MONTH) else 1
        val lastDay = if (atMaxMonth) maxDate.get(Calendar.DAY_OF_MONTH) else date.getActualMaximum(Calendar.DAY_OF_MONTH)

        setRange(yearPicker, minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR), year, null)
        val monthNames = DateFormatSymbols.getInstance().shortMonths.copyOfRange(firstMonth, lastMonth + 1)
        setRange(monthPicker, firstMonth, lastMonth, month, monthNames)
        setRange(dayPicker, firstDay, lastDay, dayOfMonth, null)
    }

    private fun setRange(picker: NumberPicker, min: Int, max: Int, value: Int, names: Array<String>?) {
        // Displayed values are cleared first, as the picker checks them against the new range.
        picker.displayedValues = null
        picker.minValue = min
        picker.maxValue = max
        picker.displayedValues = names
        picker.wrapSelectorWheel = max - min > 1
        picker.value = value
    }
}
