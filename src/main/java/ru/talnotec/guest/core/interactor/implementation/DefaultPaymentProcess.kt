/*
 * An RxJava mapper that ignores its input and yields a PaymentProcess with all default values.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

private object DefaultPaymentProcess : Function<Any, PaymentProcess> {
    override fun apply(t: Any): PaymentProcess {
        return PaymentProcess()
    }
}
