/*
 * Screen contract for product details: it shows the product and a review, confirms that a rating
 * was sent, and asks for account data when the account is empty.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.Product
import ru.talnotec.guest.presentation.model.Review

interface ProductView : View{

    fun showProduct(product: Product)

    fun showReview(review: Review)

    /**
     * productId() lets callers read which product this screen is showing.
     */
    fun productId(): Long

    fun ratingSended(review: Review)

    fun showInfoAboutEmptyAccount(descriptionResId: Int)

    fun requestFillInAccount()

    fun showItemEditor(productId: Long)
}
