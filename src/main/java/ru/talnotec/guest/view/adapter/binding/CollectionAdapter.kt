/*
 * Base RecyclerView adapter that owns a mutable item list and keeps the view in step with it.
 * updateItems replaces the whole list and lets DiffUtil dispatch the changes, while removeItem and
 * insertItem edit one entry and notify directly. Row identity comes from areItemsTheSame (by id
 * for Identifiable items, by reference otherwise) and content from equals, and subclasses may
 * override either.
 */
package ru.talnotec.guest.view.adapter.binding

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.talnotec.guest.core.model.talnotec.Identifiable
import ru.talnotec.guest.view.adapter.DiffCallback

abstract class CollectionAdapter<ITEM, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {

    protected var items = mutableListOf<ITEM>()
    /**
     * Decided once, on the first identity comparison, from the list's first item at that moment,
     * and reused for every later comparison.
     */
    private val isIdentifiableItems by lazy {
        items.firstOrNull() is Identifiable
    }

    open fun updateItems(newItems: List<ITEM>) {
        updateList(newItems)
    }

    protected fun updateList(newItems: List<ITEM>) {
        // The callback keeps the old list before items is reassigned, and the swap comes before
        // dispatch so getItemCount already reports the new size when RecyclerView applies the
        // updates.
        val callback = ItemDiffCallback(newItems, items)
        items = newItems.toMutableList()
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    open fun getItem(position: Int): ITEM = items[position]

    protected open fun areItemsTheSame(
        newItem: ITEM,
        oldItem: ITEM
    ): Boolean {
        return if (isIdentifiableItems) {
            newItem as Identifiable
            oldItem as Identifiable
            newItem.id == oldItem.id
        } else {
            oldItem === newItem
        }
    }

    protected open fun areContentsTheSame(
        newItem: ITEM,
        oldItem: ITEM
    ): Boolean {
        return newItem == oldItem
    }

    fun removeItem(item: ITEM) {
        val pos = items.indexOf(item)
        if (pos >= 0) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    fun insertItem(item: ITEM) {
        // An item equal to an existing one replaces it in place and refreshes that row; otherwise
        // it is appended, so with three items it is inserted at position 3.
        val pos = items.indexOf(item)
        if (pos >= 0) {
            items[pos] = item
            notifyItemChanged(pos)
        } else {
            items.add(item)
            notifyItemInserted(items.indexOf(item))
        }
    }

    fun itemPosition(item: ITEM): Int {
        return items.indexOf(item)
    }

    private inner class ItemDiffCallback(
        newItems: List<ITEM>,
        oldItems: List<ITEM>
    ) : DiffCallback<ITEM>(newItems, oldItems) {

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return this@CollectionAdapter.areItemsTheSame(
                newItems[newItemPosition],
                oldItems[oldItemPosition]
            )
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return this@CollectionAdapter.areContentsTheSame(
                newItems[newItemPosition],
                oldItems[oldItemPosition]
            )
        }
    }
}
