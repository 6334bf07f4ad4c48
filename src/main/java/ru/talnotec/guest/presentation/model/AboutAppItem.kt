/*
 * Mutable holder of five strings, with data-class equality and copy.
 */
package ru.talnotec.guest.presentation.model

data class AboutAppItem(
    var version: String,
    var icons8: String,
    var developerMail: String,
    var otherApps: String,
    var rateTheApp: String
)
