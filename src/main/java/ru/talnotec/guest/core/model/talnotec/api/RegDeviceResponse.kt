package ru.talnotec.guest.core.model.talnotec.api

/**
 * Returns the guest id the server gave the registered device.
 */
class RegDeviceResponse(
    val id: Long = 0
) : BaseResponse()
