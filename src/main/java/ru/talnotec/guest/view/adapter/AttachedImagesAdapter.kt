/*
 * Lists attached images through the shared binding adapter on item_attached_image and hands each
 * row the callback for deleting it.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ItemAttachedImageBinding
import ru.talnotec.guest.presentation.model.AttachItem
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

internal class AttachedImagesAdapter : CollectionBindingAdapter<AttachItem, ItemAttachedImageBinding>(R.layout.item_attached_image) {

	interface Callback {
		fun onDelete(item: AttachItem)
	}

	/**
	 * This is read only while a row is being bound, so setting it later reaches only rows bound
	 * after that.
	 */
	var callback: Callback? = null

	override fun updateBinding(binding: ItemAttachedImageBinding, item: AttachItem, position: Int) {
		super.updateBinding(binding, item, position)
		binding.callback = callback
	}

}
