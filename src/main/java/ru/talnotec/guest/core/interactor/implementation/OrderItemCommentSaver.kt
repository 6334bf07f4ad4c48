/*
 * An RxJava consumer that sets one fixed comment on each order item it receives. It then saves
 * that item through the owner interactor's saveOrderItem.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Consumer
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

private class OrderItemCommentSaver(
    private val comment: String,
    private val owner: OrdersInteractorImpl
) : Consumer<OrderItem> {

    override fun accept(t: OrderItem) {
        t.comment = comment
        owner.saveOrderItem(t)
    }
}
