/*
 * Marks each given item as POSTED and writes the whole list back through the order item DAO.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus

class PostOrderItems(private val interactor: OrdersInteractorImpl) : Function<List<OrderItem>, Unit> {

    override fun apply(items: List<OrderItem>) {
        // The status is set before the insert so that the stored rows carry POSTED.
        items.forEach { it.status = OrderItemStatus.POSTED }
        interactor.database.orderItemDao().insert(items)
    }
}
