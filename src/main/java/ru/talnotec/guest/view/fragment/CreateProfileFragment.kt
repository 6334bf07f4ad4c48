/*
 * A form for creating a client profile, bound to a ClientDetails that the presenter supplies
 * through showClient. The user edits fields, picks a birthday in a spinner date picker, and saves
 * from the toolbar menu; choosing a date also saves at once. Before each save the phone text is
 * copied into the bound client, which then goes to ClientPresenter.onSaveClient. The host activity
 * closes when the presenter calls onClientSaved or the navigation icon is tapped.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.databinding.FCreateClientBinding
import ru.talnotec.guest.presentation.ClientPresenter
import ru.talnotec.guest.presentation.model.ClientDetails
import ru.talnotec.guest.presentation.view.ClientView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.util.showSoftKeyboard
import ru.talnotec.util.singleClick

class CreateProfileFragment :
    PresenterFragment<ClientPresenter, ClientView>(),
    ClientView,
    DatePickerDialog.OnDateSetListener {

    companion object {

        fun newInstance(): CreateProfileFragment = CreateProfileFragment()
    }

    @Inject
    override lateinit var presenter: ClientPresenter

    override val presentationView: ClientView
        get() = this

    private lateinit var binding: FCreateClientBinding

    /**
     * Starts as an already disposed Disposable, so onDestroyView can dispose it even if nothing
     * was ever assigned.
     */
    private var clientChangesDisposable: Disposable = Disposable.disposed()

    override fun onAttach(context: Context) {
        // Fills the lateinit presenter; reading it before this call would throw.
        appComponent.inject(this)
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call onCreateOptionsMenu is never invoked and the save action never
        // appears.
        setHasOptionsMenu(true)

        binding = FCreateClientBinding.inflate(inflater, container, false)

        (activity as FragmentContainerActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        binding.birthday.singleClick {
            showDatePicker()
        }
        // The keyboard action on the email field opens the birthday picker, and the listener
        // returns performClick's result as its "handled" flag.
        binding.email.setOnEditorActionListener { _, _, _ ->
            binding.birthday.performClick()
        }

        // Posting defers the keyboard request until the name view is attached and can take focus.
        binding.name.post { requireActivity().showSoftKeyboard(binding.name) }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save_profile) {
            saveClient()
        }
        // Returns true for every item, so every menu selection counts as handled, not just save.
        return true
    }

    private fun saveClient() {
        // Null when showClient has not run yet, in which case a save-error toast appears instead
        // of a save.
        val client = binding.client?.copy(phone = binding.phone.phoneString)
        if (client != null) {
            binding.client = client
            presenter.onSaveClient(client)
        } else {
            showToast(Message.alert(R.string.error_saving))
        }
    }

    override fun initQrCodeContainer(code: String) {
    }

    override fun showClient(client: ClientDetails, restautant: Restaurant) {
        binding.client = client
    }

    override fun onDestroyView() {
        clientChangesDisposable.dispose()
        super.onDestroyView()
    }

    private fun showDatePicker() {
        val timeZone = ZoneId.of("UTC")
        // The birthday is stored as epoch seconds and read in UTC. With no client or no birthday,
        // the picker opens on 1 January 2000.
        val zonedBirthday =
            binding.client?.birthday?.let { Instant.ofEpochSecond(it).atZone(timeZone) }
                ?: ZonedDateTime.of(2000, 1, 1, 0, 0, 0, 0, timeZone)

        SpinnerDatePickerDialogBuilder()
            .context(activity)
            .callback(this)
            .spinnerTheme(R.style.DatePickerSpinner)
            .defaultDate(zonedBirthday.year, zonedBirthday.monthValue - 1, zonedBirthday.dayOfMonth)
            .build()
            .show()
    }

    /**
     * Does nothing if no client is bound. Otherwise it builds UTC midnight of the chosen day, for
     * example (2000, 0, 1) gives 946684800. It writes that value into the bound client, rebinds it
     * and saves straight away.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val client: ClientDetails = binding.client ?: return

        val timeZone = ZoneId.of("UTC")
        val zonedBirthday = ZonedDateTime
            .of(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0, timeZone)

        client.birthday = zonedBirthday.toEpochSecond()
        binding.client = client

        saveClient()
    }

    override fun showPrivacyPolicy(url: String) {
        //nothing
    }

    override fun onClientSaved() {
        activity?.finish()
    }
}
