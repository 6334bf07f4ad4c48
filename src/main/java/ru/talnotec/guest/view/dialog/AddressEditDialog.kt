package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.databinding.DAddressEditBinding

/**
 * Form for the parts of a delivery address; the edited address goes back through the callback.
 */
class AddressEditDialog : BaseDialogFragment() {

    interface Callback {

        fun onConfirm(address: Address)

        fun onCancel()
    }

    private lateinit var binding: DAddressEditBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DAddressEditBinding.inflate(requireActivity().layoutInflater)
        binding.address = arguments?.getParcelable(ARG_ADDRESS)

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setPositiveButton(R.string.title_dialog_button_ok) { _, _ ->
                getCallback(Callback::class.java)?.onConfirm(editedAddress())
            }
            .setNeutralButton(R.string.title_dialog_button_cancel) { _, _ ->
                getCallback(Callback::class.java)?.onCancel()
            }
            .create()
    }

    /**
     * Only house is written back by the binding, so every part is read from the fields here.
     */
    private fun editedAddress(): Address {
        val address = binding.address ?: Address(0L, 0L)
        return address.copy(
            city = binding.city.text?.toString(),
            street = binding.street.text?.toString(),
            house = binding.house.text?.toString(),
            entrance = binding.entrance.text?.toString(),
            floor = binding.floor.text?.toString(),
            flat = binding.flat.text?.toString()
        )
    }

    /**
     * This runs for back press or a touch outside, not for the buttons.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getCallback(Callback::class.java)?.onCancel()
    }

    override fun onPause() {
        // The typed parts are written back into the arguments so that a recreated dialog refills
        // the form from them.
        if (::binding.isInitialized) {
            arguments?.putParcelable(ARG_ADDRESS, editedAddress())
        }
        super.onPause()
    }

    companion object {
        private const val ARG_ADDRESS = "ARG_ADDRESS"

        fun newInstance(address: Address): AddressEditDialog = AddressEditDialog().apply {
            arguments?.putParcelable(ARG_ADDRESS, address)
        }
    }
}
