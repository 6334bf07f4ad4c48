/*
 * Shared contract for product-list screens: it shows a list, refreshes the holder of one item and
 * opens an item editor by product id.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem

interface BaseProductsView : View {

    /**
     * redrawList defaults to false, so callers that omit it are not asking for a full redraw.
     */
    fun showProducts(products: List<ProductItem>, redrawList: Boolean = false)

    fun updateVH(item: ProductItem)

    fun showItemEditor(productId: Long)
}
