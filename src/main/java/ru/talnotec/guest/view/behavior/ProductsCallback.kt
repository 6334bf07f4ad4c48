/*
 * Handlers for a product row: opening it, ordering it, and the favorite click.
 */
package ru.talnotec.guest.view.behavior

import ru.talnotec.guest.core.model.talnotec.ProductItem

interface ProductsCallback {
    fun onClick(item: ProductItem)
    fun onOrderProduct(item: ProductItem)
    fun onClickFavorite(item: ProductItem)
}
