/*
 * Holds a product's fields in mutable form with defaults, and can be built either field by field
 * or from a Product entity together with a currency, an optional stop-list entry, a count and the
 * full list of tags.
 */
package ru.talnotec.guest.core.model.talnotec

import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.util.isPositive

data class ProductItem(
        override var id: Long,
        var name: String = "",
        var description: String = "",
        var isGroup: Boolean = false,
        var price: BigDecimal = BigDecimal.ZERO,
        var currency: String = "",
        var imageUrl: String = "",
        var isAddAllowed: Boolean = true,
        var sort: Int = 0,
        var count: BigDecimal = BigDecimal.ZERO,
        var isFavorite: Favorite? = null,
        var tags: List<ProductTagItem> = emptyList()
) : Identifiable {

    /**
     * Copies the entity's fields, with previewUrl becoming imageUrl; adding is allowed only while
     * the stop-list rest is positive; tags keeps only those entries of allTags whose id appears in
     * product.tagIds, in allTags order, so a tag id with no matching entry is dropped.
     */
    constructor(
            product: Product,
            currency: String,
            stopList: StopList?,
            count: BigDecimal,
            allTags: List<ProductTagItem>
    )
            : this(
            id = product.id,
            name = product.name,
            description = product.description,
            isGroup = product.isGroup,
            price = product.price,
            currency = currency,
            imageUrl = product.previewUrl,
            // without a stop-list rest the product can always be added
            isAddAllowed = stopList?.rest?.isPositive() ?: true,
            sort = product.sort,
            count = count,
            isFavorite = product.isFavorite,
            tags = allTags.filter { product.tagIds.contains(it.id) }
    )

}
