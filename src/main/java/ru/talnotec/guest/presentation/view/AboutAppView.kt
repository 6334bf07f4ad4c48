/*
 * Screen contract for the about-app screen: it shows app details and composes a feedback message
 * to a developer address.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.AboutAppItem

interface AboutAppView : View {

    fun showAboutInfo(appInfo: AboutAppItem)

    fun composeFeedback(developerMail: String)
}
