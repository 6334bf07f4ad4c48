/*
 * Collects the restaurant review edited through the public review and attachUris fields and sends
 * it when the user confirms. Binding the view does nothing. Confirmation maps the named ratings
 * into order criteria, sends them with the target, comment and attachments, shows progress on
 * subscribe, and on success shows the result on the main thread and reports an analytics event.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.model.talnotec.api.OrderCriteria
import ru.talnotec.guest.core.model.talnotec.api.OrderReview
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.RestaurantRatingView
import java.math.BigDecimal

class RestaurantRatingPresenter(
    context: Context,
    dispatcher: Dispatcher,
    val ordersInteractor: OrdersInteractor
) : BasePresenter<RestaurantRatingView>(context, dispatcher) {

    var review = Review()
    var attachUris: List<Uri> = listOf()

    override fun onBindView(view: RestaurantRatingView) {

    }

    fun onReviewConfirmed() {
        val criteria = OrderCriteria()
        // Ratings are matched by their string resource name: kitchen and service fill the
        // criteria, any other name is skipped, and a repeated name keeps the last value.
        for(rating in review.ratings) {
            when(rating.name) {
                R.string.title_rating_kitchen -> criteria.kitchen = rating.rating
                R.string.title_rating_service -> criteria.service = rating.rating
            }
        }
        ordersInteractor.sendReview(OrderReview(review.target, review.comment, criteria), attachUris)
            .doOnSubscribe {
                // Runs when the send is subscribed, before the request completes.
                showInfo(R.string.progress_sending_review)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showRateSuccess()
                // The lowest rating is reported, for example 3 from ratings 5 and 3, or zero when
                // there are no ratings.
                val min = review.ratings.minOfOrNull { it.rating } ?: BigDecimal.ZERO
                dispatcher.addReviewEvent(min, review.comment)
            }, {
                handleError(it)
            })
    }

}
