/*
 * Unwraps the data of a common-data response for an RxJava map step, and turns a failed response
 * into a RequestCommonDataException that carries its result info.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.exception.RequestCommonDataException
import ru.talnotec.guest.core.model.talnotec.api.CommonDataResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail
import ru.talnotec.guest.core.model.talnotec.entity.CommonData

internal object CommonDataExtractor : Function<CommonDataResponse, CommonData> {
    @Throws(RequestCommonDataException::class)
    override fun apply(response: CommonDataResponse): CommonData {
        // A failed response never reaches the data access, so the chain ends with an error instead
        // of emitting.
        if (response.isFail) {
            throw RequestCommonDataException(response.resultInfo)
        }
        return response.data
    }
}
