package ru.talnotec.guest.core.model.talnotec.entity

/**
 * Only id is required; name, icon and color default to empty strings, and a new tag starts active.
 */
data class ProductTag
(
        var id: Long,
        var name: String = "",
        var isActive: Boolean = true,
        var icon: String = "",
        var color: String = ""
)
