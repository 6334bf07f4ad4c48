/*
 * Saves strings, booleans and longs to one SharedPreferences file opened in private mode, and
 * reads them back with a default supplied by the caller. A single Editor is created when the
 * object is built and is reused by every put method. Each put method stages its value on that
 * editor and then calls apply(), which writes the change asynchronously instead of blocking the
 * caller.
 */
package ru.talnotec.guest.presentation.storage

import android.content.Context
import android.content.SharedPreferences

class CacheImpl(context: Context) : Cache {

    private val prefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    private val editor: SharedPreferences.Editor = prefs.edit()

    override fun putString(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * The platform declares getString as nullable, so the elvis operator makes sure this method
     * always returns a non-null String.
     */
    override fun getString(key: String, defaultValue: String): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        prefs.getBoolean(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        prefs.getLong(key, defaultValue)

    companion object {

        private const val PREFERENCE_NAME = "presentation_cache"

    }

}
