/*
 * Search results contract built on BaseProductsView, adding an empty result, a start page and
 * tags.
 */
package ru.talnotec.guest.presentation.view

interface SearchProductsView : View, BaseProductsView {

    fun showEmptySearchResult()

    fun showStartPage()

    fun showTags()
}
