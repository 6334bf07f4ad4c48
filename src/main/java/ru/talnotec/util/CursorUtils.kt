/*
 * Runs an operation on each remaining cursor row; useIterate also closes the cursor afterwards.
 */
package ru.talnotec.util

import android.database.Cursor

fun <T> Cursor.useIterate(operation: (Cursor) -> T) {
    use {
        it.iterate(operation)
    }
}

fun <T> Cursor.iterate(operation: (Cursor) -> T) {
    while (moveToNext()) {
        operation(this)
    }
}
