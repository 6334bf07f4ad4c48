/*
 * Keeps connection settings: ids held only in this instance's memory, and persisted keys for
 * access credentials, server addresses, socket port, restaurant and registration data. Persisted
 * setters go through BasePrefs, so each write also notifies observers of its key.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context
import javax.inject.Inject

class ConnectionPrefs @Inject constructor(context: Context) : BasePrefs(context), PrefsContract.Connection {

    companion object {
        const val URL_DISTRIBUTOR_SERVER = "https://server.example/api/"

        // Развелопер
        private const val DEVELOP_ACCESS_KEY = 111111L
        private const val DEVELOP_ACCESS_PASSWORD = "<DEVELOP_ACCESS_PASSWORD>"
    }

    /**
     * Not persisted and not notified; a new instance starts at 0.
     */
    override var appClientId: Long = 0L

    override var clientId: Long = 0L

    override var guestId: Long = 0L
        set(value) {
            field = value
            // Kept in memory only, but still announced, so changes("GUEST_ID") subscribers react.
            notifyPreferenceChanged("GUEST_ID")
        }
    override var demoMode: Boolean
        get() = getBoolean("DEMO_MODE", false)
        set(value) {
            putBoolean("DEMO_MODE", value)
        }
    override var accessKey: Long
        get() = getLong("ACCESS_KEY", 0)
        set(value) {
            putLong("ACCESS_KEY", value)
        }
    override var password: String?
        get() = getString("PASSWORD", "") ?: ""
        set(value) {
            // Null is stored as an empty string, and the getter maps null back to empty, so
            // callers never get null.
            putString("PASSWORD", value.orEmpty())
        }
    override var lastUpdateTime: Long
        get() = getLong("DATE_UPDATE", 0)
        set(value) {
            putLong("DATE_UPDATE", value)
        }
    override val distributorServer: String
        get() = URL_DISTRIBUTOR_SERVER
    /**
     * The distributor URL is the default only while the key is absent. Once a null or empty value
     * has been set, the getter returns an empty string instead.
     */
    override var serverUrl: String?
        get() = getString("SERVER_URL", URL_DISTRIBUTOR_SERVER) ?: ""
        set(value) {
            putString("SERVER_URL", value.orEmpty())
        }
    override var socketServerUrl: String?
        get() = getString("SOCKET_SERVER_URL", "") ?: ""
        set(value) {
            putString("SOCKET_SERVER_URL", value.orEmpty())
        }
    override var socketServerPort: Int
        get() = getInt("SOCKET_SERVER_PORT", 0)
        set(value) {
            putInt("SOCKET_SERVER_PORT", value)
        }

    override var restaurantKey: Long
        get() = getLong("RESTAURANT_KEY", 0L)
        set(value) {
            putLong("RESTAURANT_KEY", value)
        }
    override var registrationId: Long
        get() = getLong("REGISTRATION_ID", 0L)
        set(value) {
            putLong("REGISTRATION_ID", value)
        }


}
