/*
 * Mutable guest details whose defaults need no arguments; personsCount is text starting at "1".
 */
package ru.talnotec.guest.presentation.model

data class Person(
    var name: String = "",
    var isNameEditable: Boolean = true,
    var phone: String = "",
    var personsCount: String = "1"
)
