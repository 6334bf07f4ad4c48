/*
 * Shows tags whose activated state mirrors membership in selectedTags. A click toggles both, then
 * reports the tag and its new state to clickCallback. selectedTags outlives rebinds, so recycled
 * rows recover their state from it.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductTagItem
import ru.talnotec.guest.databinding.ViewSelectableTagBinding
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter
import ru.talnotec.util.singleClick

class SearchTagsAdapter : CollectionBindingAdapter<ProductTagItem, ViewSelectableTagBinding>(R.layout.view_selectable_tag) {
    var clickCallback: ((tag: ProductTagItem, checked: Boolean) -> Unit)? = null

    var selectedTags = mutableListOf<ProductTagItem>()

    override fun updateBinding(binding: ViewSelectableTagBinding, item: ProductTagItem, position: Int) {
        // Membership uses equals, so a different but equal tag instance also shows as selected.
        item.isActivated = selectedTags.contains(item)
        binding.item = item

        // The listener is replaced on every bind, so it always toggles the item currently in this
        // row.
        binding.root.singleClick {
            if (selectedTags.contains(item)) selectedTags.remove(item)
            else selectedTags.add(item)

            item.isActivated = item.isActivated.not()
            binding.item = item

            clickCallback?.invoke(binding.item!!, item.isActivated)
        }
    }
}
