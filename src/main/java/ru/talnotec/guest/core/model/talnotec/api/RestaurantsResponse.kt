/*
 * Response carrying restaurant entries and a brand list, along with whatever BaseResponse supplies
 * to every response.
 */
package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

class RestaurantsResponse(
    val restaurants: List<RestaurantInfo>,
    val brands: List<BrandInfo> //список брендов
)
    :BaseResponse()
