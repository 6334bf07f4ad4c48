/*
 * Loads one product's specificities, remaining stock and restaurant currency into a shared
 * ProductWithSpecificities model, shows it, and tracks the item's count while the user edits it.
 * setup must run before the first onBindView, because the load chain reads the product id,
 * starting count and chosen specificities that setup stores. Later binds only show the cached
 * model again. The view sends the edited model back through onSpecificitiesChanged, and
 * onConfirmSpecifs returns the chosen specificities that this call derives.
 */
package ru.talnotec.guest.presentation

import android.content.Context

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable

import java.math.BigDecimal

import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.model.ProductWithSpecificities
import ru.talnotec.guest.presentation.model.Specificity
import ru.talnotec.guest.presentation.view.SpecifView
import ru.talnotec.util.addTo

class SpecifPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val productsInteractor: ProductsInteractor,
    private val ordersInteractor: OrdersInteractor,
    private val restaurantsInteractor: RestaurantsInteractor
) : BasePresenter<SpecifView>(context, dispatcher) {

    /**
     * Shared model: setup fills it, the load chain fills it, onSpecificitiesChanged replaces it,
     * and onFinish resets it.
     */
    private var productWithSpec = ProductWithSpecificities()
    /**
     * Specificities already chosen for the item. They prefill counts on load, are rebuilt on every
     * change and are handed to finish on confirm.
     */
    private var itemSpecificities = emptyList<PresentationItemSpecificity>()
    // a new item's starting count is not in the order yet, so the stop list's rest doesn't count it
    private var newItemCount = BigDecimal.ZERO

    override fun onBindView(view: SpecifView) {
        if (isFirstViewBind) {
            // Rest becomes the stop-list rest minus newItemCount, or null when the product has no
            // stop-list entry. For example, a rest of 10 and a new item count of 2 give 8. Each
            // new stop-list emission restarts the product query through switchMap.
            ordersInteractor
                .getStopList(productWithSpec.productId)
                .switchMap { stopList -> stopList
                        .firstOrNull { it.productId == productWithSpec.productId }
                        .let { productWithSpec.rest = it?.rest?.minus(newItemCount) }

                    productsInteractor.getProductOpt(productWithSpec.productId, Product(0))
                        .doOnNext {
                            // A fallback product with another id means the requested one is missing
                            if (it.id != productWithSpec.productId)
                                throw RuntimeException(getString(R.string.error_product_not_found))
                            // Copies the product fields into the shared model, so the model is
                            // already filled when showSpecificities runs.
                            productWithSpec.productId = it.id
                            productWithSpec.gravityMin = it.gravityMin
                            productWithSpec.gravityMax = it.gravityMax
                            productWithSpec.name = it.name
                            productWithSpec.imageUrl = it.imageUrl
                            productWithSpec.multiplicity = it.multiplicity
                        }
                }
                .switchMap { product ->
                    Flowable.combineLatest(
                        productsInteractor.getProductSpecificities(product.id),
                        restaurantsInteractor.getRestaurant(),
                        { specs, restaurant ->
                            Pair(specs.sortedWith(compareBy({ it.isCommon }, { it.code }))
                                .map {
                                    // Specificities are sorted with non-common ones first, then by
                                    // code. Each count is prefilled from the matching
                                    // itemSpecificities entry by id, or 0 if it is not chosen. For
                                    // example, a chosen spec with count 2 starts at 2.
                                    Specificity(
                                        it.id,
                                        it.name,
                                        it.isGroup,
                                        it.isCommon,
                                        it.isOneInGroup,
                                        it.groupId ?: 0,
                                        it.gravity,
                                        it.price,
                                        it.isRepeat,
                                        itemSpecificities.firstOrNull { itemSpec -> itemSpec.specId == it.id }?.count
                                            ?: 0
                                    )
                                }, restaurant)
                        })
                }
                .doOnNext { pair ->
                    productWithSpec.currency = pair.second.currency
                    productWithSpec.specificities = pair.first
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        showSpecificities()
                    },
                    {
                        // Any failure in the chain, including a missing product, is reported and
                        // then closes the view.
                        handleError(it)
                        this.view?.cancel()
                    })
                .addTo(autoDisposables)
        } else
            showSpecificities()
    }

    /**
     * Must run before the first bind, since the load reads productId and newItemCount from here.
     */
    fun setup(productId: Long, itemSpecificity: List<PresentationItemSpecificity>, count: BigDecimal, isNewItem: Boolean) {
        productWithSpec.productId = productId
        productWithSpec.count = count
        // Only a new item's count is subtracted from the stop-list rest.
        newItemCount = if (isNewItem) count else BigDecimal.ZERO
        itemSpecificities = itemSpecificity
    }

    private fun showSpecificities() {
        view?.showSpecificities(productWithSpec)
    }

    override fun onFinish() {
        super.onFinish()
        productWithSpec = ProductWithSpecificities()
    }

    fun onCancel() {
        view?.cancel()
    }

    fun onSpecificitiesChanged(presenterModel: ProductWithSpecificities) {
        // Keeps only non-group specificities with a positive count. Each one records its index in
        // the full specificity list.
        productWithSpec = presenterModel
        itemSpecificities = presenterModel.specificities
                .filter { it.count > 0 && !it.isGroup }
                .map { PresentationItemSpecificity(it, productWithSpec.productId.toString(), productWithSpec.specificities.indexOf(it)) }
    }

    fun onConfirmSpecifs() {
        view?.finish(itemSpecificities)
    }

    /**
     * A null rest means no stock limit, so the count always grows. Otherwise, with rest 3 and
     * multiplicity 2, rest becomes 1 and count rises by 2. The next click returns early because 1
     * < 2.
     */
    fun onIncrClick() {
        productWithSpec.rest?.let {
            if (it < productWithSpec.multiplicity) return
            productWithSpec.rest = it - productWithSpec.multiplicity
        } ?: run {
            productWithSpec.rest = null
        }
        productWithSpec.count += productWithSpec.multiplicity
        view?.changeCount()
    }

    fun onDecrClick() {
        // Count never drops to multiplicity or below. With count 2 and multiplicity 2 nothing
        // changes. Any stock removed by the decrease is given back to rest.
        if (productWithSpec.count > productWithSpec.multiplicity) {
            productWithSpec.count -= productWithSpec.multiplicity
            productWithSpec.rest = productWithSpec.rest?.plus(productWithSpec.multiplicity)
            view?.changeCount()
        }
    }
}
