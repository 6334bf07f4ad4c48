/*
 * Screen contract for search: it shows the query text, filters and results, and can be dismissed.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.FilterVM
import ru.talnotec.guest.presentation.SearchResult

interface SearchView : View {

    fun showSearch(searchString: String)

    fun showFilters(filters: List<FilterVM>)

    fun showSearchResult(searchResult: SearchResult)

    fun dismiss()
}
