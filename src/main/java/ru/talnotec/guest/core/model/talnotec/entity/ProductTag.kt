/*
 * Room row for the tags table, one record per tag id.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column but id has a default, so only id must be given.
 */
@Entity(tableName = "tags")
data class ProductTag
(
        @PrimaryKey var id: Long,
        var name: String = "",
        var isActive: Boolean = true,
        var icon: String = "",
        var color: String = ""
)
