/*
 * Builds the about-screen model once, when the presenter is created, and shows it to the view on
 * every bind. The feedback action reuses the developer mail address stored in that same model.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.AboutAppItem
import ru.talnotec.guest.presentation.view.AboutAppView

class AboutAppPresenter(context: Context,
                        dispatcher: Dispatcher,
                        restaurantsInteractor: RestaurantsInteractor
) :
    BasePresenter<AboutAppView>(context, dispatcher) {

    /**
     * This is built during construction, so the interactor's mail address and app id are read once
     * and are not refreshed on later binds.
     */
    private val appInfo = AboutAppItem(
        getString(R.string.title_app_version, "2.3.2.891"),
        "https://icons8.com",
        restaurantsInteractor.getDeveloperMail(),
        "https://play.google.com/store/apps/developer?id=ExampleStudio",
        "https://play.google.com/store/apps/details?id=${restaurantsInteractor.getAppId()}"
    )

    override fun onBindView(view: AboutAppView) {
        view.showAboutInfo(appInfo)
    }

    fun onSendReviewToDeveloper() {
        view?.composeFeedback(appInfo.developerMail)
    }

}
