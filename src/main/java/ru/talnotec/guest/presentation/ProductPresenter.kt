/*
 * Builds the product detail screen and handles the user's actions on it. On the first bind, six
 * reactive sources are merged into one presentation `Product`. That result is kept in
 * `productCache` and reused on later binds and by the review dialog. A separately loaded account
 * flag decides whether a review may be opened. Sending a review, toggling a favorite and ordering
 * are each started by a view callback, and their results come back on the main thread.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.ProductCriteria
import ru.talnotec.guest.core.model.talnotec.api.ProductReview
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.model.Product
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.ProductView
import ru.talnotec.util.addTo
import ru.talnotec.util.isPositive
import ru.talnotec.guest.core.model.talnotec.entity.Product as ProductEntity

/**
 * Presenter for [ProductView]
 */
class ProductPresenter(context: Context, dispatcher: Dispatcher,
                       private val productsInteractor: ProductsInteractor,
                       private val restaurantsInteractor: RestaurantsInteractor,
                       private val ordersInteractor: OrdersInteractor,
                       private val prefs: PrefsContract
) : BasePresenter<ProductView>(context, dispatcher) {

    /**
     * Stays false until `isAccountFilledIn()` emits, and only `onReviewProduct` reads it.
     */
    private var isAccountFilledIn: Boolean = false
    /**
     * Starts as a default `Product()`, so a rebind before the first combined emission shows that
     * default.
     */
    private var productCache = Product()

    override fun onBindView(view: ProductView) {
        // Subscriptions are created only on the first bind, and later binds just re-show the
        // cached product.
        if (isFirstViewBind) {
            // `combineLatest` emits only after all six sources have emitted once, then again
            // whenever any of them changes.
            Flowable.combineLatest(
                    productsInteractor.getProduct(view.productId()),
                    ordersInteractor.getStopList(view.productId()),
                    productsInteractor.favoritesByProductId(view.productId()),
                    restaurantsInteractor.getRestaurant(),
                    ordersInteractor.getActualOrderItems().map { it.filter { it.productId == view.productId() } },
                    productsInteractor.tags(),
                    Function6 { product: ProductEntity, stopList: List<StopList>, favs: List<Favorite>, restaurant: Restaurant, items: List<OrderItem>, tags: List<ProductTag> ->
                        val stopListItem = stopList.firstOrNull()
                        // The product is available when the first stop-list entry has a positive
                        // rest, or when there is no entry. The count sums all current order items
                        // for this product, so items of 1 and 2 give 3, and none give zero. Only
                        // tags whose ids appear in `product.tagIds` are kept.
                        Product(
                                product.id,
                                product.name,
                                product.description,
                                product.price,
                                product.imageUrl,
                                restaurant.currency,
                                stopListItem?.rest?.isPositive() ?: true,
                                favs.isNotEmpty(),
                                items.map { it.count }.fold(BigDecimal.ZERO) { acc, count -> acc + count },
                                product.weight,
                                product.unit,
                                tags.filter { product.tagIds.contains(it.id) },
                                product.rating)
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        productCache = it
                        showProduct()
                    }, { handleError(it) })
                    .addTo(autoDisposables)

            // This flag loads alongside the product, so a review requested before it arrives is
            // checked as if the account were unfilled.
            restaurantsInteractor.isAccountFilledIn().subscribe({ this.isAccountFilledIn = it }, { handleError(it) }).addTo(autoDisposables)
        } else {
            showProduct()
        }
    }

    private fun showProduct() = view?.showProduct(productCache)

    fun onReviewProduct() {
        view?.run {
            // The review is refused only when the account is unfilled and the session also
            // requires user data.
            if (!isAccountFilledIn && prefs.session.userDataRequired) {
                showInfoAboutEmptyAccount(R.string.info_account_filling_required_for_review)
            } else {
                showReview(Review(title = productCache.name))
            }
        }
    }

    fun onReviewConfirmed(review: Review) {
        val criterion = ProductCriteria(review.value)
        val data = ProductReview(review.comment, criterion)
        // If the view is detached, product id 0 is sent.
        productsInteractor.sendReview(view?.productId() ?: 0, data)
                .doOnSubscribe { showInfo(R.string.progress_sending_review) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showConfirm(R.string.confirm_sending_review)
                    view?.ratingSended(review)
                }, {
                    handleError(it)
                    // On failure the dialog reopens with the same review, so the entered rating
                    // and comment can be sent again.
                    view?.showReview(review)
                })
    }

    fun onClickFavorites() {
        // `first(emptyList())` takes one snapshot of the current favorites. If it is empty the
        // product is added; otherwise the first matching favorite is removed, so each click
        // toggles the state.
        productsInteractor.favoritesByProductId(view?.productId() ?: 0)
                .first(emptyList())
                .flatMap {
                    if (it.isEmpty()) {
                        productsInteractor.addToFavorites(view?.productId() ?: 0)
                                .map { R.string.product_added_to_favorites }
                    } else {
                        productsInteractor.removeFromFavorites(it.first())
                                .map { R.string.product_removed_from_favorites }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showConfirm(it) }, { handleError(it) })
    }

    fun onRequestFillInAccount() {
        view?.requestFillInAccount()
    }

    fun onOrderProduct(product: Product) {
        view?.showItemEditor(product.id)
    }
}
