/*
 * Plain data holder for a restaurant's text details, map coordinates, image, phones and sale
 * target, which defaults to RESTAURANT_AND_DELIVERY.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget

data class Restaurant(
    var name: String = "",
    var address: String = "",
    var description: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var imageUrl: String = "",
    var saleTarget: SaleTarget = SaleTarget.RESTAURANT_AND_DELIVERY,
    var primaryPhone: String = "",
    var secondaryPhone: String = ""
)
