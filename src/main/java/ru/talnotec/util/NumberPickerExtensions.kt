/*
 * Fills a NumberPicker with string items; displayedValues is cleared before maxValue changes, so
 * an old, shorter array never covers the new range.
 */
package ru.talnotec.util

import android.widget.NumberPicker

fun NumberPicker.setItems(items: Array<String>) {
    minValue = 0
    displayedValues = null
    maxValue = items.size - 1
    displayedValues = items
}

fun NumberPicker.setItems(items: Collection<String>) {
    minValue = 0
    displayedValues = null
    maxValue = items.size - 1
    displayedValues = items.toTypedArray()
}
