/*
 * Plain mutable record of a bar's id, name, address and image URL.
 */
package ru.talnotec.guest.presentation.model

data class RestaurantBarItem(
    var id: Long = 0,
    var name: String = "",
    var address: String = "",
    var imageUrl: String = "",
)
