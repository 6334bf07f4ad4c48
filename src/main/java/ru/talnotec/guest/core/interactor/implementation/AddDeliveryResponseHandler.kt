/*
 * Maps the server's reply to an add-delivery request into the PaymentProcess for the next step of
 * an RxJava chain. A failed reply throws at once. Otherwise a checkout event is reported, and the
 * flow splits on whether the order already exists on the server. An existing order is stored
 * locally and then ends the chain with an error. A new order either passes straight through or
 * first marks the current order as delivered.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import java.math.BigDecimal

import ru.talnotec.guest.R
import ru.talnotec.guest.core.exception.SendOrderItemsException
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryResponse
import ru.talnotec.guest.core.model.talnotec.api.OrderData
import ru.talnotec.guest.core.model.talnotec.api.isFail
import ru.talnotec.guest.core.model.talnotec.entity.Order

class AddDeliveryResponseHandler(private val interactor: OrdersInteractorImpl,
                                 private val orderData: OrderData,
                                 private val currentOrder: Order,
                                 private val orderId: String,
                                 private val merchantPayment: Boolean,
                                 private val isDraft: Boolean)
    : Function<AddDeliveryResponse, SingleSource<out PaymentProcess>> {

    override fun apply(response: AddDeliveryResponse): SingleSource<out PaymentProcess> {
        if (response.isFail) throw SendOrderItemsException(response.resultInfo)

        // The total sums price times count for each item; for example, items at 150 x 2 and 100 x
        // 1 give 400.
        interactor.dispatcher
                .startCheckoutEvent(true, orderData.items.fold(BigDecimal.ZERO) { accumulator, item ->
                    accumulator + item.price * item.count
                },
                        orderData.items.size, currentOrder.id)

        // The first flag is true only when formUrl has non-blank text; missing URLs become empty
        // strings.
        val process = PaymentProcess(!response.formUrl.isNullOrBlank(), response.formUrl
                ?: "", response.waitPageUrl ?: "")
        return if (response.alreadyExists) {
            interactor.talnotecApi.guestApi
                    .getOrderInfo(interactor.prefs.connection.restaurantKey,
                            interactor.prefs.device.deviceId, orderId)
                    .doOnSuccess {
                        // deleteOrderItemsCascade runs before the server's order, items and
                        // specificities are inserted. The throw that follows turns this success
                        // into an error, so map is never reached and the subscriber gets the
                        // actual-order warning.
                        interactor.deleteOrderItemsCascade(orderId)
                        interactor.database.orderDao().insert(it.order)
                        interactor.database.orderItemDao().insert(it.orderItems)
                        interactor.database.itemSpecificityDao().insert(it.orderSpecificities)
                        throw SendOrderItemsException(
                                interactor.context.getString(R.string.actual_order_warning))
                    }
                    .map { process }
        } else {
            // Merchant payment and drafts skip markCurrentOrderAsDelivered and emit the process at
            // once.
            if (merchantPayment || isDraft) {
                Single.just(process)
            } else {
                interactor.markCurrentOrderAsDelivered()
                        .map { process }
            }
        }

    }
}
