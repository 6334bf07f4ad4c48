/*
 * Extension functions on Activity and FragmentActivity that wrap permission checks and requests,
 * window flags for drawing under the system bars, status bar colour and icon style, and showing or
 * hiding the soft keyboard for a given input view. None of them keep state: each acts directly on
 * the activity's window or on InputMethodManager. The keyboard functions first set the window's
 * soft input mode and then run the InputMethodManager call through runOnUiThread.
 */
package ru.talnotec.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputEditText

/**
 * Разрешения
 * */

// проверка, нужно ли показать пояснение к запросу разрешения
fun Activity.needRequestPermissionRationale(permission: String): Boolean {
    // True when the system advises explaining the permission before asking again, typically after
    // the user has already denied it once.
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

fun Activity.requestPermissions(requestCode: Int, vararg permissions: String) {
    // The request code comes first so the permissions can be a vararg; the result arrives in the
    // activity's onRequestPermissionsResult with this code.
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}


/**
 * Полноэкранный режим
 * */

// переход в полноэкранный режим
fun Activity.fullScreenMode() {
    // The mask and the value are the same flag, so only FLAG_LAYOUT_NO_LIMITS is turned on and the
    // other window flags stay as they were.
    this.window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

// перейти в полноэкранный режим, но не скрывать панель навигации
fun Activity.fullScreenModeSaveNavigationBar() {
    this.window.apply {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect, and the
        // translucent status flag is cleared because it would override that colour.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = Color.TRANSPARENT
        // The layout flags let content draw under the status bar without hiding it, and no
        // hide-navigation flag is set. Assigning the value replaces any systemUiVisibility flags
        // set earlier.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}


/**
 * Цвета
 * */

// устанавливает цвет статус бара
fun FragmentActivity.setStatusBarColor(colorRes: Int) {
    // The colour is resolved against the activity theme, and nothing happens if the window is
    // null.
    window?.run {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ResourcesCompat.getColor(resources, colorRes, theme)
    }
}

// устанавливает тёмную стилистику иконок статус бара
fun FragmentActivity.setLightStatusBar(isLight: Boolean) {
    // The light status bar flag exists only from API 23, so on older devices this call does
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window?.decorView?.run {
            // This assignment replaces the whole systemUiVisibility value, so it also clears
            // layout flags set earlier, such as those from fullScreenModeSaveNavigationBar. Call
            // this first if both are needed.
            systemUiVisibility = if (isLight) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // наш цвет статус бара - светлый, значит и иконки будут тёмными
            } else {
                0
            }
        }
    }
}


/**
 * Клавиатура
 * */

// отображает программную клавиатуру
@Suppress("DEPRECATION")
fun Activity.showSoftKeyboard(input: SearchView) {
    // The soft input mode asks for the keyboard whenever the window gains focus. showSoftInput
    // then requests it for this view right away.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    // Because of the safe cast, a missing service makes the receiver null and the call is skipped.
    with(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) {
        // runOnUiThread runs the block immediately on the UI thread and otherwise posts it to that
        // thread.
        runOnUiThread {
            this?.showSoftInput(
                input,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }
}

// скрывает программную клавиатуру
@Suppress("DEPRECATION")
fun Activity.hideSoftKeyboard(input: SearchView) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    with(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) {
        runOnUiThread { this?.hideSoftInputFromWindow(input.windowToken, 0) }
    }
}

// отображает программную клавиатуру
@Suppress("DEPRECATION")
fun Activity.showSoftKeyboard(input: TextView) {
    // Only TextInputEditText inputs are handled; any other view whose static type is TextView is
    // ignored. A reference typed as EditText picks the EditText overload instead.
    if (input is TextInputEditText) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        with(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) {
            runOnUiThread {
                this?.showSoftInput(
                    input,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }
}

// скрывает программную клавиатуру
@Suppress("DEPRECATION")
fun Activity.hideSoftKeyboard(input: TextView) {
    // Same TextInputEditText-only rule as the show overload; the keyboard is hidden through the
    // input's window token.
    if (input is TextInputEditText) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        with(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) {
            runOnUiThread { this?.hideSoftInputFromWindow(input.windowToken, 0) }
        }
    }
}

// отображает программную клавиатуру
@Suppress("DEPRECATION")
fun Activity.showSoftKeyboard(input: EditText) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    with(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) {
        runOnUiThread {
            this?.showSoftInput(
                input,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }
}

// скрывает программную клавиатуру
@Suppress("DEPRECATION")
fun Activity.hideSoftKeyboard(input: EditText) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    with(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) {
        runOnUiThread { this?.hideSoftInputFromWindow(input.windowToken, 0) }
    }
}
