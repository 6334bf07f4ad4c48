/*
 * Shows the client's saved addresses in a list and reports the tapped one to a host Callback.
 * Edit, delete, add and location-permission outcomes go to the injected presenter. The presenter
 * calls back through the SelectAddressView methods to show addresses, open AddressEditDialog or
 * ask for location permission. AddressEditDialog confirmations return through onConfirm to
 * presenter.onEditResult. The presenter must be injected in onAttach before any later callback
 * uses it, and the adapter must exist in onCreate before onViewCreated attaches it.
 */
package ru.talnotec.guest.view.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.databinding.FSelectAddressBinding
import ru.talnotec.guest.presentation.SelectAddressPresenter
import ru.talnotec.guest.presentation.view.SelectAddressView
import ru.talnotec.guest.view.adapter.AddressesAdapter
import ru.talnotec.guest.view.dialog.AddressEditDialog
import ru.talnotec.util.arePermissionsGranted
import ru.talnotec.util.needRequestPermissionRationale

class SelectAddressFragment :
    PresenterFragment<SelectAddressPresenter, SelectAddressView>(), SelectAddressView,
    AddressEditDialog.Callback
{
    @Inject
    public override lateinit var presenter: SelectAddressPresenter
    override val presentationView = this
    private lateinit var binding: FSelectAddressBinding
    private lateinit var adapter: AddressesAdapter

    override val instanceTitle: String get() = getString(R.string.title_address_selection)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built in onCreate, not with the view, so the same instance and its items
        // are reattached if the view is recreated. A plain click selects the address. An edit
        // click opens the popup menu and returns true.
        adapter = AddressesAdapter(
            object : AddressesAdapter.OnAddressClickListener {
                override fun onClick(address: Address) = selectAddress(address)
                override fun onEditClick(v: View, address: Address): Boolean {
                    showContextPopupMenu(v, address)
                    return true
                }
            }
        )
    }

    // If the view is null, nothing happens. Otherwise a popup anchored to that view sends edit or
    // delete for the captured address to the presenter. The listener returns true for every item,
    // including ids it does not handle.
    private fun showContextPopupMenu(view: View?, address: Address) {
        view?.let {
            val popup = PopupMenu(view.context, view)
            popup.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.action_edit -> presenter.onClickEditAddress(address)
                    R.id.action_delete -> presenter.onClickDeleteAddress(address)
                }
                true
            }
            popup.menuInflater.inflate(R.menu.address_edit, popup.menu)
            popup.show()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first so that presenter is assigned before any later lifecycle callback
        // or click reads it.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FSelectAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        binding.recyclerView.adapter = adapter
        // The add button passes null instead of an existing address to the same presenter entry
        // point that the popup's edit action uses.
        binding.fab.setOnClickListener { presenter.onClickEditAddress(null) }
    }

    override fun showAddresses(addresses: List<Address>) {
        adapter.updateItems(addresses)
    }

    override fun selectAddress(address: Address) {
        // If getCallback finds no Callback, the safe call makes the selection do nothing.
        getCallback(Callback::class.java)?.onAddressSelected(address)
    }

    override fun navigateToEditAddress(clientId: Long, address: Address) {
        showDialog(AddressEditDialog.newInstance(address))
    }

    override fun onConfirm(address: Address) {
        presenter.onEditResult(address)
    }

    override fun onCancel() {}

    // This does nothing when the fragment has no activity. If neither permission needs a
    // rationale, both are requested at once. Otherwise an explanation dialog comes first. OK
    // requests the permissions, and Cancel reports a denial to the presenter at once without
    // asking the system.
    override fun requestFineLocationPermission() {
        activity?.let {
            if (!it.needRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                !it.needRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    REQUEST_CODE_LOCATION_PERMISSION
                )
            } else {
                AlertDialog.Builder(it)
                    .setTitle(R.string.title_dialog_permission)
                    .setMessage(getString(R.string.hint_request_location_permission_for_map))
                    .setPositiveButton(R.string.title_dialog_button_ok) {_, _ ->
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            REQUEST_CODE_LOCATION_PERMISSION
                        )
                    }
                    .setNeutralButton(R.string.title_dialog_button_cancel) { dialog, _ ->
                        presenter.onLocationPermissionResponse(false)
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 1 are forwarded. Whether the location permissions are
        // granted is decided by arePermissionsGranted over all grant results.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION)
            presenter.onLocationPermissionResponse(arePermissionsGranted(grantResults))
    }

    interface Callback {
        fun onAddressSelected(address: Address)
    }

    companion object {
        private const val REQUEST_CODE_LOCATION_PERMISSION = 1
        private const val ARG_CLIENT_ID = "arg_client_id"

        /**
         * The client id is stored in the arguments under ARG_CLIENT_ID.
         */
        fun newInstance(clientId: Long): SelectAddressFragment {
            val fragment = SelectAddressFragment()
            val args = Bundle()
            args.putLong(ARG_CLIENT_ID, clientId)
            fragment.arguments = args
            return fragment
        }
    }
}
