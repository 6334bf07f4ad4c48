/*
 * Shows and edits the guest's client profile. On the first bind, it combines the client, guest id
 * and restaurant streams into a cached ClientDetails snapshot and shows the QR code. Later binds
 * only redraw the cached snapshot. onSaveClient validates the edited details, then saves a copy of
 * the client and replaces any save still running. The presenter registers as a message receiver on
 * bind and unregisters on unbind.
 */
package ru.talnotec.guest.presentation

import android.content.Context

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3

import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.GuestId
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.messaging.MessageReceiver
import ru.talnotec.guest.presentation.model.ClientDetails
import ru.talnotec.guest.presentation.view.ClientView
import ru.talnotec.util.addTo
import ru.talnotec.util.validator

class ClientPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val messageMonitor: MessageMonitor,
    private val preferences: PrefsContract
) : BasePresenter<ClientView>(context, dispatcher), MessageReceiver {

    /**
     * Assigned inside the restaurant stream's map, and showClientDetails reads it, so it must be
     * initialized before any redraw.
     */
    private lateinit var restautant: Restaurant
    /**
     * Last snapshot shown to the view; onSaveClient overwrites it with the user's input before
     * validation.
     */
    private var clientDetails: ClientDetails = ClientDetails()
    /**
     * Stays a Client(0L) placeholder until the combined stream emits; an id of 0 fails the QR
     * registration check.
     */
    private var client: Client = Client(0L)
    /**
     * Starts disposed, so the first dispose() in onSaveClient does nothing.
     */
    private var saveClientDisposable = Disposable.disposed()

    override fun onBindView(view: ClientView) {
        // Registered on every bind and paired with the unregister call in unbindView.
        messageMonitor.registerReceiver(this)

        // The subscriptions are created once and tied to autoDisposables; later binds reuse the
        // cached fields.
        if (isFirstViewBind) {
            // отображение информации о клиенте
            Flowable.combineLatest(
                    restaurantsInteractor.getClient(),
                    restaurantsInteractor.getGuestId(),
                    restaurantsInteractor.getRestaurant().map { restautant = it; restautant },
                    Function3 { client: Client, guest: GuestId, _: Restaurant -> client to guest }
                )
                    .doOnNext { (client, guestId) ->
                        this.client = client
                        // The guest id is exposed only when both name and phone are present; for
                        // example, name "Ann" with an empty phone yields an empty id.
                        val isNewClient = restaurantsInteractor.isNewClient(client)
                        val isRegistredClient = client.name.isNotEmpty() && client.phone.isNotEmpty()
                        // Each editable value is followed by a flag that is true when the value is
                        // missing or the client is new; the final flag needs session email
                        // recovery and a blank name.
                        this.clientDetails = ClientDetails(
                            if (isRegistredClient) guestId.id else "",
                            client.name,
                            client.name.isEmpty() || isNewClient,
                            client.phone,
                            client.phone.isEmpty() || isNewClient,
                            client.email,
                            client.email.isEmpty() || isNewClient,
                            client.birthday,
                            client.birthday == null || isNewClient,
                            client.discount,
                            client.bonuses,
                            client.accountSum,
                            client.bonusSum,
                            client.creditDepth,
                            preferences.session.emailRecoveryAvailable &&
                                    client.name.isBlank()
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showClientDetails() }, { handleError(it) })
                    .addTo(autoDisposables)

            // отображение QR-кода
            restaurantsInteractor.generateGuestIds()
                    .map {
                        // Unlike the details check, this one also requires a non-zero id, and it
                        // reads the client field as last stored by the details stream.
                        val isRegistredClient = client.id != 0L &&
                                client.name.isNotEmpty() &&
                                client.phone.isNotEmpty()
                        // The view receives an empty string when the guest is unregistered or the
                        // encrypted id is empty.
                        if (it.encryptedId.isNotEmpty() && isRegistredClient) it.encryptedId else ""
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ this.view?.initQrCodeContainer(it) }, { handleError(it) })
                    .addTo(autoDisposables)
        } else {
            // Guard needed because restautant is set only after the restaurant stream has emitted.
            if (this::restautant.isInitialized) showClientDetails()
        }

        // The privacy policy link is refreshed on every bind, not only the first.
        showPrivacyPolicy()
    }

    private fun showPrivacyPolicy() {
        view?.showPrivacyPolicy(restaurantsInteractor.getPrivacyPolicyUrl())
    }

    private fun showClientDetails() {
        view?.showClient(clientDetails, restautant)
    }

    fun onSaveClient(client: ClientDetails) {
        clientDetails = client

        // All failures are joined with newlines into one info message instead of stopping at the
        // first.
        val listMessages = clientDataErrors()
        if (listMessages.isNotEmpty()) {
            view?.showInfo(listMessages.joinToString("\n"))
        } else {
            // Only the copy is edited, so this.client keeps the old values until the save
            // succeeds.
            val clientNewData = this.client.copy().apply {
                name = clientDetails.name
                email = clientDetails.email
                phone = clientDetails.phone
                birthday = clientDetails.birthday
            }

            // Cancels any earlier save still in flight, so only the latest request updates
            // this.client.
            saveClientDisposable.dispose()
            // doFinally sits after observeOn, so hideLoadingState runs on the main thread on
            // success, error or disposal.
            saveClientDisposable = restaurantsInteractor.saveClient(clientNewData)
                    .doOnSubscribe { showLoadingState(R.string.progress_saving_data) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { hideLoadingState() }
                    .subscribe(
                            {
                                this.client = clientNewData
                                showConfirm(R.string.confirm_saving_success)
                                view?.onClientSaved()
                            },
                            this::handleError
                    )
        }
    }

    private fun nameValidator(text: String) = text.validator().nameSurname()
    private fun phoneValidator(text: String) = text.validator().phone()
    private fun mailValidator(text: String) = text.validator().email()

    private fun clientDataErrors(): MutableList<String> {
        val listMessage = mutableListOf<String>()

        // A field fails when it is empty, or when it changed and its validator rejects it; an
        // unchanged non-empty value skips format checks.
        val isNameInvalid = clientDetails.name.isEmpty() ||
                (client.name != clientDetails.name &&
                        !nameValidator(clientDetails.name).validate())
        val isPhoneInvalid = clientDetails.phone.isEmpty() ||
                (client.phone != clientDetails.phone &&
                        !phoneValidator(clientDetails.phone).validate())
        // Only the email is trimmed before validation; the empty check and the comparison use the
        // raw text.
        val isMailInvalid = clientDetails.email.isEmpty() ||
                (client.email != clientDetails.email &&
                        !mailValidator(clientDetails.email.trim()).validate())

        // Messages are added in name, phone, email order.
        if (isNameInvalid) listMessage.add(this@ClientPresenter.getString(R.string.info_name_validation))
        if (isPhoneInvalid) listMessage.add(getString(R.string.info_phone_validation))
        if (isMailInvalid) listMessage.add(getString(R.string.info_mail_validation))

        return listMessage
    }

    /**
     * Returns true only for BONUS_CHANGE messages after showing their body, and false for every
     * other type.
     */
    override fun onMessageReceived(message: InAppMessage): Boolean {
        if (message.type != MessageType.BONUS_CHANGE) {
            return false
        }
        view?.showInfo(message.body)
        return true
    }

    /**
     * Unregisters before the base unbind, mirroring the registration at the start of onBindView.
     */
    override fun unbindView(view: ClientView) {
        messageMonitor.unregisterReceiver(this)
        super.unbindView(view)
    }
}
