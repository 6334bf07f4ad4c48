/*
 * Throws SendServiceRequestException with the response's resultInfo when isFail holds, turning a
 * failed reply into a stream error; other replies pass silently.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Consumer

import ru.talnotec.guest.core.exception.SendServiceRequestException
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

object RequestServiceResultCheck : Consumer<BaseResponse> {
    override fun accept(it: BaseResponse) {
        if (it.isFail) throw SendServiceRequestException(it.resultInfo)
    }
}
