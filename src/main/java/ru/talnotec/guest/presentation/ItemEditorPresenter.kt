/*
 * Runs a small step machine for editing one order item: either adding a product, or changing an
 * existing item's count and specificities. addProduct and setSpecifs first reset all state and
 * load their data reactively. A prepare method then picks the operation and the list of steps, and
 * doAction runs the current step. The specificity step shows a picker; the view answers through
 * onSetSpecificities or onCancelSpecificities, which move the index forward or back. Stepping past
 * the last step saves according to the operation. If no view is bound, the pending step or the
 * finished state is kept and replayed in onBindView.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal
import java.util.NoSuchElementException
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.Specificity
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.view.ItemEditorView
import ru.talnotec.util.addTo
import ru.talnotec.util.isZero

class ItemEditorPresenter(
        context: Context,
        dispatcher: Dispatcher,
        private val productsInteractor: ProductsInteractor,
        private val ordersInteractor: OrdersInteractor
) : BasePresenter<ItemEditorView>(context, dispatcher) {
    /**
     * Picks what doFinish does once the steps are done.
     */
    enum class Operation {
        NO_REQUEST,
        ADD_PRODUCT,
        SET_COUNT,
        SET_SPECIFICITIES,
        FINISH
    }

    /**
     * Steps the presenter walks through; CANCEL and END are not stored in the list but are derived
     * from the index by step.
     */
    enum class Action {
        UNDEFINED,
        CANCEL,
        UNIT_GROUP,
        SET_SPECIFICITIES,
        END
    }

    /**
     * The setter moves the index back to 0, so assigning a new list always restarts at its first
     * step.
     */
    private var actions = mutableListOf(Action.UNDEFINED)
        set(value) {
            field = value
            actionIndex = 0
        }

    // Stepping before the first action cancels, stepping past the last one finishes
    private val step: Action
        get() = when {
            // An empty list finishes at once; for example, adding a product that needs no
            // specificities goes straight to saving.
            actions.isEmpty() -> Action.END
            actionIndex < 0 -> Action.CANCEL
            actionIndex >= actions.size -> Action.END
            else -> actions[actionIndex]
        }

    /**
     * Set when doAction runs without a view, so that onBindView can run the same step again.
     */
    private var isActionAwaitsView = false

    /**
     * Can become -1 through prevAction, which step turns into CANCEL.
     */
    private var actionIndex = 0

    override fun onBindView(view: ItemEditorView) {
        if (isActionAwaitsView) {
            doAction()
            isActionAwaitsView = false
        } else if (operation == Operation.FINISH) {
            // FINISH means a save completed while no view was bound, so the deferred completion is
            // delivered now with an empty message.
            view.doComplete("")
        }
    }

    private var operation = Operation.NO_REQUEST
    private var product = Product(0)
    private var orderItem = OrderItem("")
    private var itemCount = BigDecimal.ZERO
    private var specificities: List<ItemSpecificity> = listOf()

    /**
     * Runs the step at the current index. UNDEFINED and UNIT_GROUP have no screen and are passed
     * over by moving to the next index.
     */
    private fun doAction() {
        val view = view
        if (view == null) {
            isActionAwaitsView = true
            return
        }
        when (step) {
            Action.CANCEL -> view.showCancellation()
            // After reset the list is [UNDEFINED], so this moves to index 1, which step reports as
            // END.
            Action.UNDEFINED -> nextAction()
            Action.SET_SPECIFICITIES -> {
                view.showSpecificities(
                        product.id,
                        specificities.map { PresentationItemSpecificity(it) },
                        itemCount
                )
            }
            Action.UNIT_GROUP -> nextAction()
            Action.END -> doFinish()
        }
    }

    private fun nextAction() {
        ++actionIndex
        doAction()
    }

    private fun prevAction() {
        --actionIndex
        doAction()
    }

    /**
     * Returns without effect when no view is bound; otherwise it saves or completes according to
     * the operation set by a prepare method.
     */
    private fun doFinish() {
        val view = view ?: return

        when (operation) {
            Operation.ADD_PRODUCT -> saveOrderItem()
            // The message is non-empty only when the edited count differs from the item's stored
            // count.
            Operation.SET_COUNT ->
                view.doComplete(
                        if (orderItem.count != itemCount)
                            getString(R.string.info_order_item_count_changed)
                        else
                            ""
                )
            Operation.SET_SPECIFICITIES -> saveItemSpecificities()
            else -> view.doComplete("unknown operation request")
        }
    }

    private fun saveOrderItem() {
        // With an empty id, nothing is saved and the view gets no completion.
        if (orderItem.id.isEmpty())
            return

        // Errors are handled in doOnError; the empty error consumer in subscribe keeps them from
        // reaching RxJava's global error handler.
        ordersInteractor.addOrderItem(orderItem, itemCount, specificities)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { handleErrorAndFinish(it) }
                .subscribe({
                    // If the view is gone, getViewOrFinish records FINISH so that the next bind
                    // completes instead.
                    getViewOrFinish()?.doComplete(getString(R.string.info_product_added))
                }, {})
                .addTo(autoDisposables)
    }

    private fun saveItemSpecificities() {
        ordersInteractor.saveItemCountAndSpecifs(orderItem.id, specificities, itemCount)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { handleErrorAndFinish(it) }
                .subscribe({
                    getViewOrFinish()?.doComplete(
                            getString(R.string.info_item_specificities_changed)
                    )
                }, {})
                .addTo(autoDisposables)
    }

    /**
     * initialCount goes to createOrderItem, and itemCount is then read back from the created item.
     */
    fun addProduct(productId: Long, initialCount: BigDecimal = BigDecimal.ZERO) {
        reset()

        // Pairs the first product with the first specificity list. If either stream completes
        // empty, firstOrError fails with NoSuchElementException, which is shown as "product not
        // found".
        Flowable.zip(
                productsInteractor.getProduct(productId),
                productsInteractor.getProductSpecificities(productId),
                BiFunction<Product, List<Specificity>, Pair<Product, List<Specificity>>> { n1, n2 ->
                    Pair(n1, n2)
                }
        ).firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (product, specificities) ->
                    prepareToAddProduct(product, specificities, initialCount)
                    doAction()
                }, { handleError(it, productId) })
                .addTo(autoDisposables)
    }

    /**
     * Shows a product-not-found alert for an empty result and uses the general handler for other
     * errors; either way the view is told to cancel.
     */
    private fun handleError(it: Throwable, productId: Long) {
        if (it is NoSuchElementException)
            showAlert(getString(R.string.error_product_not_found, productId))
        else
            handleError(it)
        getViewOrFinish()?.showCancellation()
    }

    private fun handleErrorAndFinish(it: Throwable) {
        handleError(it)
        getViewOrFinish()?.showCancellation()
    }

    /**
     * The passed itemCount replaces the item's stored count for the whole edit.
     */
    fun setSpecifs(itemId: String, itemCount: BigDecimal) {
        reset()
        ordersInteractor.getOrderItem(
                itemId,
                OrderItem("", isActive = false)
        ).switchMap {
            // The inactive default item marks a missing one. Throwing inside switchMap sends the
            // error to handleErrorAndFinish.
            if (!it.isActive)
                throw NoSuchElementException(getString(R.string.error_order_item_not_found))

            // Builds a bundle from the latest product and specificity list; firstOrError below
            // keeps only the first one.
            Flowable.combineLatest(
                    productsInteractor.getProductOpt(it.productId, Product(0, isActive = false)),
                    ordersInteractor.getItemSpecificities(itemId),
                    BiFunction { product: Product, specifs: List<ItemSpecificity> ->
                        OrderItemBundle(product, it, specifs)
                    }
            )
        }.observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe(
                        { (product, item, specifs) ->
                            prepareToSetSpecifs(product, item, specifs, itemCount)
                            doAction()
                        },
                        { handleErrorAndFinish(it) }
                )
                .addTo(autoDisposables)
    }

    private fun prepareToSetSpecifs(
            product: Product,
            item: OrderItem,
            specifs: List<ItemSpecificity>,
            itemCount: BigDecimal
    ) {
        operation = Operation.SET_SPECIFICITIES
        this.product = product
        this.itemCount = itemCount
        orderItem = item
        specificities = specifs
        // A single step, so confirming moves to END and saves, while cancelling moves to -1 and
        // cancels.
        actions = mutableListOf(Action.SET_SPECIFICITIES)
    }

    private fun prepareToAddProduct(
            product: Product,
            specs: List<Specificity>,
            initialCount: BigDecimal
    ) {
        // Starts empty so that, when no choice is needed, step yields END at once.
        actions = mutableListOf()
        operation = Operation.ADD_PRODUCT
        this.product = product
        orderItem = ordersInteractor.createOrderItem(product, initialCount)
        itemCount = orderItem.count
        specificities = listOf()
        if (productsInteractor.areSpecificitiesRequired(product)) {
            // Common and group specificities are never offered for a single automatic choice.
            val availableSpecifs = specs.filter { !(it.isCommon || it.isGroup)}

            // A single free specificity within the product's gravity range is chosen automatically
            if (product.gravityMin > 0
                    && availableSpecifs.size == 1
                    && availableSpecifs[0].gravity >= product.gravityMin
                    && availableSpecifs[0].gravity <= product.gravityMax
                    && availableSpecifs[0].price.isZero()) {
                specificities = listOf(
                        ordersInteractor.createItemSpecificity(
                                orderItem.id,
                                availableSpecifs[0].id,
                        ).also {
                            it.sort = 0
                            it.price = it.price
                            it.count = it.count
                        }
                )
            } else {
                actions.add(Action.SET_SPECIFICITIES)
            }
        }
    }

    /**
     * From index 0 this steps to -1, so doAction shows the cancellation.
     */
    fun onCancelSpecificities() {
        view?.hideSpecificities()
        prevAction()
    }

    /**
     * A null result also marks the operation FINISH, which onBindView later completes.
     */
    private fun getViewOrFinish(): ItemEditorView? {
        val view = view
        if (view == null)
            operation = Operation.FINISH
        return view
    }

    /**
     * Clears everything from an earlier request, including a pending replay, before a new load
     * starts.
     */
    private fun reset() {
        operation = Operation.NO_REQUEST
        actions = mutableListOf(Action.UNDEFINED)
        actionIndex = 0
        isActionAwaitsView = false
        product = Product(0)
        orderItem = OrderItem("")
        itemCount = BigDecimal.ZERO
        specificities = listOf()
    }

    /**
     * Rebuilds the item specificities from the picker's rows for this order item, then steps
     * forward; past the last step, doFinish saves them.
     */
    fun onSetSpecificities(
            count: BigDecimal,
            itemSpecificities: List<PresentationItemSpecificity>
    ) {
        view?.hideSpecificities()
        itemCount = count
        specificities = itemSpecificities.map {
            ordersInteractor.createItemSpecificity(
                    orderItem.id,
                    it.specId,
            ).also { isp ->
                isp.sort = it.sort
                isp.price = it.price
                isp.count = it.count
            }
        }
        nextAction()
    }
}
