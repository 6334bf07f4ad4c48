package ru.talnotec.guest.core.model.talnotec.entity

/**
 * restaurantKey has no default and stays mutable, unlike the other fields.
 */
class SocialNetwork(
    var restaurantKey: Long,
    val url: String = "",
    val icon: String = "",
    val type: String = ""
)
