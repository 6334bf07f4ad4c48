package ru.talnotec.guest.core.model.talnotec.entity

/**
 * parentId is a nullable Int while id is Long; null means no parent.
 */
data class RequestType
(
        var id: Long,
        var name: String = "",
        var parentId: Int? = null,
        var isGroup: Boolean = false,
        var isActive: Boolean = true
)
