/*
 * Shows news and promo cards, with an optional profile card in front. When the flag is on,
 * updateItems puts a placeholder item at index 0. getItemViewType then gives that position the
 * profile-card layout, while every other position uses the promo layout. Both view types are
 * inflated by layout id and bound to the news item and the callback.
 */
package ru.talnotec.guest.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.talnotec.guest.BR
import ru.talnotec.guest.R
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.behavior.NewsCallback

class PromoAdapter : CollectionAdapter<NewsItem, BindingViewHolder<*>>() {

    var showProfileCard: Boolean = false
        set(value) {
            // Turning the card off leaves the placeholder at index 0 out of the news passed on,
            // otherwise updateItems would pass it back in as a normal news item.
            val changed = value != field
            // For example, items [card, n1, n2] switched off pass on [n1, n2]. Switching on passes
            // the current items, and the card is added in front.
            val news = if (changed && value == false && items.size > 0) items.drop(1) else items
            field = value

            if (changed) {
                updateItems(news)
            }
        }

    /**
     * The placeholder uses id -1 and only takes up the first position; the profile-card layout
     * receives it as its news variable.
     */
    private var profileFakeItem = NewsItem(-1L)

    override fun updateItems(newItems: List<NewsItem>) {
        var list : MutableList<NewsItem> = ArrayList()
        // The flag is read on every update, so changing it must go through the setter for the list
        // to be rebuilt.
        if (showProfileCard) {
            list.add(profileFakeItem)
        }
        list.addAll(newItems)
        super.updateItems(list)
    }

    override fun getItemViewType(position: Int): Int =
        if (position == 0 && showProfileCard) {
            R.layout.item_profile_card
        } else {
            R.layout.item_promo
        }

    var callback: NewsCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // data binding variable ids of the news item and the callback
        holder.binding.setVariable(BR.news, getItem(position))
        holder.binding.setVariable(BR.callback, callback)
        holder.binding.executePendingBindings()
    }
}
