/*
 * Null-tolerant helpers that replace empty text or prefix it with a space.
 */
package ru.talnotec.util

fun String?.ifEmpty(f: () -> String?): String? {
    return if(this.isNullOrEmpty()) f.invoke() else this
}

infix fun String?.withPrefix(prefix: String): String? {
    return if(isNullOrBlank()) null else "${prefix} ${this}"
}
