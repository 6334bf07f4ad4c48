package ru.talnotec.guest.core.model.talnotec.entity

import java.math.BigDecimal

data class MenuReview(
    var id: Long,
    var count: Int = 0,
    var rating: BigDecimal = BigDecimal.ZERO,
    var sum: Int = 0
)
