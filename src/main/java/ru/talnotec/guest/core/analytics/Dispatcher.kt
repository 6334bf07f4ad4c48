/*
 * Declares the analytics and logging contract. Callers report a named event with a Bundle of
 * parameters, or typed purchase, cart, checkout, review and share events, and send log output
 * through three log overloads: priority with tag and message, a Throwable, or a bare message.
 */
package ru.talnotec.guest.core.analytics

import android.os.Bundle

import java.math.BigDecimal

interface Dispatcher {
    fun event(eventName: String, bundle: Bundle)

    fun purchaseEvent(success: Boolean)

    fun newAddProductEvent(
        isDelivery: Boolean, price: BigDecimal,
        productId: String, orderId: String
    )

    /**
    Начало оформления заказа
     */
    fun startCheckoutEvent(
        isDelivery: Boolean,
        totalPrice: BigDecimal?,
        itemsCount: Int,
        orderCode: String
    )

    fun addReviewEvent(rating: BigDecimal, comment: String)
    fun addShareEvent()

    fun log(priority: Int, tag: String, msg: String?)
    fun log(e: Throwable)
    fun log(msg: String)

}
