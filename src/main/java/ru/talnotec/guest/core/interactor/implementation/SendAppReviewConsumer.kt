/*
 * Checks a review-sending response in an RxJava chain: a failed response throws
 * SendReviewException with its result info, and a successful one is accepted silently.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Consumer

import ru.talnotec.guest.core.exception.SendReviewException
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

internal object SendAppReviewConsumer : Consumer<BaseResponse> {
    @Throws(SendReviewException::class)
    override fun accept(it: BaseResponse) {
        if (it.isFail) {
            throw SendReviewException(it.resultInfo)
        }
    }

}
