/*
 * Shows order history rows in the item_order_history layout. Each row gets its Order, a title
 * chosen from the order's visual code, and the shared click callback through data binding.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.databinding.ItemOrderHistoryBinding
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class OrdersHistoryAdapter :
    CollectionBindingAdapter<Order, ItemOrderHistoryBinding>(R.layout.item_order_history) {

    override fun updateBinding(binding: ItemOrderHistoryBinding, item: Order, position: Int) {
        binding.order = item
        // A visual code of "0" shows the waiting-for-processing text. Any other code, for example
        // "17", is formatted into the restaurant order number string.
        binding.title.text = if (item.visualCode == "0") {
            binding.root.context.getString(R.string.order_waiting_for_processing)
        } else {
            binding.root.context.getString(
                R.string.restaurant_order_number,
                item.visualCode
            )
        }
        // The callback is read at bind time, so rows that are already bound keep the earlier value
        // until they are rebound.
        binding.callback = callback
    }

    var callback: Callback? = null

    interface Callback {
        fun onClick(item: Order)
    }
}
