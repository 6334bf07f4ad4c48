/*
 * Describes a news item as a Room row in the "news" table; the composite key of newsId and restKey
 * lets one news id be stored once per restaurant key.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "news", primaryKeys = ["newsId", "restKey"])
data class News(
    @ColumnInfo(name = "newsId") var id: Long,
    @ColumnInfo(name = "restKey") var restaurantKey: Long = 0,
    var title: String = "",
    var description: String = "",
    var url: String = "",
    var imageUrl: String = "",
    var previewUrl: String = "",
    var date: Long = 0,

    var isActive: Boolean = true,
    var videoUrl: String = "",
    var shown: Boolean = false
)
