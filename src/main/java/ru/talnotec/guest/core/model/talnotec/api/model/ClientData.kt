/*
 * Links client, guest and device ids; as a data class, equality compares all three.
 */
package ru.talnotec.guest.core.model.talnotec.api.model

data class ClientData(
    var clientId: Long,
    var guestId: Long,
    var deviceId: String
)
