package ru.talnotec.guest.core.model.talnotec.api

/**
 * Отзыв гостя о заказе
 */
class OrderReview(val orderId: String = "", val comment: String = "",
                  val criteria: OrderCriteria)
