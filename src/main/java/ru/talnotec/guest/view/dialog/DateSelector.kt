package ru.talnotec.guest.view.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class DateSelector : BaseDialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val ARG_MILLIS = "arg_millis"

        /**
         * Stores the initial date as epoch milliseconds under ARG_MILLIS, and onCreateDialog reads
         * it back to preselect the picker.
         */
        fun newInstance(millis: Long): DateSelector {
            val selector = DateSelector()
            selector.arguments?.putLong(ARG_MILLIS, millis)
            return selector
        }
    }

    interface Callback {
        fun onSetDate(view: DateSelector, year: Int, month: Int, day: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments the picker opens at epoch zero: in UTC, millis 0 becomes 1970-01-01
        // and is passed as year 1970, month 0, day 1.
        val millis = if (arguments != null) arguments!!.getLong(ARG_MILLIS) else 0L
        val time = Instant.ofEpochMilli(millis).atZone(ZoneId.of("UTC"))
        // DatePickerDialog expects a zero-based month
        return DatePickerDialog(
            requireContext(),
            this,
            time.year,
            time.monthValue - 1,
            time.dayOfMonth
        )
    }

    /**
     * The month arrives zero-based from the picker and is forwarded unchanged. When getCallback
     * gives null, the chosen date is dropped.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val callback = getCallback(Callback::class.java)
        callback?.onSetDate(this, year, month, day)
    }
}
