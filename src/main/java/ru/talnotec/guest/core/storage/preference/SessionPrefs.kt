/*
 * Implements the session section by mapping each property onto a typed read or write inherited
 * from BasePrefs, under the matching Session key. Getters pass a default for a key that has never
 * been written: 0 for numbers, false for flags, an empty string for share texts, RESTAURANT for
 * the order mode and ZERO for the minimum sum. Enums are stored as their integer codes, and each
 * of the two lists is stored as one comma-separated string of codes. serverTimeDelta is the
 * exception: it lives only in this object and is never written to storage.
 */
package ru.talnotec.guest.core.storage.preference

import android.content.Context
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.BONUSES_USAGE_ENABLED
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.BRAND_DATE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.DELIVERY_MIN_SUM
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.DELIVERY_TYPES
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.DISCOUNT_CALC_ENABLED
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.EMAIL_RECOVERY_AVAILABLE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.HIDE_QR_BUTTON_IN_EMPTY_ORDER
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.IS_BOOKING_SUPPORTED
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.LAST_RESTAURANT
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.MERCHANT_AVAILABLE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.NON_DELIVERY_MERCHANT_AVAILABLE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.ORDER_MODE
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.PAYMENT_TYPES
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.SHARE_DESCRIPTION
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.SHARE_IMAGE_URL
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.SHARE_LANDING_URL
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.TABLES_QR_DISABLE_CAMERA
import ru.talnotec.guest.core.storage.preference.PrefsContract.Session.Companion.USER_DATA_REQUIRED

internal class SessionPrefs (
    context: Context
) : BasePrefs(context), PrefsContract.Session {

    /**
     * Held in memory only, so it starts at 0 in every new SessionPrefs instance and is not
     * restored after a restart.
     */
    override var serverTimeDelta: Long = 0

    override var brandDate: Long
        get() = getLong(BRAND_DATE, 0)
        set(date) = putLong(BRAND_DATE, date)

    override var lastRestaurant: Long
        get() = getLong(LAST_RESTAURANT, 0)
        set(key) { putLong(LAST_RESTAURANT, key) }

    /**
     * Stored as the enum's integer code; an absent key reads as RESTAURANT's code, which
     * OrderMode.fromInt converts back.
     */
    override var orderMode: OrderMode
        get() = OrderMode.fromInt(getInt(
            ORDER_MODE,
            OrderMode.RESTAURANT.toInt()
        ))
        set(mode) { putInt(ORDER_MODE, mode.toInt()) }

    override var merchantAvailable: Boolean
        get() = getBoolean(MERCHANT_AVAILABLE, false)
        set(value) = putBoolean(MERCHANT_AVAILABLE, value)

    override var nonDeliveryMerchantAvailable: Boolean
        get() = getBoolean(NON_DELIVERY_MERCHANT_AVAILABLE, false)
        set(value) = putBoolean(NON_DELIVERY_MERCHANT_AVAILABLE, value)

    override var emailRecoveryAvailable: Boolean
        get() = getBoolean(EMAIL_RECOVERY_AVAILABLE, false)
        set(value) = putBoolean(EMAIL_RECOVERY_AVAILABLE, value)

    override var userDataRequired: Boolean
        get() = getBoolean(USER_DATA_REQUIRED, false)
        set(value) = putBoolean(USER_DATA_REQUIRED, value)

    /**
     * The elvis fallback covers a null from getString, so callers get a non-null string that is
     * empty when unset.
     */
    override var shareDescription: String
        get() = getString(SHARE_DESCRIPTION, "") ?: ""
        set(value) = putString(SHARE_DESCRIPTION, value)

    override var shareImageUrl: String
        get() = getString(SHARE_IMAGE_URL, "") ?: ""
        set(value) = putString(SHARE_IMAGE_URL, value)

    override var shareLandingUrl: String
        get() = getString(SHARE_LANDING_URL, "") ?: ""
        set(value) = putString(SHARE_LANDING_URL, value)

    override var isBookingSupported: Boolean
        get() = getBoolean(IS_BOOKING_SUPPORTED, false)
        set(value) = putBoolean(IS_BOOKING_SUPPORTED, value)

    override var hideQRButtonInEmptyOrder: Boolean
        get() = getBoolean(HIDE_QR_BUTTON_IN_EMPTY_ORDER, false)
        set(value) = putBoolean(HIDE_QR_BUTTON_IN_EMPTY_ORDER, value)

    override var tablesQRDisableCam: Boolean
        get() = getBoolean(TABLES_QR_DISABLE_CAMERA, false)
        set(value) = putBoolean(TABLES_QR_DISABLE_CAMERA, value)

    /**
     * The getter splits the stored string on commas and converts each piece to a DeliveryType,
     * dropping pieces that fail. An unset key gives an empty list, because the single empty piece
     * fails toInt and is dropped. For example, stored "2,x,5" yields the types for codes 2 and 5,
     * and order and duplicates are kept.
     */
    override var deliveryTypes: List<DeliveryType>
        get() = getString(DELIVERY_TYPES, "")
            ?.split(',')
            ?.mapNotNull {
                // Catches both a non-numeric piece and any exception fromInt throws, so one bad
                // entry does not fail the whole read.
                try {
                    DeliveryType.fromInt(it.toInt())
                } catch (e: Exception) {
                    null
                }
            } ?: emptyList()
        set(value) = putString(DELIVERY_TYPES, value.joinToString(",") { it.toInt().toString() })

    /**
     * Uses the same format as deliveryTypes. The setter joins each type's integer code with
     * commas, so two types with codes 1 and 3 become "1,3", and the getter reverses this.
     */
    override var paymentTypes: List<PaymentType>
        get() = getString(PAYMENT_TYPES, "")
            ?.split(',')
            ?.mapNotNull {
                try {
                    PaymentType.fromInt(it.toInt())
                } catch (e: Exception) {
                    null
                }
            } ?: emptyList()
        set(value) = putString(PAYMENT_TYPES, value.joinToString(",") { it.toInt().toString() })

    /**
     * Goes through the BigDecimal helpers of BasePrefs, with ZERO passed as the default for an
     * unset key.
     */
    override var deliveryMinSum: BigDecimal
        get() = getBigDecimal(DELIVERY_MIN_SUM, BigDecimal.ZERO)
        set(value) = putBigDecimal(DELIVERY_MIN_SUM, value)

    override var discountCalcEnabled: Boolean
        get() = getBoolean(DISCOUNT_CALC_ENABLED, false)
        set(value) = putBoolean(DISCOUNT_CALC_ENABLED, value)

    override var bonusesUsageEnabled: Boolean
        get() = getBoolean(BONUSES_USAGE_ENABLED, false)
        set(value) = putBoolean(BONUSES_USAGE_ENABLED, value)

}
