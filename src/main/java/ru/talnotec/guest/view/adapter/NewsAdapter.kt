/*
 * Shows news rows on item_news and adds a lookup from a news id to its position.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ItemNewsBinding
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter
import ru.talnotec.guest.view.behavior.NewsCallback

internal class NewsAdapter : CollectionBindingAdapter<NewsItem, ItemNewsBinding>(R.layout.item_news) {

	var callback: NewsCallback? = null

	override fun updateBinding(binding: ItemNewsBinding, item: NewsItem, position: Int) {
		// Sets the item on binding.news directly instead of calling the base updateBinding.
		binding.news = item
		binding.callback = callback
	}

	/**
	 * Scans the items in order and returns the index of the first one with this id, or -1 if none
	 * matches.
	 */
	fun getItemPosition(newsId: Long): Int {
		for (i in items.indices) {
			if (items[i].id == newsId)
				return i
		}
		return -1
	}

}
