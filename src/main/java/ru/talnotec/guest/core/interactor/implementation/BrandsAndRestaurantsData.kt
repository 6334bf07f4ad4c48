/*
 * Holds brand and restaurant lists together with an optional error in a single value.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

/**
 * Both lists must be given, while the error stays null unless a caller passes one.
 */
class BrandsAndRestaurantsData(
    val brands: List<BrandInfo>,
    val restaurants: List<RestaurantInfo>,
    val error: Throwable? = null
)
