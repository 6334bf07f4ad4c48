/*
 * Screen contract for delivery details: it shows policies and delivery data, reports order-sending
 * errors, warns about out-of-hours delivery, and hands off to online payment, address selection or
 * an order update.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.DeliveryInfo

interface DeliveryInfoView : View{

    fun showPaymentPolicy(url: String)

    fun showPrivacyPolicy(url: String)

    fun finishOperation()

    fun showSendOrderError(mes: String)

    fun startOnlinePayment(paymentUrl: String, waitPageUrl: String, orderId: String, restaurantKey: String)

    /**
     * deliveryInfo is nullable, so implementations must handle the case where it is absent.
     */
    fun showDeliveryInfo(deliveryInfo: DeliveryInfo?)

    fun navigateToAddressSelection(clientId: Long)

    fun showDeliveryOuttimeWarning()

    fun startUpdateOrder(orderId: String, draftVersion: Long, useBonuses: Boolean)

}
