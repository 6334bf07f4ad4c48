/*
 * Shows saved addresses in a RecyclerView. onCreateViewHolder inflates item_address and gives each
 * AddressViewHolder the adapter's listener. onBindViewHolder passes the item at that position to
 * bind, which fills in the text and wires both click targets.
 */
package ru.talnotec.guest.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.util.withPrefix

internal class AddressesAdapter(private val listener: OnAddressClickListener) :
		CollectionAdapter<Address, AddressesAdapter.AddressViewHolder>() {

	interface OnAddressClickListener {
		fun onClick(address: Address)
		fun onEditClick(view: View, address: Address): Boolean
	}

	override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
	) = AddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false), listener)

	override fun onBindViewHolder(
			holder: AddressViewHolder,
			position: Int
	) {
		holder.bind(getItem(position))
	}

	class AddressViewHolder(
			itemView: View,
			private val listener: OnAddressClickListener
	) : RecyclerView.ViewHolder(itemView) {

		internal fun bind(address: Address) {
			with(itemView) {
				address
						.run {
							// Builds the display line from the address fields in a fixed order,
							// running the prefixed ones through withPrefix. Entries that are null
							// or blank are then dropped and the rest are joined with the default
							// ", " separator. So an address with a blank street just leaves that
							// part out.
							listOf(
									city withPrefix context.getString(R.string.delivery_prefix_city),
									street,
									house withPrefix context.getString(R.string.delivery_prefix_house),
									entrance withPrefix context.getString(R.string.delivery_prefix_entrance),
									floor withPrefix context.getString(R.string.delivery_prefix_floor),
									flat withPrefix context.getString(R.string.delivery_prefix_apartment)
							)
						}
						.filterNot { it.isNullOrBlank() }
						.joinToString()
						.let { address -> findViewById<TextView>(R.id.address).text = address }

				// Both listeners are set again on every bind, so a recycled holder reports the
				// address it shows now, not the one it first held; the Boolean from onEditClick is
				// ignored.
				findViewById<TextView>(R.id.address).setOnClickListener { listener.onClick(address) }
				findViewById<View>(R.id.edit).setOnClickListener { listener.onEditClick(it, address) }
			}
		}
	}
}
