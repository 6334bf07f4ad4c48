package ru.talnotec.guest.core.model.talnotec.entity

/**
 * Defaults let a brand be built from just its id.
 */
data class BrandInfo(
    var id: Long,
    var name: String = "",
    var image: String = "",
    var restCount: Int = 0,
)
