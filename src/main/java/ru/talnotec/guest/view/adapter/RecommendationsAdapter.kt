/*
 * Shows ProductItem values as recommendation rows. Each row gets the product at its position and
 * the adapter's shared callback. The callback is read when a row is bound, so setting it later
 * only reaches rows bound afterwards.
 */
package ru.talnotec.guest.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.ItemRecommendationBinding
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.behavior.ProductsCallback

class RecommendationsAdapter : CollectionAdapter<ProductItem, BindingViewHolder<out ItemRecommendationBinding>>() {
    var callback: ProductsCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemRecommendationBinding> {
        val binding = ItemRecommendationBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemRecommendationBinding>, position: Int) {
        holder.binding.run {
            product = getItem(position)
            // The label is needed because inside run a bare callback names the binding's own
            // variable, so this line would assign that variable to itself.
            callback = this@RecommendationsAdapter.callback
            // Applies the new variables now rather than on the next frame, so a recycled row never
            // briefly shows the previous product.
            executePendingBindings()
        }
    }
}
