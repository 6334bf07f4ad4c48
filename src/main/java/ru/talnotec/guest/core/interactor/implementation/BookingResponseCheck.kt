/*
 * Checks a booking response inside an Rx stream: when the response reports failure, it throws
 * BookingException with the response's result info; otherwise the response passes on unchanged.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Consumer

import ru.talnotec.guest.core.exception.BookingException
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

internal object BookingResponseCheck : Consumer<BaseResponse> {
    override fun accept(resp: BaseResponse) {
        if (resp.isFail)
            throw BookingException(resp.resultInfo)
    }
}
