/*
 * List helpers for acting on emptiness, testing overlap with null treated as empty, and summing
 * BigDecimal values.
 */
package ru.talnotec.util

import java.math.BigDecimal

inline fun <T> List<T>.ifNotEmpty(crossinline block: (List<T>) -> Unit) {
    if (isNotEmpty()) block(this)
}

inline fun <T> List<T>.ifEmpty(block: (List<T>) -> List<T>): List<T> {
    return if (isEmpty()) block(this) else this
}

// null lists are treated as empty
infix fun <T> List<T>?.crosses(oppositeList: Collection<T>?): Boolean {
    val source: List<T> = this ?: emptyList()
    val opposite: Collection<T> = oppositeList ?: emptyList()
    // True once any element is found in the other collection; empty or null inputs give false.
    return source.firstOrNull { opposite.contains(it) } != null
}

/**
 * Starts from BigDecimal.ZERO, so an empty iterable sums to zero.
 */
inline fun <T> Iterable<T>.sumByBd(itemMapper: (T) -> BigDecimal): BigDecimal =
    fold(BigDecimal.ZERO) { acc, item -> acc + itemMapper(item) }
