/*
 * Serves the guest app's product catalogue as reactive streams. Menu products, tags, favorites,
 * recommendations and specificities come from the local database, and reviews go to the remote
 * API. Most lists are filtered by sale targets derived from the session's current order mode.
 * Several streams also combine with changes of the "ORDER_MODE" session key, seeded with 0L, so
 * they emit again and re-filter when the mode changes. Specificity lookups merge common
 * specificities with those found by walking a group hierarchy to a fixed depth. A count loaded at
 * construction feeds the requirement checks.
 */
package ru.talnotec.guest.core.interactor.implementation

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import ru.talnotec.guest.R
import ru.talnotec.guest.core.exception.SendReviewException
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.ProductReview
import ru.talnotec.guest.core.model.talnotec.api.ProductReviewData
import ru.talnotec.guest.core.model.talnotec.api.isFail
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.Specificity
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.util.io

class ProductsInteractorImpl(
    private val context: Context,
    private val preferences: PrefsContract,
    private val talnotecApi: TalnotecApi,
    private val database: GuestDatabase
) : ProductsInteractor {

    companion object {
        /**
         * The recursive walk queries levels 0 through 6, which is seven queries deep, and returns
         * an empty list once the level reaches 7.
         */
        const val MAX_SPECIFICITIES_HIERARCHY_LEVEL = 6
    }

    /**
     * Stays 0 until the init subscription delivers a value, so early calls to
     * areProductHasSpecWithCommons depend only on the product's specGroupId.
     */
    private var commonSpecificitiesCount = 0

    /**
     * The sale targets are computed once, here, so this count does not follow later order mode
     * changes. Errors become 0, and each emitted value replaces the count.
     */
    init {
        database.specificityDao()
            .specificitiesCount(saleTargets = getCurrentSaleTargets())
            .io()
            .onErrorReturn { 0 }
            .subscribe { commonSpecificitiesCount = it }
    }

    /**
     * No group is the root of the menu: the active products and groups marked isInRoot.
     */
    override fun getProducts(groupId: Long?) =
        products(groupId?.let { database.menuDao().getProductsByGroup(it, false) }
            ?: database.menuDao().getProducts().map { it.filter { p -> p.isInRoot && p.isActive && !p.isDeliveryItem } })

    /**
     * When no row matches, the stream emits a placeholder product that carries the requested id
     * and the "object not found" string as its name.
     */
    override fun getProduct(productId: Long): Flowable<Product> {
        return getProductOpt(
            productId, Product(
                id = productId,
                name = context.getString(R.string.object_not_found)
            )
        ).io()
    }

    /**
     * A null query means all products. combineLatest emits whenever products, favorites or the
     * order mode key change. The mode value itself is discarded and only triggers a new emission.
     */
    override fun products(query: Flowable<List<Product>>?): Flowable<List<Product>> {
        return Flowable.combineLatest(
            query ?: database.menuDao().getProducts(),
            database.favoritesDao().getFavorites(),
            preferences.session.changes("ORDER_MODE").startWith(Single.just(0L)),
            Function3 { products: List<Product>, favorites: List<Favorite>, _: Long ->
                products.forEach { product ->
                    product.isFavorite = favorites.firstOrNull { it.productId == product.id }
                }
                // Favorites are attached by mutating the emitted product objects: isFavorite holds
                // the first favorite with a matching productId, or null.
                products
            }
        ).map { products: List<Product> ->
            val saleTargets = getCurrentSaleTargets()
            // Sale targets are read on every emission, so a changed order mode takes effect on the
            // next one.
            products.filter { product -> saleTargets.contains(product.saleTarget) }
        }.io()
    }

    override fun tags(): Flowable<List<ProductTag>> =
        database.tagDao().getTags().map { it.filter { tag -> tag.isActive } }

    /**
     * Example: with gravityMin 0 the result is false even if the product has a spec group. With
     * gravityMin 1 it is true when common specificities exist or specGroupId is set.
     */
    override fun areSpecificitiesRequired(product: Product): Boolean =
        product.gravityMin > 0 && areProductHasSpecWithCommons(product)

    override fun areProductHasSpecWithCommons(product: Product): Boolean =
        commonSpecificitiesCount > 0 || product.specGroupId != null

    /**
     * A missing product or a null specGroupId maps to group 0L. Every specificity table change
     * recomputes the list, and each recompute takes only the first internal emission, or an empty
     * list if none arrives.
     */
    override fun getProductSpecificities(productId: Long): Flowable<List<Specificity>> {
        return Flowable.combineLatest(
            database.menuDao().getProduct(productId),
            database.specificityDao().getChanges(),
            { products: List<Product>, _ -> products.firstOrNull()?.specGroupId ?: 0L })
            .flatMapSingle { getProductSpecificitiesInternal(it).first(emptyList()) }
            .io()
    }

    private fun getProductSpecificitiesInternal(specId: Long): Flowable<List<Specificity>> {
        return Flowable.combineLatest(
            database.specificityDao().getCommonSpecificities(),
            getSpecifsByHierarchy(specId),
            { commonSpecifs: List<Specificity>, relatedSpecifs: List<Specificity> ->
                commonSpecifs + relatedSpecifs
            })
            .map { specificities: List<Specificity> ->
                val saleTargets = getCurrentSaleTargets()
                specificities.filter { specificity -> saleTargets.contains(specificity.saleTarget) }
            }
    }

    /**
     * Combines the specificities looked up by specId with every nested entry found by descending
     * from specId treated as a group.
     */
    private fun getSpecifsByHierarchy(specId: Long): Flowable<List<Specificity>> =
        database.specificityDao().getSpecifs(specId).map { specs ->
            val list: MutableList<Specificity> =
                specs.plus(getSpecifsByHierarchyRecursive(longArrayOf(specId))).toMutableList()
            val saleTargets = getCurrentSaleTargets()
            list.filter { specificity -> saleTargets.contains(specificity.saleTarget) }
        }

    // Collects the specificities of the given groups and, level by level, of their nested groups
    private fun getSpecifsByHierarchyRecursive(
        specificityIds: LongArray,
        level: Int = 0
    ): List<Specificity> {
        // Bounds the recursion. When no entries are groups, the recursion keeps querying with an
        // empty id array until this bound is reached.
        if (level > MAX_SPECIFICITIES_HIERARCHY_LEVEL) return emptyList()
        val hierarchy = mutableListOf<Specificity>()
        // blockingFirst blocks whichever thread runs the enclosing map, and yields an empty list
        // if the query completes without emitting.
        val iterable = database.specificityDao()
            .getSpecificitiesInGroup(*specificityIds)
            .blockingFirst(emptyList())
        hierarchy.addAll(iterable)
        // Only entries flagged as groups are descended into at the next level.
        val groupIds: LongArray = iterable
            .filter { it.isGroup }
            .map { it.id }
            .toLongArray()
        hierarchy.addAll(getSpecifsByHierarchyRecursive(groupIds, level + 1))
        return hierarchy
    }

    override fun getProductOpt(productId: Long, defaultValue: Product): Flowable<Product> =
        database.menuDao().getProduct(productId)
            .map { it.firstOrNull() ?: defaultValue }
            .io()

    override fun getProductsByIds(vararg productId: Long): Flowable<List<Product>> =
        products(database.menuDao().getProducts(*productId))

    /**
     * Unlike getProductsByIds, this applies no sale target filter, no favorite marking and no
     * re-emission on order mode changes.
     */
    override fun getProductsByIdsIgnoreSaleTarget(vararg productId: Long): Flowable<List<Product>> =
        database.menuDao().getProducts(*productId).io()

    override fun getSpecificities(vararg specId: Long): Flowable<List<Specificity>> =
        database.specificityDao().getSpecifs(*specId).map { specs ->
            val saleTargets = getCurrentSaleTargets()
            specs.filter { specificity -> saleTargets.contains(specificity.saleTarget) }
        }.io()

    override fun getDeliveryPrices(): Flowable<List<Product>> =
        database.menuDao().getDeliveryPrices()

    /**
     * The request carries the device id, the restaurant key, the product id, the criteria value
     * and the comment. A response flagged as failed is thrown as SendReviewException with its
     * resultInfo and surfaces as the Completable's error. The success value itself is discarded.
     */
    override fun sendReview(productId: Long, productReview: ProductReview): Completable {
        return Completable.fromSingle(
            talnotecApi.guestApi.sendProductReview(
                ProductReviewData(
                    preferences.device.deviceId, preferences.connection.restaurantKey, productId,
                    productReview.criteria.value, productReview.comment
                )
            ).io().doOnSuccess { if (it.isFail) throw SendReviewException(it.resultInfo) }
        )
    }

    /**
     * compareBy sorts false before true, so products come before groups, then by sort, then by
     * name.
     */
    override val productsComparator: Comparator<ProductItem> =
        compareBy({ it.isGroup }, { it.sort }, { it.name })

    override val productsComparatorMinPrice: Comparator<ProductItem> =
        compareBy({ it.isGroup }, { it.price }, { it.sort }, { it.name })

    /**
     * Negating the price orders by descending price: prices 10 and 20 compare as -10 and -20, so
     * 20 comes first.
     */
    override val productsComparatorMaxPrice: Comparator<ProductItem> =
        compareBy({ it.isGroup }, { it.price.negate() }, { it.sort }, { it.name })

    /**
     * switchMap drops the previous product query whenever the favorites list changes. The products
     * are then also filtered to active ones that match the current sale targets.
     */
    override fun favoriteProducts(): Flowable<List<Product>> {
        return Flowable.combineLatest(
            database.favoritesDao().getFavorites()
                .switchMap { favourite ->
                    getProductsByIds(*favourite.map { it.productId }.toLongArray())
                },
            preferences.session.changes("ORDER_MODE").startWith(Single.just(0L)),
            { it, _ -> it }

        ).map { products ->
            val saleTargets = getCurrentSaleTargets()
            products.filter { product -> product.isActive && saleTargets.contains(product.saleTarget) }
        }.io()
    }

    override fun favoritesByProductId(productId: Long) =
        database.favoritesDao().getFavorites(productId, preferences.connection.restaurantKey).io()

    /**
     * Emits true when the insert returns a positive value. The favorite is tied to the current
     * restaurant key.
     */
    override fun addToFavorites(productId: Long) = Single.fromCallable {
        database.favoritesDao()
            .insert(Favorite(null, productId, preferences.connection.restaurantKey)) > 0
    }.io()

    override fun removeFromFavorites(favorite: Favorite) = Single.fromCallable {
        database.favoritesDao().delete(favorite) > 0
    }.io()

    /**
     * Recomputes when the order mode or the recommendation rows change. It keeps active products
     * that match the sale targets and excludes the products the recommendations were requested
     * for.
     */
    override fun getRecommendations(vararg productId: Long): Flowable<List<Product>> {
        return Flowable.combineLatest(
            preferences.session.changes("ORDER_MODE").startWith(Single.just(0L)),
            database.recommendationDao()
                .getRecommendations(*productId),
            { _, recommendations -> recommendations.map { it.recProductId }.toLongArray() })
            .switchMap { longArray ->
                val saleTargets = getCurrentSaleTargets()
                // The sale targets are captured when switchMap subscribes to this query, so a mode
                // change reaches the filter only through the next upstream emission.
                database.menuDao()
                    .getProducts(*longArray).map { products ->
                        products.filter { product ->
                            product.isActive && saleTargets.contains(product.saleTarget) && !productId.contains(product.id)
                        }
                    }
            }
    }

    // Sale targets whose products are available in the current order mode
    private fun getCurrentSaleTargets() =
        when (preferences.session.orderMode) {
            OrderMode.RESTAURANT -> arrayOf(SaleTarget.RESTAURANT_AND_DELIVERY, SaleTarget.RESTAURANT)
            OrderMode.DELIVERY -> arrayOf(SaleTarget.RESTAURANT_AND_DELIVERY, SaleTarget.DELIVERY)
            // Pickup uses the same targets as delivery. The when has no else branch, so every
            // OrderMode value needs a branch here.
            OrderMode.PICKUP -> arrayOf(SaleTarget.RESTAURANT_AND_DELIVERY, SaleTarget.DELIVERY)
        }
}
