/*
 * Lists how long a Message stays shown, each option carrying an integer code in `type`.
 */
package ru.talnotec.guest.view.notification

enum class Duration(val type: Int) {
    SHORT(-1),
    LONG(0),
    INDEFINITE(-2)
}
