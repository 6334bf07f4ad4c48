/*
 * Shows the menu list for a product group or for search results, with a promo strip that appears
 * only in the root group. On the first view bind it loads promos and items. loadItems combines the
 * products (with the stop list applied), the order mode and the group title into a ProductsCache,
 * debounces it and sorts it by the current filter on the main thread. Then updateUI pushes
 * productsCache, cachedPromos and the search keywords to the view. selectFilter and
 * onSearchResults change the shared state and then rerun loadItems with a forced redraw.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductFilter
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.ProductsView
import ru.talnotec.util.addTo

class ProductsPresenter(
    context: Context,
    dispatcher: Dispatcher,
    productsInteractor: ProductsInteractor,
    ordersInteractor: OrdersInteractor,
    restaurantsInteractor: RestaurantsInteractor
) :
    BaseProductsPresenter<ProductsView>(
        context,
        dispatcher,
        productsInteractor,
        ordersInteractor,
        restaurantsInteractor
    ) {

    /**
     * Holds the last sorted result of loadItems; updateUI, showTitle and hasBackStack read it.
     */
    private var productsCache = ProductsCache()
    private var cachedPromos = emptyList<NewsItem>()
    private var productFilter: ProductFilter = ProductFilter.PLACE_ALL
    private var searchResult: SearchResult? = null
    /**
     * Starts out already disposed, so the first dispose call in loadItems does nothing.
     */
    private var itemsDisposable = Disposable.disposed()

    companion object {
        // The view reports this group id for the top level; loadItems turns it into a null gId, so
        // productsCache.groupId stays null there.
        const val ROOT_GROUP_ID: Long = -1
    }

    init {
        // There is no observeOn here, so currency is written on whatever thread getRestaurant
        // emits on.
        restaurantsInteractor.getRestaurant()
            .subscribe({
                currency = it.currency
            }, { handleError(it) })
            .addTo(autoDisposables)
    }

    override fun loadListProducts() {
        // Later binds skip reloading and redraw from the cached promos and productsCache, so
        // returning to the screen costs no requests.
        if (isFirstViewBind) {
            loadPromos()
            loadItems()
            updateUI()
        } else {
            showPromos()
            updateUI()
        }
    }

    fun checkAccount() {
        restaurantsInteractor.isAccountFilledIn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showAccountCard(!it)
            }, { handleError(it) })
            .addTo(autoDisposables)
    }

    private fun loadItems(redrawList: Boolean = false) {
        // перерисовываем список только при первом результате
        var needUpdate = redrawList
        checkAccount()
        view?.let { view ->
            itemsDisposable.dispose()
            itemsDisposable = Flowable.just(view.groupId())
                .switchMap { groupId ->
                    val gId = if (groupId == ROOT_GROUP_ID) null else groupId
                    // A search result takes priority over the group: while searchResult is set,
                    // the found ids are listed and the group id only decides the title.
                    val products = ordersInteractor
                        .addStopListToProducts(searchResult?.let { productsInteractor.getProductsByIds(*it.foundProductIds.toLongArray()) }
                            ?: productsInteractor.getProducts(gId))
                    val orderMode: Flowable<OrderMode> =
                        restaurantsInteractor.getOrderMode()

                    // combineLatest emits nothing until all three sources have emitted, then emits
                    // again on each new product or order-mode value; the title source emits once,
                    // blocking on the io scheduler.
                    Flowable.combineLatest(
                        products,
                        orderMode,
                        Flowable.fromCallable { gId?.let { productsInteractor.getProduct(it).map { item -> item.name }.blockingFirst() } ?: "" }
                            .subscribeOn(Schedulers.io()),
                        { items, mode, title ->
                            ProductsCache(gId, mode, title, items)
                        }
                    )
                }
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The sort runs on every emission, so stop-list or mode updates keep the
                        // chosen order.
                        it.items = it.items.sortedWith(getFilterProductsComparator())
                        productsCache = it
                        updateUI(needUpdate)
                        // Only the first result after a loadItems(true) call passes redraw=true;
                        // later emissions from the same subscription update the list without a
                        // full redraw.
                        needUpdate = false
                    }, { handleError(it) }
                )
                .addTo(autoDisposables)
        }
    }

    /**
     * Each ProductFilter value is mapped to its comparator, so adding a value requires a branch
     * here.
     */
    private fun getFilterProductsComparator() = when (productFilter) {
        ProductFilter.FOR_MORE_EXPENSIVE -> productsComparatorMaxPrice
        ProductFilter.PLACE_ALL -> productsComparator
        ProductFilter.FOR_CHEAPER -> productsComparatorMinPrice
    }

    /**
     * News without an image URL is dropped, and the rest is sorted newest first by date.
     */
    private fun loadPromos() {
        restaurantsInteractor
            .getCurrentRestaurantNewsList()
            .map { news ->
                news.filter { it.imageUrl.isNotBlank() }.map { news ->
                    NewsItem(
                        id = news.id,
                        title = news.title,
                        description = news.description,
                        url = news.url,
                        imageUrl = news.imageUrl,
                        date = news.date
                    )
                }
                    .sortedByDescending { newsItem -> newsItem.date }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    cachedPromos = it
                    showPromos()
                    // updateUI runs again because showProducts hides or shows the promos depending
                    // on the group.
                    updateUI()
                }, { handleError(it) }
            )
            .addTo(autoDisposables)
    }

    private fun showPromos() {
        view?.showPromos(cachedPromos)
    }

    private fun updateUI(redrawList: Boolean = false) {
        showProducts(redrawList)
        showTitle()
    }

    private fun showTitle() {
        // With no active search the keywords are passed as an empty string.
        view?.showTitle(productsCache.orderMode, productsCache.productTitle, searchResult?.keywords ?: "")
    }

    private fun showProducts(redrawList: Boolean) {
        view?.let { view ->
            view.showProducts(productsCache.items, redrawList)
            // показываем промо только в корневой категории
            if (view.groupId() == ROOT_GROUP_ID) {
                view.showPromos(cachedPromos)
            } else {
                view.showPromos(emptyList())
            }
        }
    }

    fun onClickItem(item: ProductItem) {
        if (item.isGroup) {
            view?.openGroup(item)
        } else {
            view?.showProduct(item.id)
        }
    }

    /**
     * Only true inside a non-root group; at the root gId is null, even while search results are
     * shown.
     */
    val hasBackStack: Boolean
        get() = productsCache.groupId != null

    fun onClickNews(item: NewsItem) {
        view?.showNews(item)
    }

    /**
     * Returns true whether or not the filter changed; a repeated selection triggers no reload.
     */
    fun selectFilter(productFilter: ProductFilter): Boolean {
        if (this.productFilter != productFilter) {
            this.productFilter = productFilter
            // loadItems replaces the previous subscription; the new one applies the new sort.
            loadItems(true)
        }
        return true
    }

    /**
     * The menu then lists the products the search dialog found, with its keywords as the subtitle.
     */
    fun onSearchResults(searchResult: SearchResult) {
        // The stored result stays in effect for every later loadItems call, including filter
        // changes.
        this.searchResult = searchResult
        loadItems(true)
    }
}
