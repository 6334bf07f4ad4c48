/*
 * Room stores each language as a supportLangs row with a name and an active flag.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "supportLangs")
data class SupportLang(
    @PrimaryKey var id: Long,
    var name: String = "",
    var isActive: Boolean = true
)
