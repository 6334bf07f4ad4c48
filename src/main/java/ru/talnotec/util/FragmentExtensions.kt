package ru.talnotec.util

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

/**
 * Задаем аргументы для фрагмента после создания его
 */
inline fun <T : Fragment> T.withArgs(argInitializer: Bundle.() -> Unit): T {
    return this.apply {
        // Existing arguments are kept and extended; a new Bundle is made only when none is set.
        arguments = (arguments ?: Bundle()).apply {
            argInitializer()
        }
    }
}

/**
 * Задаем аргументы для фрагмента после создания его
 */
inline fun <T : Fragment> T.applyArgs(argInitializer: Bundle.() -> Unit): T {
    // Same as withArgs, so either name may be used.
    return withArgs(argInitializer)
}

/**
 * Set the activity's status bar color
 */
fun <T : Fragment> T.setStatusBarColor(@ColorRes colorRes: Int) {
    // Does nothing when the fragment is not attached to an activity.
    activity?.setStatusBarColor(colorRes)
}

/**
 * Set the status bar's appearance to light or dark
 */
fun <T : Fragment> T.setLightStatusBar(isLight: Boolean) {
    activity?.setLightStatusBar(isLight)
}
