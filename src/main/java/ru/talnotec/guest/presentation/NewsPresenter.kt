/*
 * Fetches one news entry by the id the view supplies, converts it to a NewsItem and shows it on
 * the main thread. Unlike the list presenter, it requests again on every bind and keeps no cache.
 * Errors go to handleError.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.NewsView
import ru.talnotec.util.addTo

class NewsPresenter(
	context: Context,
	dispatcher: Dispatcher,
	private val restaurantsInteractor: RestaurantsInteractor
	) : BasePresenter<NewsView>(context, dispatcher) {

	override fun onBindView(view: NewsView) {
		restaurantsInteractor.getCurrentRestaurantNews(view.newsId())
			.map { NewsItem(it.id, it.title, it.description, it.url, it.imageUrl, it.date) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ view.showNews(it) },
				{ handleError(it) }
			)
			.addTo(autoDisposables)
	}
}
