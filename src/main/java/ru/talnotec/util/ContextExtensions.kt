/*
 * Context extensions for checking permissions, getting the alarm service, opening a package's
 * store page, and hiding the keyboard for the focused view of an activity.
 */
package ru.talnotec.util

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

/**
 * Permissions
 * */


// проверка предоставлены ли разрешения
fun Context.arePermissionsGranted(vararg permissions: String): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
            // Stops at the first permission that is not granted; with no permissions passed, the
            // result is true.
            return false
        }
    }
    return true
}

/**
 * The !! throws NullPointerException if the system returns no alarm service.
 */
inline val Context.alarmManager: AlarmManager get() = getSystemService(Context.ALARM_SERVICE)!!.cast()

fun Context.openAppInPlayMarket(packageName: String) {
    // startActivity throws ActivityNotFoundException when no installed app handles the market:
    // URI.
    startActivity(Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("market://details?id=$packageName")
    })
}

// скрыть клавиатуру
inline fun Context.hideKeyboard() {
    if (this is Activity) {
        // Does nothing for contexts that are not activities or when no view has focus.
        val input = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(input.windowToken, 0)
    }
}
