package ru.talnotec.util

import kotlin.reflect.KClass
import kotlin.reflect.full.safeCast

/**
 * Возвращаем не null значение
 */
inline fun <T : Any> T?.ifNull(supplier: () -> T): T{
    return this ?: supplier.invoke()
}

/**
 * Проверка на равенство экземпляров (защищено от null)
 */
infix fun Any?.safeEquals(toEqualsCheck: Any): Boolean {
    // False whenever the receiver is null, even though toEqualsCheck can never be null.
    return this != null && this == toEqualsCheck
}

@Suppress("UNCHECKED_CAST")
fun <T: Any> Any?.safeCast(kclass: KClass<T>): T? {
    // Returns null when the value is null or not an instance of kclass.
    return kclass.safeCast(this)
}

@Suppress("UNCHECKED_CAST")
fun <T> Any.cast(): T {
    // Unchecked because of generic erasure, so a wrong T fails later where the value is used.
    return this as T
}
