package ru.talnotec.guest.core.model.talnotec.api

/**
 * The review has no default, so it must always be supplied.
 */
class ReviewData(
    var deviceId: String = "",
    var restaurantKey: Long = 0,		//ключ ресторана
	var orderId: String = "",			//код заказа
	var review: OrderReview				//структура с данными отзыва
)
