// Stand-in for spinnerdatepicker's DatePickerDialog (com.tsongkha.spinnerdatepicker, not served by
// any registry): an alert dialog around the spinner DatePicker that hands the chosen date to its
// OnDateSetListener when confirmed.
package com.tsongkha.spinnerdatepicker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import java.util.Calendar

class DatePickerDialog internal constructor(
    context: Context,
    spinnerTheme: Int,
    private val callback: OnDateSetListener?,
    defaultDate: Calendar,
    minDate: Calendar,
    maxDate: Calendar
) : AlertDialog(context) {

    interface OnDateSetListener {
        /**
         * [monthOfYear] is counted from 0 (January).
         */
        fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    private val datePicker = DatePicker(
        if (spinnerTheme != 0) ContextThemeWrapper(context, spinnerTheme) else context,
        minDate,
        maxDate
    )

    init {
        datePicker.setDate(
            defaultDate.get(Calendar.YEAR),
            defaultDate.get(Calendar.MONTH),
            defaultDate.get(Calendar.DAY_OF_MONTH)
        )
        setView(datePicker)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            datePicker.clearFocus()
            callback?.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
