/*
 * Stores per-user settings in preferences: a comma-joined list of restaurant keys whose news
 * pushes are turned off, and a location flag whose mere presence records that the location
 * question was asked.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context
import javax.inject.Inject

class UserSettingsPrefs @Inject constructor(context: Context) : BasePrefs(context), PrefsContract.UserSettings {

    override var restraurantsWithDisallowedNewsPushes: List<Long>
        get() = getString("SETTINGS", "0")?.split(",")?.filter { it.isNotEmpty() }?.map { it.toLong() } ?: emptyList()
        set(value) {
            putString("SETTINGS", value.joinToString(","))
        }

    /**
     * Allowing removes the key and disallowing adds it only if absent, so with [5, 7] disallowing
     * 7 changes nothing and nothing is written.
     */
    override fun setRestaurantNewsPushesSetting(restaurantKey: Long, allowed: Boolean) {
        val list = restraurantsWithDisallowedNewsPushes.toMutableList()

        val changed = if (allowed) list.remove(restaurantKey)
        else !list.contains(restaurantKey) && list.add(restaurantKey)

        if (changed) restraurantsWithDisallowedNewsPushes = list.toList()
    }

    override fun areNewsPushesAllowed(restaurantKey: Long): Boolean {
        return restaurantKey !in restraurantsWithDisallowedNewsPushes
    }

    override var locationAllowed: Boolean
        get() = getBoolean("LOCATION_ALLOWED", false)
        set(value) {
            putBoolean("LOCATION_ALLOWED", value)
        }

    /**
     * True once locationAllowed has been set, whichever value was stored.
     */
    override fun wasLocationPermissionAsked() = checkContainsKey("LOCATION_ALLOWED")

}
