/*
 * Converts a payment request response into a PaymentProcess, failing the stream with
 * PaymentRequestOrderException when the response is marked as failed.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.exception.PaymentRequestOrderException
import ru.talnotec.guest.core.model.talnotec.api.PaymentRequestResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

internal object PaymentUrlMapper: Function<PaymentRequestResponse, PaymentProcess> {
    @Throws(PaymentRequestOrderException::class)
    override fun apply(response: PaymentRequestResponse): PaymentProcess {
        if (response.isFail) {
            throw PaymentRequestOrderException(response.resultInfo)
        }

        // A missing wait page URL becomes an empty string; the first argument is always false.
        return PaymentProcess(false, response.formUrl, response.waitPageUrl?: "")
    }
}
