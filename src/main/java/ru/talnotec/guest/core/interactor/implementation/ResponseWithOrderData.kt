/*
 * Attaches the OrderData sent for payment to the AddForPaymentResponse returned for it. Downstream
 * RxJava steps then receive the response and its originating order data as one pair.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentResponse
import ru.talnotec.guest.core.model.talnotec.api.OrderData

private class ResponseWithOrderData(private val orderData: OrderData)
    : Function<AddForPaymentResponse, Pair<AddForPaymentResponse, OrderData>> {

    override fun apply(t: AddForPaymentResponse): Pair<AddForPaymentResponse, OrderData> {
        return Pair(t, orderData)
    }
}
