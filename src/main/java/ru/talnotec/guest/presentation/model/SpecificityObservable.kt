/*
 * Holds the state of one selectable entry for data binding and lets it pass between Android
 * components through a hand-written Parcel format. writeToParcel flattens the fields in a fixed
 * order, and CREATOR.createFromParcel rebuilds the object by reading them back in that same order,
 * so the two must always change together.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableField

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.Identifiable

/**
 * The name, count and both availability flags are ObservableField, so bound views pick up changes
 * without the object being replaced.
 */
data class SpecificityObservable(
    override var id: Long,
    val name: ObservableField<String> = ObservableField(""),
    var isGroup: Boolean = true,
    var isCommon: Boolean = false,
    var isOneInGroup: Boolean = true,
    var groupId: Long = 0,
    var gravity: Int = 0,
    var price: BigDecimal = BigDecimal.ZERO,
    var isRepeat: Boolean = true,
    val count: ObservableField<Int> = ObservableField(0),
    val isDecreaseAvailable: ObservableField<Boolean> = ObservableField(true),
    val isIncreaseAvailable: ObservableField<Boolean> = ObservableField(true),
    var currency: String = ""
) : Parcelable, Identifiable {
    /**
     * Returning 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Java serialization writes a copy of the field, so the reader gets a new ObservableField
        // and not the instance views were observing.
        parcel.writeSerializable(name)
        // Booleans travel as ints, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isGroup) 1 else 0)
        parcel.writeInt(if (isCommon) 1 else 0)
        parcel.writeInt(if (isOneInGroup) 1 else 0)
        parcel.writeLong(groupId)
        parcel.writeInt(gravity)
        parcel.writeSerializable(price)
        parcel.writeInt(if (isRepeat) 1 else 0)
        parcel.writeSerializable(count)
        parcel.writeSerializable(isDecreaseAvailable)
        parcel.writeSerializable(isIncreaseAvailable)
        parcel.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecificityObservable> = object : Parcelable.Creator<SpecificityObservable> {
            // Casts here are unchecked, so a read order that differs from the write order causes a
            // ClassCastException or shifted values.
            override fun createFromParcel(parcel: Parcel): SpecificityObservable {
                return SpecificityObservable(
                    parcel.readLong(),
                    parcel.readSerializable() as ObservableField<String>,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as ObservableField<Int>,
                    parcel.readSerializable() as ObservableField<Boolean>,
                    parcel.readSerializable() as ObservableField<Boolean>,
                    parcel.readString()!!
                )
            }

            // The framework fills this array of size nulls.
            override fun newArray(size: Int): Array<SpecificityObservable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
