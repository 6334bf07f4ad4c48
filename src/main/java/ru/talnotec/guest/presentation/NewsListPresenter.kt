/*
 * Loads the current restaurant's news on the first view bind, turns each entry into a NewsItem and
 * sorts the list newest first into cachedNews. Later binds redraw from that cache without a new
 * request. markNewsRead sends its own request, and only an error from it is handled.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.NewsListView
import ru.talnotec.util.addTo

class NewsListPresenter(
	context: Context,
	dispatcher: Dispatcher,
	private val restaurantsInteractor: RestaurantsInteractor
) : BasePresenter<NewsListView>(context, dispatcher) {

	private var cachedNews: List<NewsItem> = emptyList()

	override fun onBindView(view: NewsListView) {
		if (isFirstViewBind) {
			// Mapping and sorting happen in doOnNext, before observeOn, so the cache is filled
			// before showNews reads it on the main thread.
			restaurantsInteractor.getCurrentRestaurantNewsList()
				.doOnNext { news ->
					cachedNews = news
							.map { NewsItem(it.id, it.title, it.description, it.url, it.imageUrl, it.date) }
							.sortedByDescending { it.date }
				}
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						showNews()
						view?.pageLoaded()
					},
					{ handleError(it) }
				)
				.addTo(autoDisposables)
		} else {
			showNews()
		}
	}

	fun markNewsRead() {
		restaurantsInteractor.markNewsRead().subscribe(
			{},
			{ handleError(it) }
		)
	}

	private fun showNews() {
		view?.showNews(cachedNews)
	}
}
