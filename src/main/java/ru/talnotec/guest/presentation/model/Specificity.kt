/*
 * Holds a priced option with group flags and a count, and makes it Parcelable: writeToParcel
 * writes the fields in declaration order, and Creator, exposed as the static CREATOR field Android
 * looks up, reads them back in that same order.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Specificity(
    var id: Long,
    var name: String = "",
    var isGroup: Boolean = false,
    var isCommon: Boolean = false,
    var isOneInGroup: Boolean = false,
    var groupId: Long = 0,
    var gravity: Int = 0,
    var price: BigDecimal = BigDecimal.ZERO,
    var isRepeat: Boolean = true,
    var count: Int = 0
) : Parcelable {

    class Creator : Parcelable.Creator<Specificity> {
        /**
         * Each read must match the type and position of the matching write in writeToParcel;
         * booleans come back true for any nonzero int, and a null name throws.
         */
        override fun createFromParcel(parcel: Parcel): Specificity =
            Specificity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<Specificity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Specificity> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(if (isGroup) 1 else 0)
        parcel.writeInt(if (isCommon) 1 else 0)
        parcel.writeInt(if (isOneInGroup) 1 else 0)
        parcel.writeLong(groupId)
        parcel.writeInt(gravity)
        // Written as a Serializable so the BigDecimal keeps its exact value; createFromParcel
        // casts it back.
        parcel.writeSerializable(price)
        parcel.writeInt(if (isRepeat) 1 else 0)
        parcel.writeInt(count)
    }
}
