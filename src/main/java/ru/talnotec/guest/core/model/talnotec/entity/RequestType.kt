/*
 * Room row for the requestTypes table, keyed by a Long id.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * parentId is a nullable Int, unlike the Long id, and defaults to null.
 */
@Entity(tableName = "requestTypes")
data class RequestType
(
        @PrimaryKey var id: Long,
        var name: String = "",
        var parentId: Int? = null,
        var isGroup: Boolean = false,
        var isActive: Boolean = true
)
