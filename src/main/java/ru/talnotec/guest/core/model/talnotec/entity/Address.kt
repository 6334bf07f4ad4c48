/*
 * Stores one client's address as a Room row whose clientId must match an existing Client id, and
 * deleting that client deletes its addresses through the cascade. The secondary constructor splits
 * a single comma-separated address string into parts, and toAddressString joins the parts back
 * with their labels. Parcelling writes the eight fields in a fixed order that the private Parcel
 * constructor reads back, so both must change together.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.talnotec.util.KParcelable
import ru.talnotec.util.withPrefix

@Entity(
    tableName = Address.TABLE,
    foreignKeys = [ForeignKey(
        entity = Client::class,
        parentColumns = ["id"],
        childColumns = [Address.CLIENT_ID],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(Address.CLIENT_ID)]
)
data class Address(
    @PrimaryKey(autoGenerate = true) var id: Long,
    var clientId: Long,
    var city: String? = null,
    var street: String? = null,
    var house: String? = null,
    var entrance: String? = null,
    var floor: String? = null,
    var flat: String? = null,
) : KParcelable {
    /**
     * Parts are read strictly in the order city, street, house, entrance, floor, flat, and a part
     * whose label is absent stays null while its text passes on to the next step. Example:
     * "123456, г.Москва, ул. Ленина, дом 5, кв. 10" loses the code, then yields city "Москва",
     * street "ул. Ленина", house "5", entrance and floor null, and flat "10". A blank string
     * leaves street set to that string and every other part null.
     */
    constructor(clientId: Long, address: String) : this(0L, clientId, street = address) {
        if (address.isNotBlank()) {
            // Only a leading six-digit code followed by a comma and an optional space is removed.
            val regex = Regex("^[0-9]{6},[ ]?")
            val remainingText = address.replace(regex, "")
            var result = cutAfter(remainingText, "г.")
            city = result.first
            // An empty prefix always matches, so the street is simply the next comma-separated
            // piece, even without a label.
            result = cutAfter(result.second, "")
            street = result.first ?: result.second
            result = cutAfter(result.second, "дом")
            house = result.first
            result = cutAfter(result.second, "подъезд")
            entrance = result.first
            result = cutAfter(result.second, "этаж")
            floor = result.first
            result = cutAfter(result.second, "кв.")
            flat = result.first
        }
    }

    fun toAddressString(): String {
        // Null or blank parts are dropped, and the rest are joined with the default ", "
        // separator.
        return listOf(
            city.withPrefix("г."),
            street,
            house.withPrefix("дом"),
            entrance.withPrefix("подъезд"),
            floor.withPrefix("этаж"),
            flat.withPrefix("кв."),
        ).filter { !it.isNullOrBlank() }.joinToString()
    }

    // Returns the part up to the next comma after the prefix, and the text left after it
    private fun cutAfter(text: String, prefix: String): Pair<String?, String> {
        var startIndex = 0
        var textAfterPrefix: String? = null
        var remainingText = text
        if (remainingText.startsWith(prefix) || prefix.isEmpty()) {
            remainingText = remainingText.substring(prefix.length)
            // When nothing follows the prefix, the part stays null and the remaining text is
            // empty.
            if (remainingText.isNotEmpty()) {
                textAfterPrefix = remainingText.substringBefore(',')
                startIndex = textAfterPrefix.length
                remainingText = remainingText.substringAndTrim(startIndex)
            }
        }
        return textAfterPrefix?.trim() to remainingText
    }

    private fun String.substringAndTrim(startIndex: Int): String {
        return substring(startIndex).trim(',', ' ')
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(clientId)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(house)
        parcel.writeString(entrance)
        parcel.writeString(floor)
        parcel.writeString(flat)
    }

    companion object {
        const val TABLE = "addresses"
        const val CLIENT_ID = "clientId"
        // The table has no date column: ids grow with each insert, so the newest address has the
        // highest id.
        const val CREATION_DATE = "id"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(parcel)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
