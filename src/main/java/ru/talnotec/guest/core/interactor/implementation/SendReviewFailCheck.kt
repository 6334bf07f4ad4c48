/*
 * Checks each server response to a review submission and throws SendReviewException, carrying the
 * response's result info, when the response reports failure.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Consumer
import ru.talnotec.guest.core.exception.SendReviewException
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

private object SendReviewFailCheck : Consumer<BaseResponse> {
    override fun accept(t: BaseResponse) {
        // In RxJava, a throw inside a consumer ends the stream with an error, so a failed response
        // never reaches the success path.
        if (t.isFail) {
            throw SendReviewException(t.resultInfo)
        }
    }
}
