/*
 * Receives calls to show the client's details together with a restaurant entity and a QR code, to
 * open a privacy policy URL, and to confirm that the client was saved.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.presentation.model.ClientDetails

/**
 * Client profile screen.
 */
interface ClientView : View{

    fun showPrivacyPolicy(url: String)

    fun onClientSaved()

    fun showClient(client: ClientDetails, restautant: Restaurant)

    fun initQrCodeContainer(code: String)
}
