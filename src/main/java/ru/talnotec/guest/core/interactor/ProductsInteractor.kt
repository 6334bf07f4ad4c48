/*
 * Declares the product catalogue contract. Lookups by id, group, specificity, tag, favourite
 * status or delivery price return Flowable streams. Adding or removing a favourite yields a
 * Single<Boolean>, and a product review is sent as a Completable. Checks on a product's
 * specificities answer synchronously, and three comparators over ProductItem are exposed for
 * sorting.
 */
package ru.talnotec.guest.core.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import java.util.Comparator

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.api.ProductReview
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.Specificity

interface ProductsInteractor {
    /**
     * The product ids form a vararg, so a LongArray must be spread with *.
     */
    fun getProductsByIds(vararg productId: Long): Flowable<List<Product>>

    fun getProductsByIdsIgnoreSaleTarget(vararg productId: Long): Flowable<List<Product>>

    fun getProduct(productId: Long): Flowable<Product>

    fun getProductOpt(productId: Long, defaultValue: Product): Flowable<Product>

    fun getProductSpecificities(productId: Long): Flowable<List<Specificity>>

    /**
     * groupId defaults to null, so getProducts() may be called without a group.
     */
    fun getProducts(groupId: Long? = null): Flowable<List<Product>>

    fun getRecommendations(vararg productId: Long): Flowable<List<Product>>

    fun sendReview(productId: Long, productReview: ProductReview): Completable

    fun getSpecificities(vararg specId: Long): Flowable<List<Specificity>>

    /**
     * query defaults to null, so products() may be called without a source stream.
     */
    fun products(query: Flowable<List<Product>>? = null): Flowable<List<Product>>

    fun tags(): Flowable<List<ProductTag>>

    fun favoriteProducts(): Flowable<List<Product>>

    fun getDeliveryPrices(): Flowable<List<Product>>

    fun favoritesByProductId(productId: Long): Flowable<List<Favorite>>

    fun addToFavorites(productId: Long): Single<Boolean>

    fun removeFromFavorites(favorite: Favorite): Single<Boolean>

    fun areSpecificitiesRequired(product: Product): Boolean

    fun areProductHasSpecWithCommons(product: Product): Boolean

    /**
     * Three comparators are exposed; pass the one you need to sortedWith.
     */
    val productsComparator: Comparator<ProductItem>

    val productsComparatorMaxPrice: Comparator<ProductItem>

    val productsComparatorMinPrice: Comparator<ProductItem>
}
