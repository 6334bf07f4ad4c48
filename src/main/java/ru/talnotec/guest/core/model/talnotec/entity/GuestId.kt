/*
 * Pairs a guest identifier with its encrypted form as immutable values.
 */
package ru.talnotec.guest.core.model.talnotec.entity

data class GuestId (
    val id: String = "",
    val encryptedId: String = ""
)
