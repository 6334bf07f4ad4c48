package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Predicate

/**
 * Функция логирует ошибку в dispatcher, и возвращает true.
 */
internal class ErrorLoggingPredicate(private val impl: RestaurantsInteractorImpl) :
        Predicate<Throwable> {
    /**
     * Always returns true after logging, so any error is treated as matching and none is filtered
     * out.
     */
    override fun test(error: Throwable): Boolean {
        impl.dispatcher.log(error)
        return true
    }
}
