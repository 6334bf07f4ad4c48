/*
 * Binds RestaurantItem values into whichever row layout the constructor's layout id picks, either
 * the default vertical item or the horizontal one. Each row gets the item and the adapter's click
 * callback. Two items count as the same row only when both key and host match.
 */
package ru.talnotec.guest.view.adapter

import androidx.databinding.ViewDataBinding

import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ItemRestaurantBinding
import ru.talnotec.guest.databinding.ItemRestaurantHorizontalBinding
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class RestaurantsAdapter<BINDING : ViewDataBinding>(layoutId: Int = R.layout.item_restaurant) :
    CollectionBindingAdapter<RestaurantItem, BINDING>(layoutId) {
    var callback: Callback? = null

    override fun areItemsTheSame(newItem: RestaurantItem, oldItem: RestaurantItem): Boolean {
        // Two restaurants with equal key but a different host are treated as different items.
        return newItem.key == oldItem.key && newItem.host == oldItem.host
    }

    override fun updateBinding(binding: BINDING, item: RestaurantItem, position: Int) {
        // Only these two binding types receive variables. Any other BINDING gets nothing set here,
        // though pending bindings are still executed.
        when (binding) {
            is ItemRestaurantBinding -> binding.run {
                restaurant = item
                callback = this@RestaurantsAdapter.callback
            }
            is ItemRestaurantHorizontalBinding -> binding.run {
                restaurant = item
                callback = this@RestaurantsAdapter.callback
            }
        }
        binding.executePendingBindings()
    }

    interface Callback {
        fun onClick(item: RestaurantItem)
    }
}
