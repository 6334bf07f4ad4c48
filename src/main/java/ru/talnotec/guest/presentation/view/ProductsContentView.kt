/*
 * Screen contract for product content: it shows a product with a list of products under a group
 * name, and opens an item editor.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.Product

interface ProductsContentView : View{

    fun showProducts(product: Product, products: List<Product>, groupName: String)

    fun showItemEditor(productId: Long)
}
