/*
 * Room row keyed by id that holds a review count, rating and sum, all zero by default.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "menuReviews")
data class MenuReview(
    @PrimaryKey var id: Long,
    var count: Int = 0,
    var rating: BigDecimal = BigDecimal.ZERO,
    var sum: Int = 0
)
