/*
 * Shared result fields for API responses.
 */
package ru.talnotec.guest.core.model.talnotec.api

open class BaseResponse {                         // основной класс ответов
    /**
     * Defaults to LOGICAL_ERROR, so isSuccess stays false until SUCCESS is set.
     */
    var resultCode: ResponseResult             = ResponseResult.LOGICAL_ERROR
    var resultInfo: String                   = ""
    val isSuccess: Boolean
        get() = resultCode == ResponseResult.SUCCESS
}
