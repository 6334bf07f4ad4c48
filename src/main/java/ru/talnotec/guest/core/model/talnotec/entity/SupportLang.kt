package ru.talnotec.guest.core.model.talnotec.entity

/**
 * Only id must be supplied. A missing name is empty and isActive defaults to true.
 */
data class SupportLang(
    var id: Long,
    var name: String = "",
    var isActive: Boolean = true
)
