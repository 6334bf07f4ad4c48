/*
 * Room stores each Table as a row of restaurantTables holding its codes, name, group flag and
 * optional groupId.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Since the key is autoGenerate, Room assigns a new id on insert when id is 0.
 */
@Entity(tableName = "restaurantTables")
data class Table(
    @PrimaryKey(autoGenerate = true) var id: Long,
    var code: String = "",
    var uniqueCode: String = "",
    var name: String = "",
    var isGroup: Boolean = false,
    var groupId: Long? = null,
    var isActive: Boolean = false
)
