/*
 * Recomputes an order item's total by adding an extra per-unit amount multiplied by the item
 * count. It then writes the item through the owner's database DAO, so the stored row holds the new
 * total.
 */
package ru.talnotec.guest.core.interactor.implementation

import android.util.Log
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

private class ItemSpecifTotalUpdater(
    private val item: OrderItem,
    private val owner: OrdersInteractorImpl
) : Function<BigDecimal, Unit> {

    override fun apply(t: BigDecimal) {
        // calcTotal runs in the owner's scope. For example, if calcTotal gives 100, t is 15 and
        // count is 2, the total becomes 130.
        item.total = with(owner) { item.calcTotal() }.add(t.multiply(item.count))
        Log.d("###", "${item.count}")
        owner.database.orderItemDao().insert(item)
    }
}
