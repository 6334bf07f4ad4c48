/*
 * Shows the order history and the products of a chosen past order. The first view bind subscribes
 * to the sorted history, which is cached in cachedHistory, and to the order-editable flag that
 * onOrderProduct later reads to choose between the item editor and an alert. A history tap
 * resolves the order's items to products with stop-list data and sorts them. Every subscription is
 * held in autoDisposables.
 */
package ru.talnotec.guest.presentation.order

import android.content.Context

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable

import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.presentation.BasePresenter
import ru.talnotec.guest.R
import ru.talnotec.guest.presentation.view.OrdersHistoryView
import ru.talnotec.util.addTo

class OrdersHistoryPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val productsInteractor: ProductsInteractor,
    private val ordersInteractor: OrdersInteractor
) : BasePresenter<OrdersHistoryView>(context, dispatcher) {

    private val ordersComparator = ordersInteractor.ordersComparator
    private val productsComparator = productsInteractor.productsComparator
    /**
     * Starts true, so product taps open the editor until the flag stream first emits false.
     */
    private var isOrderEditable = true
    internal var cachedHistory = listOf<Order>()

    override fun onBindView(view: OrdersHistoryView) {
        // Subscribing only on the first bind keeps rebinds from starting duplicate streams, and
        // emissions go to whichever view is bound at that moment.
        if (isFirstViewBind) {
            // Each emission is sorted and stored before the switch to the main thread, so the view
            // callback shows the list just cached.
            ordersInteractor.getOrdersHistory()
                .map { it.sortedWith(ordersComparator) }
                .doOnNext { cachedHistory = it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.view?.showHistoryList(cachedHistory) },
                    ::handleError
                )
                .addTo(autoDisposables)
            ordersInteractor.isOrderEditable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isOrderEditable = it }, ::handleError)
                .addTo(autoDisposables)
        }
    }

    fun onClickHistory(item: Order) {
        view?.showLoading("")
        // Only the first product list is used; if the chain completes without one, firstOrError
        // passes an error to handleError and hideLoading is not called here.
        ordersInteractor.getOrderItems(arrayOf(item.id))
            .flatMap {
                // Product ids come from the order's items and are spread into the vararg lookup.
                val ids = it.map(OrderItem::productId)
                productsInteractor.getProductsByIdsIgnoreSaleTarget(*ids.toLongArray())
            }
            .flatMap { ordersInteractor.addStopListToProducts(Flowable.just(it)) }
            .map { it.sortedWith(productsComparator) }
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .subscribe({
                view?.hideLoading()
                view?.showHistoryProducts(item, it)
            }, ::handleError)
            .addTo(autoDisposables)
    }

    fun onOrderProduct(item: ProductItem) {
        if (isOrderEditable) {
            view?.showItemEditor(item.id)
        } else {
            view?.showAlert(context.getString(R.string.alert_order_not_editable))
        }
    }
}
