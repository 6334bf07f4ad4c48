/*
 * Calls getOnFail when the key is null, absent, or mapped to null.
 */
package ru.talnotec.util

fun <K: Any, V> Map<K, V?>.getWithOnFail(key: K?, getOnFail:()-> V?): V? {
    return if(key == null){
        getOnFail.invoke()
    } else this[key]
        ?: getOnFail.invoke()
}
