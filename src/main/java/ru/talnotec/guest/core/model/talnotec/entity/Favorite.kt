/*
 * Room table row that links a product id to a restaurant key; a null id lets Room generate it.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class Favorite (
    @PrimaryKey(autoGenerate = true) var id: Long?,
    var productId: Long = 0,
    var restaurantKey: Long = 0
)
