/*
 * Review entry made Parcelable. writeToParcel writes target, titleResId, title, a count-prefixed
 * run of ratings, comment and value, and the Parcel constructor reads them back in that same
 * order.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Review(
    var target: String = "",
    var titleResId: Int = 0,
    var title: String = "",
    var ratings: List<Rating> = listOf(),
    var comment: String = "",
    var value: BigDecimal = BigDecimal.ZERO,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        MutableList(parcel.readInt()) {
            // Each Rating is rebuilt by its own creator, so this works only while Rating reads
            // back exactly what its writeToParcel wrote.
            Rating.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
        parcel.writeInt(titleResId)
        parcel.writeString(title)

        // The count comes first so the reader knows how many Rating records follow.
        parcel.writeInt(ratings.size)
        ratings.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(comment)
        // BigDecimal goes through Java serialization and is cast back on read, which keeps its
        // scale, so 4.50 stays 4.50.
        parcel.writeSerializable(value)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel) = Review(parcel)

        override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
    }

}
