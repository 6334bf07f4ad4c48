/*
 * Shows the settings screen: a push-notification switch, an about entry and a restore-account
 * flow. Each choice is forwarded to the injected presenter. Restoring asks for an email in an
 * InputDialog and passes the entered text to presenter.restoreDataRequest. The presenter then
 * calls showDialog(text), which shows the result in an InfoDialog with a single OK button tagged
 * with RESTORE_INFO_REQUEST_CODE. The presenter is injected in onAttach before onCreateView reads
 * it.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.FSettingsBinding
import ru.talnotec.guest.presentation.SettingsPresenter
import ru.talnotec.guest.presentation.view.SettingsView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.InputDialog
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.singleClick

class SettingsFragment : PresenterFragment<SettingsPresenter, SettingsView>(), SettingsView,
    InputDialog.Callback, InfoDialog.Callback {

    @Inject
    public override lateinit var presenter: SettingsPresenter
    override val presentationView = this

    private lateinit var binding: FSettingsBinding

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FSettingsBinding.inflate(inflater, container, false)
        binding.aboutApplicationLayout.singleClick { showAboutInfo() }
        binding.restoreAccountLayout.singleClick { startClientDataRestore() }
        (activity as FragmentContainerActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.pushNotification.setOnCheckedChangeListener { _, isChecked ->
            presenter.setPushNotification(isChecked)
        }
        // The listener is attached before this assignment. If the stored value differs from the
        // switch's current state, the assignment triggers the listener, which writes that same
        // value back through setPushNotification.
        binding.pushNotification.isChecked = presenter.arePushNotificationsAllowed()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the status bar colour and light mode are set again after
        // returning from another screen.
        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())
    }

    private fun showAboutInfo() {
        context?.let { startActivity(FragmentContainerActivity.openAboutApp(it)) }
    }

    /**
     * The input dialog opens with an empty email field.
     */
    private fun startClientDataRestore() {
        showDialog(
            InputDialog.newInstance(
                inputLayoutResId = R.layout.view_email_input,
                title = getString(R.string.restore_user_data),
                input = ""
            )
        )
    }

    override fun onCancel(d: InputDialog, requestCode: Int) {
        d.dismiss()
    }

    /**
     * The entered text goes to the presenter as typed, then the dialog closes.
     */
    override fun onConfirm(d: InputDialog, requestCode: Int, input: String) {
        presenter.restoreDataRequest(input)
        d.dismiss()
    }

    /**
     * This overload takes the presenter's message text and wraps it in an info dialog. Its one
     * positive button is labelled OK, and it carries request code 3 so onClickButton can recognise
     * it.
     */
    override fun showDialog(text: String) {
        showDialog(
            InfoDialog.newInstance(
                requestCode = RESTORE_INFO_REQUEST_CODE,
                title = getString(R.string.restore_user_data),
                description = text,
                buttonIds = intArrayOf(DialogInterface.BUTTON_POSITIVE),
                buttonNamesIds = intArrayOf(R.string.title_dialog_button_ok)
            )
        )
    }

    override fun onCancel(dialog: InfoDialog, requestCode: Int) {
    }

    override fun onClickButton(dialog: InfoDialog, requestCode: Int, buttonId: Int) {
        dialog.dismiss()
        if (requestCode == RESTORE_INFO_REQUEST_CODE && buttonId == DialogInterface.BUTTON_POSITIVE)
            dialog.dismissAllowingStateLoss()
    }

    companion object {
        private const val RESTORE_INFO_REQUEST_CODE = 3

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
