/*
 * Binds filter rows whose three buttons set a filter to on, off or no-matter. Each click changes
 * the FilterVM in place and then reports the row to a listener that is held only weakly. If that
 * listener has been collected, or was never set, clicks still change the item but nobody is told.
 */
package ru.talnotec.guest.view.adapter

import android.view.View
import java.lang.ref.WeakReference
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ItemFilterBinding
import ru.talnotec.guest.presentation.FilterStatus
import ru.talnotec.guest.presentation.FilterVM
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class ProductFilterAdapter :
    CollectionBindingAdapter<FilterVM, ItemFilterBinding>(R.layout.item_filter) {

    /**
     * Starts out empty, so clicks before setCallback only change the item's status.
     */
    private var callback = WeakReference<Callback>(null)

    fun setCallback(callback: Callback) {
        this.callback = WeakReference(callback)
    }

    /**
     * Setting the listeners again on each bind replaces the ones left by a previous item on a
     * recycled view.
     */
    override fun updateBinding(binding: ItemFilterBinding, item: FilterVM, position: Int) {
        binding.filterOn.setOnClickListener {
            item.status = FilterStatus.ON
            notifyFilterChanged(binding.root, position)
        }
        binding.filterOff.setOnClickListener {
            item.status = FilterStatus.OFF
            notifyFilterChanged(binding.root, position)
        }
        binding.filterNoMatter.setOnClickListener {
            item.status = FilterStatus.NO_MATTER
            notifyFilterChanged(binding.root, position)
        }

        binding.filter = item
    }

    private fun notifyFilterChanged(view: View, position: Int) {
        // The item is looked up again by the position captured at bind time, not taken from the
        // click closure.
        callback.get()?.onFilterStatusChanged(view, getItem(position))
    }

    interface Callback {
        fun onFilterStatusChanged(view: View, item: FilterVM)
    }
}
