/*
 * Throttles clicks by comparing SystemClock.elapsedRealtime with the time of the last click passed
 * on.
 */
package ru.talnotec.view.behavior

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous one was at least MIN_INTERVAL_MILLIS ago.
 */
class SingleClickListener(private val listener: (View) -> Unit) : View.OnClickListener {

    private var lastClickMillis = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickMillis < MIN_INTERVAL_MILLIS) return
        // Only clicks that pass move the stamp: clicks at 1000, 1300 and 1600 ms pass the first
        // and the third.
        lastClickMillis = now
        listener(view)
    }

    companion object {
        private const val MIN_INTERVAL_MILLIS = 500L
    }
}
