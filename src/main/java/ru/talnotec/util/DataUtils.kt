/*
 * Returns a random version-4 UUID as its standard 36-character string.
 */
package ru.talnotec.util

import java.util.UUID

fun randomUUID(): String {
    return UUID.randomUUID().toString()
}
