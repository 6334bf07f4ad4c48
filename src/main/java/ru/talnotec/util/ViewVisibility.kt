/*
 * Infix form, so callers can write view setVisible flag.
 */
package ru.talnotec.util

import android.view.View

/**
 * The call form of View.visible: false uses GONE.
 */
infix fun View.setVisible(isVisible: Boolean) {
    visible = isVisible
}
