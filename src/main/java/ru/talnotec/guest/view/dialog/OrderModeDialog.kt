/*
 * Asks the user to pick how to order: in the restaurant, by delivery or by pickup. The sale target
 * and allowed delivery types go into the arguments bundle and are read back when the dialog is
 * built. They decide which of the three options are visible. Each click, and a cancel, is reported
 * through the Callback found by getCallback, and nothing happens when no callback is found.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import java.io.Serializable
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.databinding.DOrderModeBinding
import ru.talnotec.util.setVisible

class OrderModeDialog : BaseDialogFragment() {

    /**
     * Each of the three select methods matches one visible option. onCancelOrderMode is called
     * when the dialog is cancelled.
     */
    interface Callback {
        fun onSelectRestaurant(dialog: OrderModeDialog)

        fun onSelectDelivery(dialog: OrderModeDialog)

        fun onSelectPickup(dialog: OrderModeDialog)

        fun onCancelOrderMode(dialog: OrderModeDialog)
    }

    companion object {
        private const val SALE_TARGET = "SALE_TARGET"
        private const val DELIVERY_TYPES = "DELIVERY_TYPES"

        fun newInstance(saleTarget: SaleTarget, deliveryTypes: List<DeliveryType>): OrderModeDialog {
            return OrderModeDialog().apply {
                arguments?.let {
                    it.putSerializable(SALE_TARGET, saleTarget)
                }
                arguments?.let {
                    // The list is stored through a cast to Serializable, so the list passed in
                    // must be serializable at runtime.
                    it.putSerializable(DELIVERY_TYPES, deliveryTypes as Serializable)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val binding = DataBindingUtil.inflate<DOrderModeBinding>(
            inflater,
            R.layout.d_order_mode,
            null,
            false
        )
        // The click handlers only notify the callback and do not dismiss the dialog.
        binding.restaurant.setOnClickListener {
            getCallback(Callback::class.java)?.onSelectRestaurant(this)
        }
        binding.delivery.setOnClickListener {
            getCallback(Callback::class.java)?.onSelectDelivery(this)
        }
        binding.pickup.setOnClickListener {
            getCallback(Callback::class.java)?.onSelectPickup(this)
        }

        val saleTarget: SaleTarget = arguments?.getSerializable(SALE_TARGET) as SaleTarget
        val deliveryTypes: List<DeliveryType> =
            arguments?.getSerializable(DELIVERY_TYPES) as List<DeliveryType>

        // Example: target RESTAURANT shows only the restaurant option. Target DELIVERY with only
        // PICKUP allowed shows only pickup. Delivery and pickup also need their type in
        // deliveryTypes.
        binding.restaurant.setVisible(saleTarget != SaleTarget.DELIVERY)
        binding.delivery.setVisible(
            saleTarget != SaleTarget.RESTAURANT && deliveryTypes.contains(DeliveryType.COURIER)
        )
        binding.pickup.setVisible(
            saleTarget != SaleTarget.RESTAURANT && deliveryTypes.contains(DeliveryType.PICKUP)
        )

        val titleView = inflater.inflate(R.layout.d_title, null) as TextView
        titleView.text = resources.getString(R.string.title_dialog_select_order_mode)
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setCustomTitle(titleView)
            .setView(binding.root)
            .create()
        // Touching outside does not cancel, but a back press can still cancel, which reaches
        // onCancel and then onCancelOrderMode.
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getCallback(Callback::class.java)?.onCancelOrderMode(this)
    }
}
