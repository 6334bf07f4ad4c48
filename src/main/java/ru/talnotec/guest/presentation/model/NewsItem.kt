/*
 * Mutable news entry whose id satisfies Identifiable; every other field defaults to empty text or
 * 0, so only id must be given.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.Identifiable

data class NewsItem(
    override var id: Long,
    var title: String = "",
    var description: String = "",
    var url: String = "",
    var imageUrl: String = "",
    var date: Long = 0
) : Identifiable
