package ru.talnotec.guest.core.model.talnotec.api

/**
 * Проверка ответа сервера на признак ошибки
 */
val BaseResponse.isFail: Boolean get() {
    // Any result code other than SUCCESS counts as a failure, including codes added later.
    return resultCode != ResponseResult.SUCCESS
}
