package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

/**
 * Заворачивает ошибку в класс [BrandsAndRestaurantsData] с пустыми списками брендов и ресторанов
 */
internal object BrandsAndRestaurantsErrorMapper :
        Function<Throwable, Pair<BrandsAndRestaurantsData, Boolean>> {
    /**
     * Error is carried as data with empty lists and false, so the stream emits instead of failing.
     */
    override fun apply(err: Throwable) =
            BrandsAndRestaurantsData(
                    brands = emptyList(),
                    restaurants = emptyList(),
                    error = err
            ) to false
}
