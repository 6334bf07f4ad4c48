/*
 * Drives the settings screen, which recovers a client's data by email and reads or writes the news
 * push setting. A restore request is checked locally with an email validator and then sent through
 * the interactor. A loading indicator shows from subscription until the request ends. Only one
 * restore runs at a time, because starting another disposes the previous subscription.
 */
package ru.talnotec.guest.presentation

import android.content.Context

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.view.SettingsView
import ru.talnotec.util.Validator
import ru.talnotec.util.validator

class SettingsPresenter(context: Context, dispatcher: Dispatcher, private val restaurantsInteractor: RestaurantsInteractor) : BasePresenter<SettingsView>(context, dispatcher) {

    /**
     * Starts already disposed so the first request can call dispose without a null check.
     */
    private var restoreClientDisposable: Disposable = Disposable.disposed()

    private fun mailValidator(email: String): Validator = email.validator().email()

    override fun onBindView(view: SettingsView) {}

    fun restoreDataRequest(email: String) {
        // An invalid email only shows an alert, so no request is made and any running restore is
        // left alone.
        if (!mailValidator(email).validate()) {
            view?.showAlert(getString(R.string.please_enter_correct_email))
            return
        }
        // Cancels any restore still in flight so an older result cannot show a dialog after a
        // newer request.
        restoreClientDisposable.dispose()
        restoreClientDisposable = restaurantsInteractor.restoreClient(email)
                .doOnSubscribe { showLoadingState(R.string.progress_restoring_data) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoadingState() }
                .subscribe(
                        {
                            if (it.isSuccess) {
                                view?.showDialog(getString(R.string.confirm_restoring_success))
                            } else {
                                // When the restore is not successful, the dialog shows the
                                // result's own resultInfo text unchanged.
                                view?.showDialog(it.resultInfo)
                            }
                        },
                        ::handleError)
    }

    fun setPushNotification(isChecked: Boolean) {
        restaurantsInteractor.setNewsPushNotificationsSetting(isChecked)
    }

    fun arePushNotificationsAllowed(): Boolean {
        return restaurantsInteractor.checkPushSettingsForRestaurant()
    }
}
