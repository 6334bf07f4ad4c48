/*
 * Room row in table clients holding one client's contact details, discount and bonus fields and
 * money amounts, keyed by id.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The addresses field is not stored as a column, and birthday uses the JSON key birthDate.
 */
@Entity(tableName = "clients")
data class Client(
    @PrimaryKey var id: Long = 0L,

    var email: String = "",
    var name: String = "",
    var discount: String = "",
    var bonuses: String = "",
    var bonusSum: BigDecimal = BigDecimal.ZERO,
    var accountSum: BigDecimal = BigDecimal.ZERO,
    var creditDepth: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("birthDate") var birthday: Long? = null,
    var phone: String = "",
    @Ignore var addresses: List<String>? = null
)
