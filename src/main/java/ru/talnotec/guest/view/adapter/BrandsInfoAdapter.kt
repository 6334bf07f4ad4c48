/*
 * Lists brand items through the shared binding adapter on item_brand and hands each row the click
 * callback.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ItemBrandBinding
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

internal class BrandsInfoAdapter : CollectionBindingAdapter<BrandItem, ItemBrandBinding>(R.layout.item_brand) {

	interface Callback {
		fun onClick(item: BrandItem)
	}

	/**
	 * This is read only while a row is being bound, so setting it later reaches only rows bound
	 * after that.
	 */
	var callback: Callback? = null

	override fun updateBinding(binding: ItemBrandBinding, item: BrandItem, position: Int) {
		super.updateBinding(binding, item, position)
		binding.callback = callback
	}

}
