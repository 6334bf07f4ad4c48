/*
 * Loads the favourite products for the favourites view. Each list from favoriteProducts becomes a
 * single-item Flowable passed to addStopListToProducts. switchMap drops the previous pipeline when
 * a new list arrives. Results are sorted, stored in listProducts and shown on the main thread, and
 * errors go to handleError.
 */
package ru.talnotec.guest.presentation

import android.content.Context

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.view.FavoritesView
import ru.talnotec.util.addTo

class FavoritesPresenter(
    context: Context,
    dispatcher: Dispatcher,
    productsInteractor: ProductsInteractor,
    ordersInteractor: OrdersInteractor,
    restaurantsInteractor: RestaurantsInteractor
) : BaseProductsPresenter<FavoritesView>(
        context,
        dispatcher,
        productsInteractor,
        ordersInteractor,
        restaurantsInteractor
) {

    override fun loadListProducts() {
        // fromArray with one argument emits the whole list as a single item rather than each
        // product.
        productsInteractor.favoriteProducts()
                .switchMap { products ->
                    Observable.fromArray(products).toFlowable(BackpressureStrategy.BUFFER)
                            .run { ordersInteractor.addStopListToProducts(this) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The sorted list is stored before being shown, so listProducts matches what
                    // the view displays.
                    listProducts = it.sortedWith(productsComparator)
                    view?.showProducts(listProducts)
                }, {
                    handleError(it)
                })
                .addTo(autoDisposables)
    }
}
