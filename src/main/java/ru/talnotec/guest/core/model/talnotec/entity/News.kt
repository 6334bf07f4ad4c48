package ru.talnotec.guest.core.model.talnotec.entity

/**
 * Every field but id has a default, so a News can be built from an id alone.
 */
data class News(
    var id: Long,
    var restaurantKey: Long = 0,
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
