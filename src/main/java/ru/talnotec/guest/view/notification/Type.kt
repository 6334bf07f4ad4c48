/*
 * Classifies a Message as info, confirm or alert, each carrying a distinct integer code in `type`.
 */
package ru.talnotec.guest.view.notification

enum class Type(val type: Int) {
    INFO(1),
    CONFIRM(2),
    ALERT(4)
}
