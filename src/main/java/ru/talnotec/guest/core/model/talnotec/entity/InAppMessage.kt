/*
 * Stores rows of the messages table through Room and also passes them between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = "messages")
data class InAppMessage(
    @PrimaryKey var id: String,
    var title: String = "",
    var body: String = "",
    var type: MessageType = MessageType.UNKNOWN,
    var host: String = "",
    var newsId: Long = 0,
    var restaurantKey: Long = 0,
    var isActive: Boolean = true
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly. A null string becomes empty, and type is
     * looked up by its ordinal in MessageType.values().
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        MessageType.values()[source.readInt()],
        source.readString() ?: "",
        source.readLong(),
        source.readLong(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(body)
        writeInt(type.ordinal)
        writeString(host)
        writeLong(newsId)
        writeLong(restaurantKey)
        // isActive is written as 1 or 0, and the constructor restores it by comparing the int with
        // 1.
        writeInt((if (isActive) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppMessage> = object : Parcelable.Creator<InAppMessage> {
            override fun createFromParcel(source: Parcel): InAppMessage = InAppMessage(source)
            override fun newArray(size: Int): Array<InAppMessage?> = arrayOfNulls(size)
        }
    }
}
