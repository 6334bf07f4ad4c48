package ru.talnotec.guest.core.model.talnotec.entity

/**
 * id is null until assigned; productId and restaurantKey default to 0.
 */
data class Favorite (
    var id: Long?,
    var productId: Long = 0,
    var restaurantKey: Long = 0
)
