/*
 * Wraps the app's default SharedPreferences with typed getters and setters, plus an Rx stream of
 * change notices keyed by preference name. Every put method writes through a fresh editor with
 * apply() and then pushes its key into changesBus. changes() filters that stream by name and
 * debounces it. Subclasses build their properties on these helpers. They can also call
 * notifyPreferenceChanged directly for values kept only in memory.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import ru.talnotec.util.io

abstract class BasePrefs(protected val context: Context) : PrefsContract.ObservablePreferences {

    companion object {
        const val PREFERENCE_CHANGES_TIMEOUT_MILLIS = 100L
    }

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Each read of this property calls edit() again, so each put chains and applies its own editor
     * instead of batching writes.
     */
    protected val editor: SharedPreferences.Editor
        get() = prefs.edit()

    /**
     * A hot subject: subscribers get only names pushed after they subscribe, with no replay of
     * earlier writes.
     */
    private val changesBus = PublishSubject.create<String>()

    protected fun notifyPreferenceChanged(prefName: String) {
        changesBus.onNext(prefName)
    }

    /**
     * Emits the current time in milliseconds each time prefName is written, matched ignoring case.
     * Debounce holds the value until 100 ms pass with no further match, so three writes to one key
     * within 100 ms of each other yield one timestamp.
     */
    override fun changes(prefName: String): Flowable<Long> {
        return changesBus.toFlowable(BackpressureStrategy.LATEST)
            .io()
            .filter { it.equals(prefName, true) }
            .map { System.currentTimeMillis() }
            .debounce(PREFERENCE_CHANGES_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    protected fun getString(key: String, defaultVal: String): String? {
        return prefs.getString(key, defaultVal)
    }

    protected fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
        notifyPreferenceChanged(key)
    }

    protected fun getStringSet(key: String, defaultVal: Set<String>): Set<String>? {
        return prefs.getStringSet(key, defaultVal)
    }

    protected fun putStringSet(key: String, value: Set<String>) {
        editor.putStringSet(key, value).apply()
        notifyPreferenceChanged(key)
    }


    protected fun getInt(key: String, defaultVal: Int): Int {
        return prefs.getInt(key, defaultVal)
    }

    protected fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
        notifyPreferenceChanged(key)
    }


    protected fun getLong(key: String, defaultVal: Long): Long {
        return prefs.getLong(key, defaultVal)
    }

    protected fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
        notifyPreferenceChanged(key)
    }

    protected fun getFloat(key: String, defaultVal: Float): Float {
        return prefs.getFloat(key, defaultVal)
    }

    protected fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
        notifyPreferenceChanged(key)
    }

    protected fun getBoolean(key: String, defaultVal: Boolean): Boolean {
        return prefs.getBoolean(key, defaultVal)
    }

    protected fun checkContainsKey(key: String): Boolean {
        return prefs.contains(key)
    }

    protected fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
        notifyPreferenceChanged(key)
    }

    protected fun getBigDecimal(key: String, defaultVal: BigDecimal): BigDecimal {
        // The value is stored as text. A missing key parses the default's toString back, and a
        // stored string that is not a valid number makes the constructor throw
        // NumberFormatException.
        return BigDecimal(prefs.getString(key, defaultVal.toString()))
    }

    protected fun putBigDecimal(key: String, value: BigDecimal) {
        editor.putString(key, value.toString()).apply()
        notifyPreferenceChanged(key)
    }

}
