/*
 * Turns order data from the restaurant, product and order interactors into presentation models:
 * item rows, the current order, an order chosen by id, and an order calculation. Each public
 * method merges several Flowables with combineLatest, so it emits nothing until every source has
 * emitted once and then rebuilds its model whenever any source emits again. Item rows take the
 * path getItemsRawData, then a debounce, then buildItemsPresentation. Specificity names are
 * fetched through a switchMap that follows the order's item specificities.
 */
package ru.talnotec.guest.presentation.adapter

import android.content.Context
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.R
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.order.RawItemsData
import ru.talnotec.guest.presentation.order.model.OrderCalculationPresentation
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.presentation.order.model.OrderPresentation
import ru.talnotec.util.isPositive

/**
 * The context is used only to format the fallback name of a product that cannot be found.
 */
class OrderDataBuilder(
    private val context: Context,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val productsInteractor: ProductsInteractor,
    private val ordersInteractor: OrdersInteractor,
) {

    /**
     * The 100 ms debounce merges bursts from the four combined sources, so only the last
     * RawItemsData of a burst is mapped into rows.
     */
    fun buildPresentationItems(items: List<OrderItem>): Flowable<List<OrderItemPresentation>> {
        return getItemsRawData(items)
            .debounce(100, TimeUnit.MILLISECONDS)
            .map(::buildItemsPresentation)
    }

    private fun getItemsRawData(orderItems: List<OrderItem>): Flowable<RawItemsData> {
        // Product ids are deduplicated before the lookups, so items with product ids 5, 5 and 7
        // request [5, 7]; item ids are passed through unchanged.
        val productIds = orderItems.map { it.productId }.distinct().toLongArray()
        val itemIds = orderItems.map { it.id }.toTypedArray()

        // The orderItems list is captured once, so every RawItemsData emitted here carries that
        // same list, paired with the latest restaurant, products, stop list and specificities.
        return Flowable.combineLatest(
            restaurantsInteractor.getRestaurant(),
            productsInteractor.getProductsByIds(*productIds),
            ordersInteractor.getStopList(*productIds),
            getSpecifsFlowable(itemIds),
        ) { restaurant, products, stopList, specifs ->
            RawItemsData(orderItems, restaurant, products, stopList, specifs)
        }
    }

    private fun getSpecifsFlowable(itemIds: Array<String>): Flowable<List<PresentationItemSpecificity>> {
        // switchMap drops the name lookup for an older specificity list when a newer one arrives,
        // so names from a stale list are not emitted.
        return ordersInteractor.getItemSpecificities(*itemIds)
            .switchMap { itemSpecifs ->
                val specIds = itemSpecifs.map { it.specId }.distinct()
                // The lookup for spec ids runs again each time the item specificities change.
                productsInteractor.getSpecificities(*specIds.toLongArray())
                    .map { specificities ->
                        itemSpecifs.map { itemSpecif ->
                            val specificity = specificities.firstOrNull { it.id == itemSpecif.specId }
                            PresentationItemSpecificity(
                                item = itemSpecif,
                                specName = specificity?.name ?: "",
                            )
                        }
                            .sortedBy { it.sort }
                    }
            }

    }

    /**
     * Produces one row per order item, in the order of rawData.orderItems.
     */
    private fun buildItemsPresentation(rawData: RawItemsData): List<OrderItemPresentation> {
        return rawData
            .orderItems
            .map { item ->
                val product = rawData.products.firstOrNull { it.id == item.productId }
                // Keeps only the specificities whose itemId equals this item's id, in the sorted
                // order built by getSpecifsFlowable.
                val itemSpecifs = rawData.specifs.filter { it.itemId == item.id }
                // isAddEnabled is true only when the product is active and isRestEnough passes.
                // For example, an active product whose stop-list rest fails isPositive() cannot be
                // added again.
                OrderItemPresentation(
                    id = item.id,
                    productId = item.productId,
                    productName = product?.name
                        ?: context.getString(R.string.product_not_found, item.productId.toString()),
                    productImageUrl = product?.previewUrl ?: "",
                    areSpecifsAble = product
                        ?.let { productsInteractor.areProductHasSpecWithCommons(it) }
                        ?: false,
                    count = item.count,
                    total = item.total,
                    sort = item.sort,
                    status = item.status,
                    currency = rawData.restaurant.currency,
                    // Canceled items show the cancel reason instead of the comment when one is given
                    comment = if (item.status == OrderItemStatus.CANCELED &&
                        item.reason.isNotBlank()
                    ) item.reason else item.comment,
                    isEditable = ordersInteractor.isEditable(item),
                    specifs = itemSpecifs,
                    isAddEnabled = (product?.isActive ?: false) &&
                            isRestEnough(rawData.stopList, item.productId)
                )
            }
    }

    // A product missing from the stop list, or without a rest value, counts as available
    fun isRestEnough(stopList: List<StopList>, productId: Long) =
        stopList.firstOrNull { it.productId == productId }
            ?.rest?.isPositive() ?: true

    /**
     * toPayAmount is productsTotal + deliveryTotal, for example 450 + 150 = 600. Paying in the
     * restaurant is allowed only when the order is PRE_CHECK, IN_RESTAURANT and not prepaid. Any
     * delivery status other than IN_RESTAURANT counts as delivery.
     */
    fun buildPresentationCurrentOrder(): Flowable<OrderPresentation> {
        return Flowable.combineLatest(
            restaurantsInteractor.getRestaurant(),
            ordersInteractor.getCurrentOrder(),
            ordersInteractor.getOrderTotal(),
            ordersInteractor.getSyncRequiredFlowable(),
        ) { restaurant, order, total, syncRequired ->
            OrderPresentation(
                id = order.id,
                orderCode = order.codeToShow,
                restaurantKey = restaurant.restaurantKey.toString(),
                productsTotal = total.productsTotal,
                deliveryTotal = total.deliveryTotal,
                toPayAmount = total.productsTotal + total.deliveryTotal,
                currency = restaurant.currency,
                isConnectingRequired = ordersInteractor.isConnectingRequired(
                    order = order,
                    orderTotal = total,
                ),
                isSendingRequired = syncRequired,
                isPaymentInRestaurantAllowed = order.status == OrderStatus.PRE_CHECK &&
                        order.deliveryStatus == DeliveryStatus.IN_RESTAURANT &&
                        !order.isPrepaid,
                isDelivery = order.deliveryStatus != DeliveryStatus.IN_RESTAURANT,
                draftVersion = order.draftVersion,
            )
        }
    }

    /**
     * Builds the same model as buildPresentationCurrentOrder, but for the order with the given id.
     * Its total comes from getOrderTotal(false, orderId).
     */
    fun buildPresentationOrder(orderId: String): Flowable<OrderPresentation> {
        return Flowable.combineLatest(
            restaurantsInteractor.getRestaurant(),
            ordersInteractor.getOrder(orderId),
            ordersInteractor.getOrderTotal(false, orderId),
            ordersInteractor.getSyncRequiredFlowable(),
        ) { restaurant, order, total, syncRequired ->
            OrderPresentation(
                id = order.id,
                orderCode = order.codeToShow,
                restaurantKey = restaurant.restaurantKey.toString(),
                productsTotal = total.productsTotal,
                deliveryTotal = total.deliveryTotal,
                toPayAmount = total.productsTotal + total.deliveryTotal,
                currency = restaurant.currency,
                isConnectingRequired = ordersInteractor.isConnectingRequired(
                    order = order,
                    orderTotal = total,
                ),
                isSendingRequired = syncRequired,
                isPaymentInRestaurantAllowed = order.status == OrderStatus.PRE_CHECK &&
                        order.deliveryStatus == DeliveryStatus.IN_RESTAURANT &&
                        !order.isPrepaid,
                isDelivery = order.deliveryStatus != DeliveryStatus.IN_RESTAURANT,
                draftVersion = order.draftVersion,
            )
        }
    }

    /**
     * The restaurant stream supplies only the currency, and each new calculation or restaurant
     * emission produces a new model.
     */
    fun getOrderCalculation(orderId: String): Flowable<OrderCalculationPresentation> {
        return Flowable.combineLatest(
            ordersInteractor.getOrderCalculation(orderId),
            restaurantsInteractor.getRestaurant()
        ) { calculatedOrder, restaurant ->
            println("THIS IS CALCULATED ORDER: $calculatedOrder")
            OrderCalculationPresentation(
                orderId = calculatedOrder.orderId,
                draftVersion = calculatedOrder.draftVersion,
                sum = calculatedOrder.sum,
                discount = calculatedOrder.discount,
                maxBonusSum = calculatedOrder.maxBonusSum,
                currency = restaurant.currency
            )
        }
    }
}
