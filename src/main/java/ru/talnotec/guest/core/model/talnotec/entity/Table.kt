package ru.talnotec.guest.core.model.talnotec.entity

/**
 * Only id must be supplied. groupId is null when absent, and isGroup and isActive both default to
 * false.
 */
data class Table(
    var id: Long,
    var code: String = "",
    var uniqueCode: String = "",
    var name: String = "",
    var isGroup: Boolean = false,
    var groupId: Long? = null,
    var isActive: Boolean = false
)
