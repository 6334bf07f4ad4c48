/*
 * Room row in menuTypes keyed by id, with a name, an integer code and an active flag.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "menuTypes")
data class MenuType(
    @PrimaryKey var id: Long,
    var name: String = "",
    var code: Int = 0,
    var isActive: Boolean = true
)
