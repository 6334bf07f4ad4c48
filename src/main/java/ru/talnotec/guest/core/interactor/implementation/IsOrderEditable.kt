/*
 * Treats an order as editable only while its status is NEW or UNPAYED and it is not prepaid; a
 * prepaid NEW order is locked.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus

object IsOrderEditable : Function<Order, Boolean> {
    override fun apply(it: Order): Boolean =
            (it.status == OrderStatus.NEW || it.status == OrderStatus.UNPAYED) &&
                    !it.isPrepaid
}
