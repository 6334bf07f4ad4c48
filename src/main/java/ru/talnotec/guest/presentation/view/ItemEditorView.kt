/*
 * Screen contract for an item editor: it shows or hides a product's specificities along with an
 * item count, and either cancels or completes with an info string.
 */
package ru.talnotec.guest.presentation.view

import java.math.BigDecimal
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity

interface ItemEditorView : View {

    fun showCancellation()
    /**
     * itemCount is a BigDecimal, so the count can hold non-integer values.
     */
    fun showSpecificities(productId: Long, specificities: List<PresentationItemSpecificity>, itemCount: BigDecimal)
    fun doComplete(info: String)
    fun hideSpecificities()

}
