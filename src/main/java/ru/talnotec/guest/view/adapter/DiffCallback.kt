/*
 * Base DiffUtil callback that holds both lists and reports their sizes, leaving item identity and
 * content checks to subclasses.
 */
package ru.talnotec.guest.view.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The constructor takes the new list before the old one.
 */
internal abstract class DiffCallback<ITEM>(
		protected var newItems: List<ITEM>,
		protected var oldItems: List<ITEM>
) : DiffUtil.Callback() {

	override fun getOldListSize() = oldItems.size

	override fun getNewListSize() = newItems.size

	abstract override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean

	abstract override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
}
