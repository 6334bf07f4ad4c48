/*
 * Screen contract for address selection: it lists addresses, selects one, requests location
 * permission, and opens editing for a client's address.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.entity.Address

interface SelectAddressView : View{

    fun showAddresses(addresses: List<Address>)

    fun selectAddress(address: Address)

    fun requestFineLocationPermission()

    fun navigateToEditAddress(clientId: Long, address: Address)
}
