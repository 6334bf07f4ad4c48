/*
 * Room entity for one social network link and icon of a restaurant, with one row per restaurantKey
 * and type.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity

@Entity(tableName = "socialNetwork", primaryKeys = ["restaurantKey", "type"])
class SocialNetwork(
    var restaurantKey: Long,
    val url: String = "",
    val icon: String = "",
    val type: String = ""
)
