/*
 * Holds a replaceable list of recommended product items.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.core.model.talnotec.ProductItem

data class Recommendations(
    var items: List<ProductItem>
)
