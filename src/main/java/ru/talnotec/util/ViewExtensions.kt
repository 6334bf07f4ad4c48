/*
 * Extension helpers for views and contexts cover click debouncing, page-selection callbacks,
 * visibility flags, switching EditText input on and off, theme-aware resource lookup and a grey
 * image filter. enableInput keeps the removed KeyListener in a keyed view tag so a later call can
 * put it back.
 */
package ru.talnotec.util

import android.app.Activity
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.text.method.KeyListener
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import ru.talnotec.view.behavior.SingleClickListener

/**
 * Костыль, чтобы избежать двойных клик в некоторых местах.
 * Но нельзя его применять всюду, особенно там, где часто нужно кликать - например, в формах.
 */
fun View.singleClick(l: (View) -> Unit) {
    // setOnClickListener replaces any click listener the view already had.
    setOnClickListener(SingleClickListener(l))
}

fun ViewPager.onPageSelected(block: (Int) -> Unit) {
    // Each call adds another listener rather than replacing one, and only page selection reaches
    // block.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            block(position)
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    })
}

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // False means GONE, so the view gives up its layout space; the getter reports false for
        // both INVISIBLE and GONE.
        visibility = if (value) View.VISIBLE else View.GONE
    }

var View.hidden: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        // False always sets VISIBLE, even for a view that was GONE.
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

fun EditText.enableInput(isEnabled: Boolean) {
    if (isEnabled) {
        getTag(Int.MIN_VALUE)?.let { keyListener = it as KeyListener }
    } else {
        // Only a non-null listener is saved, so disabling twice keeps the first saved listener
        // instead of overwriting it with null.
        keyListener?.let {
            setTag(Int.MIN_VALUE, it)
            keyListener = null
        }
    }
}

fun Activity.compatColor(@ColorRes colorResId: Int) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    ResourcesCompat.getColor(resources, colorResId, theme)
} else {
    resources.getColor(colorResId)
}

fun Context.compatDrawable(resId: Int) = ResourcesCompat.getDrawable(resources, resId, theme)

/**
 * Берет время последнего клика и, если действие выполнено, возвращает текущее время, иначе прежнее.
 */
fun singleClick(clickTimeController: Long, function: () -> Unit): Long {
    var lastClick = clickTimeController
    // Example: lastClick 1000 with a 300 ms timeout runs function only if isPast(1300) holds; the
    // caller must keep the returned value and pass it back on the next call.
    if (isPast(lastClick + ViewConfiguration.getDoubleTapTimeout())) {
        function()
        lastClick = currentMillis()
    }
    return lastClick
}

/**
 * Серый фильтр для ImageView.
 */
fun ImageView.grayscale(isGrayscale: Boolean = true) {
    // Cleared first so that passing false removes an earlier grey filter.
    colorFilter = null
    if (isGrayscale) {
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        colorFilter = ColorMatrixColorFilter(matrix)
    }
}
