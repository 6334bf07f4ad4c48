/*
 * Runs a product search screen where the user types keywords and sets each product tag filter to
 * on, off or no-matter. Text and filter choices are held in searchString and filterStatuses
 * through onSearchChanged and onStatusChanged. showFilters builds the filter list from the tags
 * stream using the stored statuses. onClickFind pairs the products and tags streams and filters
 * products off the main thread. It then shows the result ids and a label, or a not-found message,
 * and the state lives until onFinish clears it.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.presentation.view.SearchView
import ru.talnotec.util.addTo

class SearchPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val productsInteractor: ProductsInteractor
) : BasePresenter<SearchView>(context,
    dispatcher
) {

    private var searchString: String = ""
    /**
     * Statuses keyed by tag id; a missing key counts as NO_MATTER.
     */
    private val filterStatuses = mutableMapOf<Long, FilterStatus>()

    private fun resetCache() {
        filterStatuses.clear()
        searchString = ""
    }

    override fun onBindView(view: SearchView) {
        showSearch()
        showFilters()
    }

    private fun showSearch() {
        view?.showSearch(searchString)
    }

    fun onSearchChanged(text: CharSequence) {
        searchString = text.toString()
    }

    fun onClickFind() {
        showSearchResults()
    }

    private fun showSearchResults() {
        // Whitespace runs become one space before splitting, so " Hot  Soup " gives ["hot",
        // "soup"]; an empty search gives [""], which every name contains.
        val keywords = searchString.trim().replace("\\s+".toRegex(), KEYWORD_SPLITTER).split(KEYWORD_SPLITTER).map { it.trim().lowercase() }
        val onFilters = filterStatuses.filter { it.value == FilterStatus.ON }.keys.toList()
        val offFilters = filterStatuses.filter { it.value == FilterStatus.OFF }.keys.toList()
        // Each emitted pair is reduced to the matching product ids and the filter label.
        Flowable.zip(productsInteractor.products(), productsInteractor.tags(), BiFunction<List<Product>,List<ProductTag>,Pair<List<Product>,List<ProductTag>>>{ p, t -> p to t})
            .map {
                val products = it.first
                val tags = it.second
                // Suffix describing the selected tag filters, e.g. "+tag,-other"
                val filters = filterStatuses.filter { it.value != FilterStatus.NO_MATTER }.map {
                    // Name of the tag with this id; if no tag matches, txt is empty and the entry
                    // is just "+" or "-".
                    val txt = tags.filter { t -> t.id == it.key }.joinToString { t -> t.name.lowercase() }
                    when (it.value) {
                        FilterStatus.ON -> "+$txt"
                        FilterStatus.OFF -> "-$txt"
                        FilterStatus.NO_MATTER -> ""
                    }
                }
                (products.filter { it.isActive && !it.isGroup }
                    .filter { onFilters.isEmpty() || it.tagIds.any { id -> onFilters.contains(id) }  }
                    .filter { !it.tagIds.any { id -> offFilters.contains(id) }  }
                    .filter { keywords.any{ key -> (it.name.lowercase().contains(key) || it.description.lowercase().contains(key)) } }
                    .map { it.id } to filters.joinToString(","))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // Clears the whole container, which also drops the filters subscription added to
                // it by showFilters.
                autoDisposables.clear()
            }
            .subscribe({
                if (it.first.isNotEmpty()) {
                    // Label is the raw search text plus the suffix, e.g. "soup" and "+spicy,-meat"
                    // give "soup+spicy,-meat".
                    view?.showSearchResult(SearchResult(searchString + it.second, it.first))
                    dismissView()
                } else {
                    showInfo(R.string.no_dishes_found)
                }
            }, this::handleError)
            .addTo(autoDisposables)
    }

    fun onClickCancel() {
        dismissView()
    }

    private fun dismissView() {
        view?.dismiss()
    }

    override fun onFinish() {
        super.onFinish()
        // Runs after the base finish so the next binding starts with no text and no filters.
        resetCache()
    }

    private fun showFilters() {
        productsInteractor.tags()
            .map {
                // Inactive tags lose their stored status and no longer affect searches, but they
                // stay listed as NO_MATTER.
                it.filter { !it.isActive }.forEach { filterStatuses.remove(it.id) }
                it.map { tag ->
                    FilterVM(tag.id, tag.name, filterStatuses[tag.id] ?: FilterStatus.NO_MATTER, tag.icon)
                }.sortedBy { f -> f.name } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.showFilters(it)
            }
            .addTo(autoDisposables)
    }

    fun onStatusChanged(filter: FilterVM) {
        // Overwrites any earlier status; a stored NO_MATTER is ignored by searches.
        filterStatuses[filter.id] = filter.status
    }

    companion object {
        const val KEYWORD_SPLITTER = " "
    }
}
