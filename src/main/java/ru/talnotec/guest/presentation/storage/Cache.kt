package ru.talnotec.guest.presentation.storage

/**
 * Small values the screens keep between launches, by key.
 */
interface Cache {

    fun putString(key: String, value: String)

    fun getString(key: String, defaultValue: String): String

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putLong(key: String, value: Long)

    fun getLong(key: String, defaultValue: Long): Long
}
