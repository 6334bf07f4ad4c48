/*
 * Screen contract for settings; its own single method shows a dialog with the given text.
 */
package ru.talnotec.guest.presentation.view

interface SettingsView : View {

    fun showDialog(text: String)
}
