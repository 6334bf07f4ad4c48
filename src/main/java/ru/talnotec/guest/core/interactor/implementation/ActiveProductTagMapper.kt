/*
 * Turns product tags into display items, dropping inactive ones; every item built here gets false
 * as its fourth argument, whatever the tag holds.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.ProductTagItem
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag

internal object ActiveProductTagMapper: Function<List<ProductTag>, List<ProductTagItem>> {
    override fun apply(productTags: List<ProductTag>): List<ProductTagItem> {
        // Input order is kept, and an empty list gives an empty list.
        return productTags
            .filter { it.isActive }
            .map { ProductTagItem(it.id, it.icon, it.name, false, it.color) }
    }
}
