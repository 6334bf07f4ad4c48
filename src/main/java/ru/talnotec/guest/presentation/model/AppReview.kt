/*
 * Holds a rating, a minimum positive rating, four Boolean review flags and a comment, and
 * implements Parcelable so the object can travel through Bundles and intents; the secondary
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable

class AppReview(
    var minPositiveRating: Float = 4f,
    var rating: Float = 0f,
    var review1: Boolean = false,
    var review2: Boolean = false,
    var review3: Boolean = false,
    var review4: Boolean = false,
    var comment: String = ""
) : Parcelable {

    /**
     * Booleans come back as 1 == int, and a null string becomes an empty comment.
     */
    constructor(source: Parcel) : this(
        source.readFloat(),
        source.readFloat(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString() ?: ""
    )

    /**
     * Keep this order in step with the reading constructor; changing it on one side only shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeFloat(minPositiveRating)
        writeFloat(rating)
        writeInt((if (review1) 1 else 0))
        writeInt((if (review2) 1 else 0))
        writeInt((if (review3) 1 else 0))
        writeInt((if (review4) 1 else 0))
        writeString(comment)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppReview> = object : Parcelable.Creator<AppReview> {
            override fun createFromParcel(source: Parcel): AppReview = AppReview(source)
            override fun newArray(size: Int): Array<AppReview?> = arrayOfNulls(size)
        }
    }
}
