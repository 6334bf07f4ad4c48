/*
 * Mutable product model where every field has a default, so Product() with no arguments is valid;
 * price, count and rating are BigDecimal and start at zero.
 */
package ru.talnotec.guest.presentation.model

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.ProductTag

data class Product(
    var id: Long = 0,
    var name: String = "",
    var description: String = "",
    var price: BigDecimal = BigDecimal.ZERO,
    var imageUrl: String = "",
    var currency: String = "",
    var isAddAllowed: Boolean = true,
    var isFavorite: Boolean = false,
    var count: BigDecimal = BigDecimal.ZERO,
    var weight: String = "",
    var unit: String = "",
    var tags: List<ProductTag> = emptyList(),
    var rating: BigDecimal = BigDecimal.ZERO
)
