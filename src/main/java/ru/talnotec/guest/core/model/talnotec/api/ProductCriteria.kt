/*
 * Holds a single mutable product rating for ProductReview, starting at zero.
 */
package ru.talnotec.guest.core.model.talnotec.api

import java.math.BigDecimal

class ProductCriteria(var value: BigDecimal = BigDecimal.ZERO)
