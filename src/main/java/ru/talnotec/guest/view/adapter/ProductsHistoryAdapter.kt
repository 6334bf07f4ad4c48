/*
 * Binds purchased products into history rows and passes the shared click callback to each row's
 * layout through data binding.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.ItemProductHistoryBinding
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class ProductsHistoryAdapter :
    CollectionBindingAdapter<ProductItem, ItemProductHistoryBinding>(R.layout.item_product_history) {

    override fun updateBinding(binding: ItemProductHistoryBinding, item: ProductItem, position: Int) {
        binding.item = item
        // The callback current at bind time is stored in the binding, so rows need rebinding to
        // pick up a new one.
        binding.callback = callback
    }

    var callback: Callback? = null

    interface Callback {
        fun onClick(item: ProductItem)
    }
}
