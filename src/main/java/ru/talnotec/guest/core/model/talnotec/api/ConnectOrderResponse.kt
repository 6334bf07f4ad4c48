/*
 * Response returning an orderId alongside the BaseResponse result code and info.
 */
package ru.talnotec.guest.core.model.talnotec.api

class ConnectOrderResponse (
    val orderId: String
) : BaseResponse ()
