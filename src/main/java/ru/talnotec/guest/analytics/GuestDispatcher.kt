/*
 * Sends each analytics action to both Crashlytics Answers and Firebase Analytics, and routes log
 * calls to Crashlytics. Each event method builds an Answers event and a Firebase bundle that use
 * the same key names. Every bundle built here sets the debug flag to false.
 */
package ru.talnotec.guest.analytics

import android.os.Bundle
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.AddToCartEvent
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.PurchaseEvent
import com.crashlytics.android.answers.RatingEvent
import com.crashlytics.android.answers.ShareEvent
import com.crashlytics.android.answers.StartCheckoutEvent
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import javax.inject.Inject
import ru.talnotec.guest.core.analytics.Dispatcher

class GuestDispatcher @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val answers: Answers
) : Dispatcher {

    override fun addReviewEvent(rating: BigDecimal, comment: String) {
        // Answers takes an int rating, so the fraction is dropped: 4.7 is sent as 4.
        answers.logRating(
            RatingEvent()
                .putCustomAttribute(PARAM_COMMENT, comment)
                .putRating(rating.toInt())
        )
        firebaseAnalytics.logEvent("review", Bundle().apply {
            putBoolean(PARAM_DEBUG_MODE, false)
            putString(PARAM_COMMENT, comment)
        })
    }

    override fun addShareEvent() {
        answers.logShare(
            ShareEvent()
        )
        firebaseAnalytics.logEvent("share", Bundle().apply {
            putBoolean(PARAM_DEBUG_MODE, false)
        })
    }

    override fun purchaseEvent(success: Boolean) {
        answers.logPurchase(
            PurchaseEvent()
                .putSuccess(success)
        )
        firebaseAnalytics.logEvent("purchase", Bundle().apply {
            putBoolean(PARAM_DEBUG_MODE, false)
            // A failed purchase is still logged under "purchase", marked only by this flag.
            putBoolean("success", success)
        })
    }

    override fun newAddProductEvent(
        isDelivery: Boolean,
        price: BigDecimal,
        productId: String,
        orderId: String
    ) {
        // Answers gets the exact BigDecimal price and a string isDelivery, while Firebase gets an
        // int price and a boolean, so 149.90 shows as 149.90 in one and 149 in the other.
        answers.logAddToCart(
            AddToCartEvent()
                .putCustomAttribute("orderId", orderId)
                .putCustomAttribute(PARAM_IS_DELIVERY, isDelivery.toString())
                .putItemPrice(price)
                .putItemId(productId)
        )
        firebaseAnalytics.logEvent("add_to_cart", Bundle().apply {
            putBoolean(PARAM_DEBUG_MODE, false)
            putBoolean(PARAM_IS_DELIVERY, isDelivery)
            putString("orderId", orderId)
            // toInt drops the fraction and wraps on values beyond the int range.
            putInt(FirebaseAnalytics.Param.PRICE, price.toInt())
            putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        })
    }

    override fun startCheckoutEvent(
        isDelivery: Boolean,
        totalPrice: BigDecimal?,
        itemsCount: Int,
        orderCode: String
    ) {
        answers.logStartCheckout(
            StartCheckoutEvent()
                .putCustomAttribute("orderCode", orderCode)
                .putCustomAttribute(PARAM_IS_DELIVERY, isDelivery.toString())
                .putTotalPrice(totalPrice)
                .putItemCount(itemsCount)
        )
        firebaseAnalytics.logEvent("begin_checkout", Bundle().apply {
            putBoolean(PARAM_DEBUG_MODE, false)
            putBoolean(PARAM_IS_DELIVERY, isDelivery)
            putString("orderCode", orderCode)
            // The Firebase price key is left out when totalPrice is null; Answers is given the
            // null as it stands.
            totalPrice?.let { putInt(FirebaseAnalytics.Param.PRICE, it.toInt()) }
            putInt(FirebaseAnalytics.Param.QUANTITY, itemsCount)
        })
    }

    /**
     * Records the throwable in Crashlytics as a non-fatal exception.
     */
    override fun log(e: Throwable) {
        Crashlytics.logException(e)
    }

    override fun log(priority: Int, tag: String, msg: String?) {
        Crashlytics.log(priority, tag, msg)
    }

    override fun log(msg: String) {
        Crashlytics.log(msg)
    }

    /**
     * The caller's bundle goes out unchanged, so it has no debug key unless the caller added one.
     */
    override fun event(eventName: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Key names shared by the Answers attributes and the Firebase bundles.
     */
    companion object {
        const val PARAM_DEBUG_MODE = "debug"
        const val PARAM_COMMENT = "comment"
        const val PARAM_IS_DELIVERY = "isDelivery"
    }
}
