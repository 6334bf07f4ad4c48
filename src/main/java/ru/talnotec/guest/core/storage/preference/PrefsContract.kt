/*
 * Declares the typed preference surface the app reads and writes, split into connection, device,
 * session, UI and user-settings sections that callers reach through the five properties of the
 * root interface. Each section's companion object holds the string keys its implementation stores
 * values under. Those same strings are what callers pass to changes() on the sections that extend
 * ObservablePreferences. Device does not extend it, so it offers no change stream. Ui pairs a
 * persisted theme with a BehaviorSubject, and both its getter and its save method are declared to
 * throw JsonProcessingException.
 */
package ru.talnotec.guest.core.storage.preference

import com.fasterxml.jackson.core.JsonProcessingException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.math.BigDecimal
import java.util.Locale
import ru.talnotec.guest.core.model.talnotec.api.DeviceType
import ru.talnotec.guest.core.model.talnotec.api.model.ClientTheme
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.LocationMode
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType

/**
 * Root entry point: each property exposes one section, and classes such as SessionPrefs and
 * UiPrefs supply the section bodies.
 */
interface PrefsContract {

    val connection: Connection
    val device: Device
    val session: Session
    val ui: Ui
    val userSettings: UserSettings


    interface ObservablePreferences {

        /**
         * Returns a stream for one preference name; the names to pass are the key constants in the
         * companion objects below, and what each emitted Long carries is up to the implementation.
         */
        fun changes(prefName: String): Flowable<Long>

    }

    /**
     * Mixes writable values with read-only ones such as distributorServer; the nullable members,
     * such as serverUrl and password, can be unset rather than holding a default.
     */
    interface Connection: ObservablePreferences {

        var accessKey: Long
        var appClientId: Long
        var clientId: Long
        var demoMode: Boolean
        val distributorServer: String?
        var guestId: Long
        var lastUpdateTime: Long
        var password: String?
        var registrationId: Long
        var restaurantKey: Long
        var serverUrl: String?
        var socketServerPort: Int
        var socketServerUrl: String?

        companion object {
            // Only some Connection properties have a key constant here.
            const val ACCESS_KEY = "ACCESS_KEY"
            const val DATE_UPDATE = "DATE_UPDATE"
            const val DEMO_MODE = "DEMO_MODE"
            const val GUEST_ID = "GUEST_ID"
            const val PASSWORD = "PASSWORD"
            const val REGISTRATION_ID = "REGISTRATION_ID"
            const val RESTAURANT_KEY = "RESTAURANT_KEY"
            const val SERVER_URL = "SERVER_URL"
            const val SOCKET_SERVER_PORT = "SOCKET_SERVER_PORT"
            const val SOCKET_SERVER_URL = "SOCKET_SERVER_URL"
        }

    }

    /**
     * Mostly read-only descriptors of the app and device; messagingToken is the only writable
     * member, and locale may be null.
     */
    interface Device {

        val appId: String
        val appName: String
        val appVersionCode: Long
        val deviceId: String
        val deviceName: String
        val deviceType: DeviceType
        val installationId: String
        val locale: Locale?
        var messagingToken: String?
        val osType: String
        val osVersion: String
        val versionName: String

        companion object {
            const val APP_VERSION_CODE = "APP_VERSION_CODE"
            const val DEVICE_ID = "DEVICE_ID"
            const val INSTALLATION_ID = "INSTALLATION_ID"
            const val MESSAGING_TOKEN = "MESSAGING_TOKEN"
        }

    }

    /**
     * In SessionPrefs, serverTimeDelta is held in memory only, unlike the other members, which are
     * persisted under the keys below.
     */
    interface Session: ObservablePreferences {

        var serverTimeDelta: Long
        var brandDate: Long
        var lastRestaurant: Long
        var orderMode: OrderMode
        var merchantAvailable: Boolean
        var nonDeliveryMerchantAvailable: Boolean
        var emailRecoveryAvailable: Boolean
        var userDataRequired: Boolean
        var shareDescription: String
        var shareImageUrl: String
        var shareLandingUrl: String
        var isBookingSupported: Boolean
        var hideQRButtonInEmptyOrder: Boolean
        var tablesQRDisableCam: Boolean
        /**
         * SessionPrefs stores both lists as comma-separated integer codes, so each element type
         * must round-trip through toInt and fromInt.
         */
        var deliveryTypes: List<DeliveryType>
        var paymentTypes: List<PaymentType>
        var deliveryMinSum: BigDecimal
        var discountCalcEnabled: Boolean
        var bonusesUsageEnabled: Boolean

        companion object {
            const val BRAND_DATE = "BRAND_DATE"
            const val LAST_RESTAURANT = "LAST_RESTAURANT"
            const val ORDER_MODE = "ORDER_MODE"
            const val MERCHANT_AVAILABLE = "MERCHANT_AVAILABLE"
            const val NON_DELIVERY_MERCHANT_AVAILABLE = "NON_DELIVERY_MERCHANT_AVAILABLE"
            const val EMAIL_RECOVERY_AVAILABLE = "EMAIL_RECOVERY_AVAILABLE"
            const val USER_DATA_REQUIRED = "USER_DATA_REQUIRED"
            const val SHARE_DESCRIPTION = "SHARE_DESCRIPTION"
            const val SHARE_IMAGE_URL = "SHARE_IMAGE_URL"
            const val SHARE_LANDING_URL = "SHARE_LANDING_URL"
            const val IS_BOOKING_SUPPORTED = "IS_BOOKING_SUPPORTED"
            const val HIDE_QR_BUTTON_IN_EMPTY_ORDER = "HIDE_QR_BUTTON_IN_EMPTY_ORDER"
            const val TABLES_QR_DISABLE_CAMERA = "TABLES_QR_DISABLE_CAMERA"
            const val DELIVERY_TYPES = "DELIVERY_TYPES"
            const val PAYMENT_TYPES = "PAYMENT_TYPES"
            const val DELIVERY_MIN_SUM = "DELIVERY_MIN_SUM"
            const val DISCOUNT_CALC_ENABLED = "DISCOUNT_CALC_ENABLED"
            const val BONUSES_USAGE_ENABLED = "BONUSES_USAGE_ENABLED"
        }

    }

    interface Ui: ObservablePreferences {

        /**
         * The getter may throw because UiPrefs parses the stored JSON on first access.
         */
        @get:Throws(JsonProcessingException::class)
        val clientThemeSubject: BehaviorSubject<ClientTheme>

        var locationMode: LocationMode

        /**
         * Persists the theme and then pushes it to subscribers of clientThemeSubject.
         */
        @Throws(JsonProcessingException::class)
        fun saveClientTheme(clientTheme: ClientTheme)

        companion object {
            const val LOCATION_MODE = "LOCATION_MODE"
            const val CLIENT_THEME = "CLIENT_THEME"
        }

    }

    interface UserSettings: ObservablePreferences {

        var locationAllowed: Boolean

        /**
         * Restaurant keys for which news pushes are turned off.
         */
        var restraurantsWithDisallowedNewsPushes: List<Long>

        /**
         * Per-restaurant query paired with setRestaurantNewsPushesSetting, which takes the same
         * restaurantKey.
         */
        fun areNewsPushesAllowed(restaurantKey: Long): Boolean

        fun setRestaurantNewsPushesSetting(restaurantKey: Long, allowed: Boolean)

        fun wasLocationPermissionAsked(): Boolean

        companion object {
            const val LOCATION_ALLOWED = "LOCATION_ALLOWED"
            const val SETTINGS = "SETTINGS"
        }

    }

}
