package ru.talnotec.guest.core.model.talnotec.api

/**
 * Both URLs are nullable, so callers must check before navigating.
 */
class AddForPaymentResponse (
    val formUrl: String?,     // ссылка на внешнюю, по которой платится заказ
    val waitPageUrl: String? //надо перейти на эту страницу, чтобы дождаться, когда зуг завершит загрузку данных к нему
) : BaseResponse ()
