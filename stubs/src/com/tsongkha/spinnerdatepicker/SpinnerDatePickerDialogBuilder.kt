// Stand-in for spinnerdatepicker's SpinnerDatePickerDialogBuilder (com.tsongkha.spinnerdatepicker,
// not served by any registry): collects the settings the app passes and builds the DatePickerDialog.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import java.util.Calendar

/**
 * This builder has no showTitle or showDaySpinner setters, which the library's builder offers; the
 * dialog always shows the day spinner and no title.
 */
class SpinnerDatePickerDialogBuilder {

    private var context: Context? = null
    private var callback: DatePickerDialog.OnDateSetListener? = null
    private var spinnerTheme = 0
    private var defaultDate = Calendar.getInstance()
    private var minDate = date(1900, 0, 1)
    private var maxDate = date(2100, 11, 31)

    fun context(context: Context?): SpinnerDatePickerDialogBuilder {
        this.context = context
        return this
    }

    fun callback(callback: DatePickerDialog.OnDateSetListener?): SpinnerDatePickerDialogBuilder {
        this.callback = callback
        return this
    }

    fun spinnerTheme(spinnerTheme: Int): SpinnerDatePickerDialogBuilder {
        this.spinnerTheme = spinnerTheme
        return this
    }

    /**
     * Months are counted from 0 (January) here and in the other date setters.
     */
    fun defaultDate(year: Int, monthIndexedFromZero: Int, day: Int): SpinnerDatePickerDialogBuilder {
        defaultDate = date(year, monthIndexedFromZero, day)
        return this
    }

    fun minDate(year: Int, monthIndexedFromZero: Int, day: Int): SpinnerDatePickerDialogBuilder {
        minDate = date(year, monthIndexedFromZero, day)
        return this
    }

    fun maxDate(year: Int, monthIndexedFromZero: Int, day: Int): SpinnerDatePickerDialogBuilder {
        maxDate = date(year, monthIndexedFromZero, day)
        return this
    }

    fun build(): DatePickerDialog {
        val context = checkNotNull(context) { "A context is needed to build the date dialog" }
        return DatePickerDialog(context, spinnerTheme, callback, defaultDate, minDate, maxDate)
    }

    private fun date(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, day)
    }
}
