/*
 * Shows the guest's client details screen: client and restaurant data, a whole-number bonus count,
 * and a QR code card alongside the bonus card. The injected presenter drives the screen through
 * the ClientView callbacks, which all write to the binding, so onCreateView must have run before
 * them. QR bitmaps are encoded on the computation scheduler and their subscriptions are held in
 * autoDisposables, which onStop clears. A bitmap is made again only when the QR card is on top or
 * no earlier attempt has succeeded.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.RoundingMode

import javax.inject.Inject

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.databinding.FClientDetailsBinding
import ru.talnotec.guest.presentation.ClientPresenter
import ru.talnotec.guest.presentation.model.ClientDetails
import ru.talnotec.guest.presentation.view.ClientView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.widget.TwoCardAnimator
import ru.talnotec.tool.QrGenerator
import ru.talnotec.util.addTo
import ru.talnotec.util.singleClick

class ClientFragment : PresenterFragment<ClientPresenter, ClientView>(),
    ClientView {
    private lateinit var binding: FClientDetailsBinding

    @Inject
    override lateinit var presenter: ClientPresenter

    @Inject
    lateinit var qrGenerator: QrGenerator

    private var qrImageGenerated = false

    override val presentationView: ClientView = this

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit presenter and qrGenerator are
        // assigned before any attach logic in the base class.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FClientDetailsBinding.inflate(inflater, container, false)
        // The history click is wired only when a context exists, because that context builds the
        // intent for the history activity.
        context?.let { context ->
            binding.orderHistoryLayout.singleClick {
                startActivity(FragmentContainerActivity.openOrdersHistory(context))
            }
        }

        return binding.root
    }

    override fun showClient(client: ClientDetails, restautant: Restaurant) {
        binding.apply {
            this.client = client
            this.restaurant = restautant
        }
        binding.includeViewBonusCard.apply {
            // Bonuses are cut to whole numbers, so 12.9 shows as 12; at zero both text fields are
            // cleared, as on a new screen.
            client.accountBonus.setScale(0, RoundingMode.DOWN).toBigInteger().toInt().let { bonus ->
                if (bonus != 0) {
                    bonusCount.text = resources.getQuantityText(R.plurals.bonus_count, bonus)
                    bonusSum.text = bonus.toString()
                } else {
                    bonusCount.text = null
                    bonusSum.text = null
                }
            }
        }

        binding.backButton.singleClick {
            activity?.onBackPressed()
        }
    }

    override fun onClientSaved() {}

    override fun initQrCodeContainer(code: String) {
        // The QR card counts as on top when it is the container's child at index 1.
        binding.cardsContainer.getChildAt(1).let {
            showQrCode(code, it == binding.includeViewQrCodeCard.guestQrCodeCard)
        }

        if (code.isNotBlank()) {
            binding.includeViewQrCodeCard.guestQrCodeCard.isVisible = true
            // The animator is created only when there is a code, after the QR card has been made
            // visible.
            TwoCardAnimator(binding.cardsContainer)
        } else
            binding.includeViewQrCodeCard.guestQrCodeCard.isVisible = false
    }

    /**
     * Сгенерировать QR-код в рабочем потоке только, если он показывается в данный момент
     * или не был сгенерирован ранее
     */
    private fun showQrCode(code: String, isOnTop: Boolean) {
        val imageView = binding.includeViewQrCodeCard.guestQrCode
        if (code.isNotBlank()) {
            if (isOnTop || !qrImageGenerated) {

                // The callable reads the view size on the subscribing thread, since no subscribeOn
                // is set. A 600x400 view gives a 200-pixel square. Before layout the size is 0, so
                // the filter drops it and nothing is encoded, and qrImageGenerated stays false.
                Single.fromCallable {
                    imageView.isVisible = true
                    minOf(imageView.width, imageView.height) / 2
                }.observeOn(Schedulers.computation())
                    .filter { it != 0 }
                    .map { qrGenerator.encodeQrCode(code, it, it, 1) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        imageView.setImageBitmap(it)
                        // The flag is set only on success, so after a failure a later call
                        // regenerates the code even while the card is behind.
                        qrImageGenerated = true
                    }, {
                        imageView.isVisible = false
                        showAlert(it.toString())
                    }).addTo(autoDisposables)
            }
        } else
            imageView.isVisible = false
    }

    /**
     * Clearing rather than disposing keeps the container usable, so subscriptions added after the
     * fragment restarts are still tracked.
     */
    private val autoDisposables = CompositeDisposable()

    override fun onStop() {
        autoDisposables.clear()
        super.onStop()
    }

    override fun showPrivacyPolicy(url: String) {
        // Nothing opens on tap until the presenter has supplied the URL through this call.
        binding.privacyPolicyLayout.singleClick {
            openUrl(url)
        }
    }

    companion object {
        fun newInstance() = ClientFragment()
    }
}
