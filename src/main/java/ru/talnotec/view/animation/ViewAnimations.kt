/*
 * Builds a RotateAnimation that pivots at half the view's own width and height, then starts it on
 * the view.
 */
package ru.talnotec.view.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * Spins the view around its centre endlessly, one turn per [durationMillis], until its animation
 * is cleared.
 */
fun View.rotate(durationMillis: Long = 1000L) {
    val animation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = durationMillis
        // Constant speed, so the jump from 360 back to 0 on each restart shows no pause.
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
        repeatMode = Animation.RESTART
    }
    startAnimation(animation)
}
