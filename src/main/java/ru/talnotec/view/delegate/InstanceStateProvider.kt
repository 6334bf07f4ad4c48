/*
 * Wraps a Bundle so delegated properties read and write it under their own property names.
 * Nullable exposes T?, and NotNull substitutes a default when the key is absent. Both share
 * read(), which casts whatever the Bundle holds to T unchecked, and write(), which picks the typed
 * put for the value.
 */
package ru.talnotec.view.delegate

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that keep their value in a savable [Bundle] under the property name, so the
 * value survives recreation when the owner saves and restores that bundle.
 */
open class InstanceStateProvider<T>(protected val savable: Bundle) {

    protected fun read(property: KProperty<*>): T? {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        return savable.get(property.name) as T?
    }

    protected fun write(property: KProperty<*>, value: T?) {
        val key = property.name
        // Order matters: String is tested before CharSequence and Bundle before Parcelable, since
        // each also matches the later type, and boxed primitives come before Serializable;
        // anything else throws.
        when (value) {
            // Null removes the key, so a later read returns null and NotNull falls back to its
            // default.
            null -> savable.remove(key)
            is Boolean -> savable.putBoolean(key, value)
            is Int -> savable.putInt(key, value)
            is Long -> savable.putLong(key, value)
            is Float -> savable.putFloat(key, value)
            is Double -> savable.putDouble(key, value)
            is Short -> savable.putShort(key, value)
            is Byte -> savable.putByte(key, value)
            is Char -> savable.putChar(key, value)
            is String -> savable.putString(key, value)
            is CharSequence -> savable.putCharSequence(key, value)
            is Bundle -> savable.putBundle(key, value)
            is Parcelable -> savable.putParcelable(key, value)
            is Serializable -> savable.putSerializable(key, value)
            else -> throw IllegalArgumentException(
                "Value of ${property.name} (${value::class.java.name}) can not be kept in a Bundle"
            )
        }
    }

    class Nullable<T>(savable: Bundle) : InstanceStateProvider<T>(savable), ReadWriteProperty<Any?, T?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = read(property)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) = write(property, value)
    }

    /**
     * The default is never written into the bundle, and any stored value wins over it, even 0 or
     * false.
     */
    class NotNull<T>(savable: Bundle, private val defaultValue: T) :
        InstanceStateProvider<T>(savable), ReadWriteProperty<Any?, T> {

        // Until a value is set or restored, the default is returned.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(property) ?: defaultValue

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(property, value)
    }
}
