/*
 * Holds a mutable search query together with the list of available tags and the list of selected
 * tags.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.ProductTagItem

data class SearchParams(
        var searchQuery: String = "",
        var tags: List<ProductTagItem> = emptyList(),
        var selectedTags: List<ProductTagItem> = emptyList()
)
