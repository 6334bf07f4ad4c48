/*
 * Shared product-list logic. On construction it subscribes to the restaurant to learn the
 * currency. On the first bind it asks the subclass to load products and fetches whether the order
 * is editable; later binds only redisplay the cached list. Toggling a favorite either removes the
 * stored value or adds one and then looks up the resulting record, and afterwards refreshes that
 * item's row.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.presentation.view.BaseProductsView
import ru.talnotec.util.addTo

abstract class BaseProductsPresenter<V : BaseProductsView>(
    context: Context,
    dispatcher: Dispatcher,
    protected val productsInteractor: ProductsInteractor,
    protected val ordersInteractor: OrdersInteractor,
    protected val restaurantsInteractor: RestaurantsInteractor
) : BasePresenter<V>(context, dispatcher) {

    protected val productsComparator = productsInteractor.productsComparator
    protected val productsComparatorMinPrice = productsInteractor.productsComparatorMinPrice
    protected val productsComparatorMaxPrice = productsInteractor.productsComparatorMaxPrice
    protected var listProducts: List<ProductItem> = emptyList()
    protected var currency: String = ""
    /**
     * This defaults to true, so a product tapped before the editability result arrives opens the
     * editor.
     */
    protected var isOrderEditable = true

    init {
        restaurantsInteractor.getRestaurant().subscribe({
            currency = it.currency
        }, {
            handleError(it)
        }).addTo(autoDisposables)
    }

    override fun onBindView(view: V) {
        // isFirstViewBind is true again after onFinish or setFirstLaunch, which makes the next
        // bind reload the list.
        if (!isFirstViewBind) {
            view.showProducts(listProducts)
        } else {
            loadListProducts()
            ordersInteractor.isOrderEditable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isOrderEditable = it
                }, {
                    handleError(it)
                })
                .addTo(autoDisposables)
        }
    }

    abstract fun loadListProducts()

    fun onClickFavorite(item: ProductItem) {
        (item.isFavorite?.let {
            productsInteractor.removeFromFavorites(it)
                .doOnSuccess { item.isFavorite = null }
        } ?: productsInteractor.addToFavorites(item.id)
            .flatMap {
                // Only the first emission of the lookup is used, and an empty result leaves
                // isFavorite null.
                productsInteractor.favoritesByProductId(item.id).firstOrError()
                    .doOnSuccess { response ->
                        if (response.isNotEmpty()) {
                            item.isFavorite = response[0]
                        }
                    }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { handleError(it) }
            .doOnSuccess { view?.updateVH(item) }
            .subscribe({ }, { })
            .addTo(autoDisposables)
    }

    fun onOrderProduct(item: ProductItem) {
        if (isOrderEditable) view?.showItemEditor(item.id)
        else view?.showAlert(context.getString(R.string.alert_order_not_editable))
    }
}
