/*
 * Immutable, parcelable item specificity that can be built from a stored ItemSpecificity or from a
 * Specificity plus an item id and sort position. writeToParcel and CREATOR handle the same six
 * fields in the same order, so any field change must update both.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

data class PresentationItemSpecificity(
    val itemId: String,
    val specId: Long,
    val name: String,
    val price: BigDecimal,
    val count: Int = 1,
    val sort: Int = 0
) : Parcelable {

    /**
     * specName defaults to empty, so the name stays blank unless the caller passes it; all other
     * values come from the ItemSpecificity.
     */
    constructor(item: ItemSpecificity, specName: String = "") : this(
        item.itemId,
        item.specId,
        specName,
        item.price,
        item.count,
        item.sort
    )

    /**
     * itemId and sort are taken from the caller, not from specificity.
     */
    constructor(specificity: Specificity, itemId: String, sort: Int) : this(
        itemId,
        specificity.id,
        specificity.name,
        specificity.price,
        specificity.count,
        sort
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeLong(specId)
        parcel.writeString(name)
        // Parcel has no BigDecimal writer, so the price goes in as a Serializable and is cast back
        // when read.
        parcel.writeSerializable(price)
        parcel.writeInt(count)
        parcel.writeInt(sort)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresentationItemSpecificity> =
            object : Parcelable.Creator<PresentationItemSpecificity> {
                // Reads values in exactly the order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): PresentationItemSpecificity {
                    return PresentationItemSpecificity(
                        parcel.readString() as String,
                        parcel.readLong(),
                        parcel.readString() as String,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<PresentationItemSpecificity>(size)
            }
    }
}
