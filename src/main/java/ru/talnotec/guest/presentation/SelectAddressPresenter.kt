/*
 * Shows a client's saved addresses and handles adding, editing and deleting them. On the first
 * bind it loads the client and then that client's addresses, and keeps both so later binds redraw
 * from memory. An edit result that comes back before the client id is known is held in
 * addressToSave and saved once the load finishes. Adding a new address first asks for
 * fine-location permission, and the answer decides whether the edit screen opens blank or filled
 * from the device's location.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import android.location.LocationManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import kotlin.Pair
import kotlin.text.isBlank

import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.presentation.view.SelectAddressView
import ru.talnotec.util.addTo
import ru.talnotec.util.lastAddress

class SelectAddressPresenter(
        context: Context,
        dispatcher: Dispatcher,
        private val restaurantsInteractor: RestaurantsInteractor
) : BasePresenter<SelectAddressView>(context, dispatcher) {
    /**
     * Stays zero until the client loads, and onEditResult treats any value not above zero as not
     * yet known.
     */
    private var clientId: Long = 0
    /**
     * Holds an edit result that arrived before clientId was set, and is cleared after a successful
     * save.
     */
    private var addressToSave: Address? = null
    private var addresses: List<Address> = emptyList()

    override fun onBindView(view: SelectAddressView) {
        if (isFirstViewBind) {
            restaurantsInteractor.getClient()
                    .switchMap { client: Client ->
                        restaurantsInteractor.getClientAddresses(client.id)
                                .map { Pair(client, it) }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { (client, addresses) ->
                                this.addresses = addresses
                                this.clientId = client.id
                                showAddresses(addresses)
                                // Replays a result held while the load was pending, now that
                                // clientId is set.
                                if (addressToSave != null) onEditResult(addressToSave!!)
                            },
                            ::handleError
                    )
                    .addTo(autoDisposables)
        } else {
            // Later binds redraw from the cached list without starting a new load.
            showAddresses(addresses)
        }
    }

    private fun showAddresses(addresses: List<Address>) {
        view?.showAddresses(addresses)
    }

    fun onClickEditAddress(address: Address?) {
        if (address != null) {
            view?.navigateToEditAddress(clientId, address)
        } else {
            // A null address means a new one is being added, so location permission is requested
            // first to allow prefilling the form.
            view?.requestFineLocationPermission()
        }
    }

    fun onLocationPermissionResponse(arePermissionsGranted: Boolean) {
        // Starts with empty fields, and is passed on unfilled if permission was denied or
        // lastAddress returns null.
        val address = Address(clientId, "")
        if (arePermissionsGranted) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.lastAddress(context)?.let {
                address.city = it.locality
                address.street = it.thoroughfare
                address.house = it.featureName
            }
        }
        view?.navigateToEditAddress(clientId, address)
    }

    fun onClickDeleteAddress(address: Address) {
        restaurantsInteractor
                .deleteAddress(address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { },
                        ::handleError
                )
                .addTo(autoDisposables)
    }

    fun onEditResult(address: Address) {
        if (address.toAddressString().isBlank()) return
        // Client not loaded yet: the else branch keeps the address for onBindView to retry, and a
        // second early result overwrites the first.
        if (clientId > 0) {
            address.clientId = clientId
            restaurantsInteractor
                    .saveAddress(address)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { addressId ->
                                addressToSave = null
                                // Only a new address (id 0) takes the returned id and is
                                // auto-selected; an existing one keeps its id and no selection
                                // happens.
                                if (address.id == 0L) {
                                    address.id = addressId
                                    view?.selectAddress(address)
                                }
                            },
                            ::handleError
                    )
                    .addTo(autoDisposables)
        } else {
            addressToSave = address
        }
    }
}
