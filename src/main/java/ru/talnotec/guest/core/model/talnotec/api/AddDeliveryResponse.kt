package ru.talnotec.guest.core.model.talnotec.api

/**
 * Both URLs may be null; alreadyExists defaults to false when the response omits it.
 */
class AddDeliveryResponse (
    val formUrl: String?,     // ссылка на внешнюю, по которой платится заказ
    val waitPageUrl: String?, //надо перейти на эту страницу, чтобы дождаться, когда зуг завершит загрузку данных к нему
    val alreadyExists: Boolean = false
) : BaseResponse ()
