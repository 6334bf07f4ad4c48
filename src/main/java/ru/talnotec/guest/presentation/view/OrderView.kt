/*
 * Screen contract for the current order, driven by a presenter. It shows items, totals,
 * recommendations, service requests and a minimum-sum banner. It routes to the product page, item
 * editor, menu, account, delivery, order-code entry, QR capture and online payment.
 */
package ru.talnotec.guest.presentation.view

import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.presentation.order.OrderMinSum
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.guest.presentation.order.model.ServiceRequest

interface OrderView : View {

    fun showOrderItems(items: List<OrderItemPresentation>)

    /**
     * The three flags accompany the order: whether it is in progress, whether online payment is
     * active, and whether its sum is not enough.
     */
    fun showOrderInfo(order: OrderPresentation,
                       isInProgress: Boolean,
                       onlinePaymentActive: Boolean, notEnoughSum: Boolean)

    fun showRecommendations(recommendations: List<ProductItem>)

    fun showProduct(productId: Long)

    fun showInputComment(item: OrderItemPresentation)

    fun showInfoAboutEmptyAccount(descriptionResId: Int,
                                  allowSkip: Boolean)

    fun showEmptyOrderBlock(isOrderEmpty: Boolean)

    /**
     * orderMinSum is nullable, so callers can pass no banner data.
     */
    fun showOrderMinSumBanner(orderMinSum: OrderMinSum?)

    /**
     * Identifies the item by its String order item id rather than by product id, and passes the
     * current count with it.
     */
    fun setupSpecifs(orderItemId: String, itemCount: BigDecimal)

    fun showAccount()

    fun showInputOrderCode()

    fun showInfoAboutNotSavedAccount()

    /**
     * Has the same parameters as DeliveryInfoView.startOnlinePayment: a payment URL, a wait-page
     * URL, the order id and the restaurant key.
     */
    fun startOnlinePayment(paymentUrl: String, waitPageUrl: String, orderId: String, restaurantKey: String)

    fun captureOrderQrCode()

    fun showItemEditor(productId: Long)

    fun showMenu()

    fun showServiceRequests(serviceRequests: List<ServiceRequest>)

    fun showDelivery()

    fun showDeliveryInfoDialog()
}
