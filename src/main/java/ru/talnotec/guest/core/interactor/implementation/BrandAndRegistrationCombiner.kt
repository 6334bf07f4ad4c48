/*
 * Checks the common-data and device-registration responses together. When both succeed, it saves
 * the registered guest id into the shared connection preferences, and the client id too when one
 * was given. It then passes the common-data response on.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.BiFunction

import ru.talnotec.guest.core.exception.RegisterDeviceException
import ru.talnotec.guest.core.exception.RequestCommonDataException
import ru.talnotec.guest.core.model.talnotec.api.CommonDataResponse
import ru.talnotec.guest.core.model.talnotec.api.RegDeviceResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

internal class BrandAndRegistrationCombiner(
        private val impl: RestaurantsInteractorImpl,
        private val clientId: Int?
) : BiFunction<CommonDataResponse, RegDeviceResponse, CommonDataResponse> {

    override fun apply(
            brandResponse: CommonDataResponse,
            registerResponse: RegDeviceResponse
    ): CommonDataResponse {
        // The common-data check runs first, so if both responses fail, RequestCommonDataException
        // is the one thrown; preferences are written only after both checks pass.
        if (brandResponse.isFail)
            throw RequestCommonDataException(brandResponse.resultInfo)
        if (registerResponse.isFail)
            throw RegisterDeviceException(registerResponse.resultInfo)

        impl.prefs.connection.guestId = registerResponse.id
        clientId?.toLong()?.let {
            impl.prefs.connection.clientId = it
        }
        return brandResponse
    }
}
