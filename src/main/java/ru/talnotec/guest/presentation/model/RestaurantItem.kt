/*
 * Restaurant card data that Android can pass between components as a Parcelable. writeToParcel
 * flattens the fields into a fixed sequence, and the Parcel constructor, reached through the
 * CREATOR companion, reads them back in exactly that order, so adding or reordering a field means
 * changing both together. The nullable coordinates and the boolean are encoded as ints.
 * locationExists is never written; it is recomputed from the restored coordinates.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * locationExists is declared in the body, so it is left out of equals, hashCode and toString.
 */
data class RestaurantItem(
    var key: Long = 0,
    var host: String = "",
    var name: String = "",
    var address: String = "",
    var imageUrl: String = "",
    var id: Long = 0,
    var brandId: Long = 0,
    var bonuses: Int = 0,
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var newsIds: List<Int> = emptyList(),
    var gifts: Boolean = false,
    var clientId: Int = 0,
    val brandImage: String = "",
    var currentDistance: Double = 0.0,
) : Parcelable {

    // Computed once from the coordinates given at construction; zero means "no location"
    val locationExists: Boolean =
        latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0

    /**
     * Each read must match the write at the same position, or every later field shifts. For each
     * coordinate, a 0 flag means null with no double following; any other flag means a double
     * follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(), // key
        parcel.readString()!!, // host
        parcel.readString()!!, // name
        parcel.readString()!!, // address
        parcel.readString()!!, // imageUrl

        parcel.readLong(), // id
        parcel.readLong(), // brandId
        parcel.readInt(), // bonuses
        if (parcel.readInt() == 0) null else parcel.readDouble(), // latitude
        if (parcel.readInt() == 0) null else parcel.readDouble(), // longitude
        MutableList(parcel.readInt()) { parcel.readInt() }, // newsIds
        parcel.readInt() != 0, // gifts
        parcel.readInt(), // clientId
        parcel.readString()!!, // brandImage
        parcel.readDouble(), // currentDistance
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(key)
        parcel.writeString(host)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(imageUrl)

        parcel.writeLong(id)
        parcel.writeLong(brandId)
        parcel.writeInt(bonuses)
        // A latitude of 55.75 is written as 1 then 55.75, and null is written as just 0.
        if (latitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // A var can't be smart-cast, so the elvis only satisfies the type, since null was
            // handled above.
            parcel.writeDouble(latitude ?: 0.0)
        }
        if (longitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude ?: 0.0)
        }

        // The list is length-prefixed, so [3, 7] becomes 2, 3, 7, and the constructor rebuilds a
        // list of that length in the same order.
        parcel.writeInt(newsIds.size)
        newsIds.forEach { parcel.writeInt(it) }

        // Stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (gifts) 1 else 0)

        parcel.writeInt(clientId)

        parcel.writeString(brandImage)

        parcel.writeDouble(currentDistance)
    }

    /**
     * Zero means no special objects, such as file descriptors, are flattened.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<RestaurantItem> {
        override fun createFromParcel(parcel: Parcel): RestaurantItem {
            return RestaurantItem(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantItem?> {
            return arrayOfNulls(size)
        }
    }

}
