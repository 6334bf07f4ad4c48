/*
 * Pairs an integer name with a BigDecimal rating, and makes the pair both Parcelable and
 * Identifiable, using name as its id.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.Identifiable

data class Rating(var name: Int = 0, var rating: BigDecimal = BigDecimal.ZERO) : Parcelable, Identifiable {

    /**
     * Reads name and then rating, matching the order writeToParcel writes them; rating travels as
     * a Serializable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(name)
        parcel.writeSerializable(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is the name field, so two ratings with the same name share an id.
     */
    override val id get() = name

    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            return Rating(parcel)
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}
