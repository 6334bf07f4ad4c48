/*
 * Gives Kotlin classes a Parcelable base where describeContents returns 0, so only writeToParcel
 * needs implementing.
 */
package ru.talnotec.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Упрощение имплементации Parcelable для Kotlin
 */
interface KParcelable : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
}
