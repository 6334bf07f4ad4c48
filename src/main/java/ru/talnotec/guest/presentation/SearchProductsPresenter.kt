/*
 * Drives a product search screen. The query text and selected tag ids live in two BehaviorSubjects
 * seeded with empty values, and loadListProducts combines them with the product stream. Matches
 * get stop-list data, are sorted and cached, and then updateUI chooses between results, the start
 * page and an empty result. Active tags load separately into cachedTags, which searchParams and
 * updateUI read, while onSearchInput and onSelectTag push new values into the subjects.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import android.view.ViewConfiguration

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.ProductTagItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.presentation.model.SearchParams
import ru.talnotec.guest.presentation.view.SearchProductsView
import ru.talnotec.util.addTo
import ru.talnotec.util.crosses
import ru.talnotec.util.nonNullValue

class SearchProductsPresenter(
    context: Context,
    dispatcher: Dispatcher,
    productsInteractor: ProductsInteractor,
    ordersInteractor: OrdersInteractor,
    restaurantsInteractor: RestaurantsInteractor,
) : BaseProductsPresenter<SearchProductsView>(
    context,
    dispatcher,
    productsInteractor,
    ordersInteractor,
    restaurantsInteractor,
) {
    /**
     * Set on the main thread by the search subscription and read by updateUI to choose the screen.
     */
    private var foundProductsCache: List<ProductItem> = emptyList()
    private var cachedTags: List<ProductTagItem> = emptyList()

    /**
     * Seeding with an empty value lets combineLatest emit before any input and gives nonNullValue
     * something to return.
     */
    private val searchByTitleSubject: BehaviorSubject<String> = BehaviorSubject.create<String>().apply { onNext("") }
    private val searchByTagsSubject: BehaviorSubject<Set<Long>> = BehaviorSubject.create<Set<Long>>().apply { onNext(setOf()) }

    /**
     * A selected id that is missing from cachedTags is dropped from selectedTags.
     */
    fun searchParams(): SearchParams {
        return SearchParams(
            searchQuery = searchByTitleSubject.nonNullValue,
            tags = cachedTags.sortedBy { it.title },
            selectedTags = cachedTags.filter { it.id in searchByTagsSubject.nonNullValue }.sortedBy { it.title },
        )
    }

    override fun loadListProducts() {
        // Only active tags are kept, and each starts with its flag set to false.
        productsInteractor.tags().map { tags ->
            cachedTags = tags.filter { it.isActive }.map { tag ->
                ProductTagItem(tag.id, tag.icon, tag.name, false, tag.color)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            view?.showTags()
        }, {
            handleError(it)
        }).addTo(autoDisposables)

        // Search input is debounced by twice the double-tap timeout
        Flowable.combineLatest(
            with(searchByTitleSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()) {
                // For example, a 300 ms double-tap timeout gives a 600 ms wait after the last
                // change.
                debounce(ViewConfiguration.getDoubleTapTimeout().toLong() * 2, TimeUnit.MILLISECONDS)
            },
            with(searchByTagsSubject.toFlowable(BackpressureStrategy.LATEST)) {
                debounce(ViewConfiguration.getDoubleTapTimeout().toLong() * 2, TimeUnit.MILLISECONDS)
            },
            productsInteractor.products(),
            ::findProducts
        )
            .switchMap { ordersInteractor.addStopListToProducts(Flowable.just(it)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Results are sorted before caching, so the view receives them in
                // productsComparator order.
                foundProductsCache = it.sortedWith(productsComparator)
                updateUI()
            }, {
                handleError(it)
            }).addTo(autoDisposables)
    }

    private fun updateUI() {
        // Any non-empty result is shown; with no result, the code tells "nothing searched" apart
        // from "search found nothing".
        if (foundProductsCache.isNotEmpty()) {
            view?.showProducts(foundProductsCache)
        } else {
            // Selected ids that match no loaded tag don't count, so the start page still shows.
            if (searchByTitleSubject.nonNullValue.isEmpty() && !cachedTags.any { it.id in searchByTagsSubject.nonNullValue }) {
                view?.showStartPage()
            } else {
                view?.showEmptySearchResult()
            }
        }
    }

    private fun findProducts(keywords: String, tags: Collection<Long>, products: Collection<Product>): List<Product> {
        // The result is empty only when there is no query and no tag, and updateUI then shows the
        // start page.
        if (keywords.isEmpty() && tags.isEmpty()) return emptyList()
        // Runs of whitespace collapse before the split, so "  Pizza   Cheese " becomes ["pizza",
        // "cheese"]. An empty query with tags yields [""], which every product contains, so only
        // the tag filter applies.
        val keywordsArray = keywords.trim().replace("\\s+".toRegex(), " ").split(" ").map { it.trim().lowercase() }
        return products.filter {
            it.isActive && !it.isGroup
        }.filter { product ->
            keywordsArray.isEmpty() || keywordsArray.any {
                product.name.lowercase().contains(it) || product.description.lowercase().contains(it)
            }
        }.filter {
            tags.isEmpty() || it.tagIds.crosses(tags)
        }
    }

    /**
     * Builds a new set from the current one, so the subject emits a fresh value.
     */
    fun onSelectTag(item: ProductTagItem, isSelected: Boolean) {
        searchByTagsSubject.onNext(
            if (isSelected) searchByTagsSubject.nonNullValue + item.id
            else searchByTagsSubject.nonNullValue - item.id
        )
    }

    /**
     * Re-sending the current text is dropped by distinctUntilChanged in loadListProducts.
     */
    fun onSearchInput(newText: String = searchByTitleSubject.nonNullValue) {
        searchByTitleSubject.onNext(newText)
    }

    override fun unbindView(view: SearchProductsView) {
        super.unbindView(view)
        onFinish()
    }
}
