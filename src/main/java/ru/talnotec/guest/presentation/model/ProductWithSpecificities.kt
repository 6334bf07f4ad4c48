/*
 * Holds a product's id, name, gravity bounds, specificities, image, count, rest, multiplicity and
 * currency, and makes it Parcelable so it can be passed between Android components. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The specificities list is written as its size followed by each
 * item.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class ProductWithSpecificities(
    var productId: Long = 0,
    var name: String = "",
    var gravityMin: Int = 0,
    var gravityMax: Int = 0,
    var specificities: List<Specificity> = listOf(),
    var imageUrl: String = "",
    var count: BigDecimal = BigDecimal.ONE,
    var rest: BigDecimal? = BigDecimal.ZERO,
    var multiplicity: BigDecimal = BigDecimal.ONE,
    var currency: String = ""
) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly, since reordering either side shifts every later
     * field. The !! calls throw if a string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        (0 until parcel.readInt()).map { Specificity.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeString(name)
        parcel.writeInt(gravityMin)
        parcel.writeInt(gravityMax)
        // The size prefix tells the constructor how many Specificity entries to read, for example
        // 2 followed by two items.
        parcel.writeInt(specificities.size)
        for (item in specificities) item.writeToParcel(parcel, flags)
        parcel.writeString(imageUrl)
        parcel.writeSerializable(count)
        parcel.writeSerializable(rest)
        parcel.writeSerializable(multiplicity)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductWithSpecificities> {
        override fun createFromParcel(parcel: Parcel): ProductWithSpecificities {
            return ProductWithSpecificities(parcel)
        }

        override fun newArray(size: Int): Array<ProductWithSpecificities?> {
            return arrayOfNulls(size)
        }
    }
}
