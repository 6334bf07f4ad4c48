/*
 * Drops the Boolean tag added by the combiner or mappers, so later steps receive only the
 * brands-and-restaurants data.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

/**
 * Вытаскивает данные брендов и ресторанов, отбрасывая флаг
 */
internal object BrandsAndRestaurantsDataExtractor :
        Function<Pair<BrandsAndRestaurantsData, Boolean>, BrandsAndRestaurantsData> {
    override fun apply(t: Pair<BrandsAndRestaurantsData, Boolean>) = t.first
}
