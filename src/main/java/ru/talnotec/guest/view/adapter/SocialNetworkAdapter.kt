/*
 * Binds SocialNetwork items through the base adapter's binding logic, then attaches the adapter's
 * click callback to each row.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.databinding.ItemSocialNetworkBinding
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class SocialNetworkAdapter : CollectionBindingAdapter<SocialNetwork, ItemSocialNetworkBinding>(R.layout.item_social_network) {
    var callback: Callback? = null

    override fun updateBinding(binding: ItemSocialNetworkBinding, item: SocialNetwork, position: Int) {
        super.updateBinding(binding, item, position)

        // The callback is read on each bind, so replacing it only affects rows bound afterwards.
        binding.callback = this.callback
    }

    interface Callback {
        fun onClick(item: SocialNetwork)
    }
}
