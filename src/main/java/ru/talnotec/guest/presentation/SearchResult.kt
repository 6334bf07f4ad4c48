/*
 * Holds search keywords together with the ids of found products.
 */
package ru.talnotec.guest.presentation

class SearchResult(
    var keywords: String = "",
    var foundProductIds: List<Long> = emptyList()
)
