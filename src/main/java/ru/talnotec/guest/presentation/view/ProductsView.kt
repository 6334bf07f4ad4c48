/*
 * Extends BaseProductsView into a product catalogue screen. It adds a title set by order mode,
 * promos and news, an account card, and opening groups or single products. canReselect() and
 * groupId() let callers query the screen's current state.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.presentation.model.NewsItem

interface ProductsView : BaseProductsView {

    fun showAccountCard(show: Boolean)

    fun canReselect(): Boolean

    fun groupId(): Long

    fun showTitle(orderMode: OrderMode, productTitle: String, subtitle: String)

    fun openGroup(item: ProductItem)

    fun showProduct(productId: Long)

    fun showNews(item: NewsItem)

    fun showPromos(promos: List<NewsItem>)
}
