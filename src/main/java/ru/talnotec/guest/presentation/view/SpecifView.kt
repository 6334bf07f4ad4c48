/*
 * Screen contract for choosing a product's specificities: it shows them, changes the count, and
 * either finishes with the chosen list or cancels.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.model.ProductWithSpecificities

interface SpecifView : View {

    fun showSpecificities(productWithSpecificities: ProductWithSpecificities)

    fun changeCount()

    fun finish(itemSpecificities: List<PresentationItemSpecificity>)

    fun cancel()
}
