/*
 * Contract with a single member: an id whose type is left open.
 */
package ru.talnotec.guest.core.model.talnotec

/**
 * An item with an identity of its own, so that lists can tell a changed item from a new one.
 */
interface Identifiable {
    val id: Any
}
