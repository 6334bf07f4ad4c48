package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults let a brand be built from just its id.
 */
@Entity(tableName = "brandInfos")
data class BrandInfo(
    @PrimaryKey var id: Long,
    var name: String = "",
    var image: String = "",
    var restCount: Int = 0,
)
