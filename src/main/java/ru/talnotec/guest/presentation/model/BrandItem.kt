/*
 * Identifiable entry keyed by a Long id; every other field has a default, so only the id is
 * required.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.Identifiable

data class BrandItem(
    override var id: Long,
    var name: String = "",
    var image: String = "",
    var restCount: Int = 0,
    var bonuses: Int = 0,
    var newsIds: List<Int> = emptyList(),
    var gifts: Boolean = false
) : Identifiable
