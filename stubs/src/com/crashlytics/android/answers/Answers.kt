// Stand-in for Fabric's Answers analytics (not served by any registry): the events GuestDispatcher
// sends, written to the Android log with their attributes instead of an analytics service.
package com.crashlytics.android.answers

import android.util.Log
import io.fabric.sdk.android.Kit
import java.math.BigDecimal

class Answers private constructor() : Kit {

    fun logRating(event: RatingEvent) = log(event)

    fun logShare(event: ShareEvent) = log(event)

    fun logPurchase(event: PurchaseEvent) = log(event)

    fun logAddToCart(event: AddToCartEvent) = log(event)

    fun logStartCheckout(event: StartCheckoutEvent) = log(event)

    /**
     * This only writes to the Android log; Answers sends the event to its analytics service.
     */
    private fun log(event: AnswersEvent<*>) {
        Log.i("Answers", "${event.javaClass.simpleName} ${event.attributes}")
    }

    companion object {
        private val instance = Answers()

        @JvmStatic
        fun getInstance() = instance
    }
}

@Suppress("UNCHECKED_CAST")
abstract class AnswersEvent<T : AnswersEvent<T>> {

    val attributes = linkedMapOf<String, Any>()

    /**
     * Only the String overload exists here; the library also takes a Number value.
     */
    fun putCustomAttribute(key: String, value: String): T = put(key, value)

    protected fun put(key: String, value: Any): T {
        attributes[key] = value
        return this as T
    }
}

class RatingEvent : AnswersEvent<RatingEvent>() {
    fun putRating(rating: Int) = put("rating", rating)
}

class ShareEvent : AnswersEvent<ShareEvent>()

class PurchaseEvent : AnswersEvent<PurchaseEvent>() {
    fun putSuccess(success: Boolean) = put("success", success)
}

class AddToCartEvent : AnswersEvent<AddToCartEvent>() {
    fun putItemPrice(price: BigDecimal) = put("itemPrice", price)

    fun putItemId(id: String) = put("itemId", id)
}

class StartCheckoutEvent : AnswersEvent<StartCheckoutEvent>() {
    fun putTotalPrice(price: BigDecimal?) = put("totalPrice", price ?: BigDecimal.ZERO)

    fun putItemCount(count: Int) = put("itemCount", count)
}
