package ru.talnotec.guest.core.model.talnotec.api

/**
 * Отзыв о блюде
 */
class ProductReview(var comment: String = "",
                    var criteria: ProductCriteria
)
