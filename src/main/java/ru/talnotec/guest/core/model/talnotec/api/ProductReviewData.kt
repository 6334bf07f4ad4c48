/*
 * Request body for sendProductReview. Every field except comment has a default, so comment must
 * always be passed when it is constructed.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

class ProductReviewData(
        var deviceId: String = "",
        var restaurantKey: Long = 0L,
        @param:JsonProperty("menuItemId") var menuItemId: Long = 0L,
        @param:JsonProperty("value") var value: BigDecimal = BigDecimal.ZERO,
        var comment: String
)
