/*
 * Describes the device and app installation: fixed values from Build and resources, in-memory app
 * fields, and persisted ids, version code and push token. On construction it asks Firebase for a
 * messaging token in the background, but only when Google Play services report success. The setter
 * stores the token, which also notifies MESSAGING_TOKEN observers.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.api.DeviceType
import ru.talnotec.util.randomUUID

class DevicePrefs(context: Context) : BasePrefs(context), PrefsContract.Device {

    companion object {
        const val DEFAULT_PUSH_TOKEN = ""
        const val OS_TYPE = "android"
    }

    override var appId: String = ""
    override var appName: String = ""
    override var versionName: String = ""

    /**
     * Resolved on first access from the is_tablet resource, then cached for the instance's
     * lifetime.
     */
    override val deviceType: DeviceType by lazy {
        (if (context.resources.getBoolean(R.bool.is_tablet)) DeviceType.TABLET
        else DeviceType.SMARTPHONE)
    }

    override val deviceName: String = "${Build.BRAND} ${Build.MODEL}"
    /**
     * Fixed at construction, for example "android_33" on API level 33.
     */
    override val osVersion: String = "android_${Build.VERSION.SDK_INT}"
    override val osType: String = OS_TYPE

    override val locale: Locale
        get() = Locale.getDefault()

    /**
     * Generated and saved on the first read that finds an empty value. Later reads return the
     * saved id, and a new one is made only when the stored value is empty.
     */
    override val installationId: String
        get() = getString("INSTALLATION_ID", "").orEmpty().ifEmpty {
            val newId = randomUUID()
            putString("INSTALLATION_ID", newId)
            newId
        }

    override var deviceId: String
        get() = getString("DEVICE_ID", "").orEmpty()
        set(value) {
            putString("DEVICE_ID", value)
        }

    override var messagingToken: String?
        get() = getString("MESSAGING_TOKEN", DEFAULT_PUSH_TOKEN).orEmpty()
        set(value) {
            putString("MESSAGING_TOKEN", value.orEmpty())
        }
    override var appVersionCode: Long
        get() = getLong("APP_VERSION_CODE", 0)
        set(value) {
            putLong("APP_VERSION_CODE", value)
        }

    init {
        // The token arrives asynchronously, so messagingToken may still hold the stored or empty
        // value right after construction.
        getDeviceToken { token -> messagingToken = token }
    }

    /**
     * Обновление токена GCM сервисов
     *
     * @param updateCallback  коллбэк для сохранения токена
     */
    private fun getDeviceToken(updateCallback: (String) -> Unit) {
        val availability = GoogleApiAvailability.getInstance()
        if (availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener<String> { task ->
                    try {
                        // Failed or empty results are skipped, which leaves the previously stored
                        // token in place. Exceptions thrown while reading the task are logged here
                        // rather than propagated.
                        if (task.isComplete && task.isSuccessful && !task.result.isNullOrEmpty()) {
                            Log.d("FirebaseMessageService", "onNewToken received")
                            updateCallback(task.result.orEmpty())
                        }
                    } catch (e: Exception) {
                        Log.e("FirebaseMessageService", "firebaseServiceInitError: ", e)
                    }
                })
            } catch (e: Exception) {
                Log.e("FirebaseMessageService", "firebaseServiceUnavailable: ", e)
            }
        }
    }

}
