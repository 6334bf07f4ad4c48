/*
 * Shows the about-app screen. The fragment gets its presenter by injection before attach, inflates
 * its layout, and lets the back button finish the host activity. When the presenter calls
 * showAboutInfo, the version text is filled in and four rows are wired to open links or ask the
 * presenter about feedback. composeFeedback turns a given address into an email intent.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.FAboutAppBinding
import ru.talnotec.guest.presentation.AboutAppPresenter
import ru.talnotec.guest.presentation.model.AboutAppItem
import ru.talnotec.guest.presentation.view.AboutAppView
import ru.talnotec.util.singleClick

class AboutAppFragment : PresenterFragment<AboutAppPresenter, AboutAppView>(), AboutAppView {

    companion object {
        fun newInstance(): AboutAppFragment {
            return AboutAppFragment()
        }
    }

    private lateinit var binding: FAboutAppBinding

    @Inject
    override lateinit var presenter: AboutAppPresenter

    override val presentationView: AboutAppFragment = this

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already assigned when base-class
        // lifecycle code runs.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FAboutAppBinding.inflate(inflater, container, false)

        binding.backButton.singleClick {
            activity?.finish()
        }
        return binding.root
    }

    /**
     * binding must already be set by onCreateView; otherwise the lateinit access throws.
     */
    override fun showAboutInfo(appInfo: AboutAppItem) {
        binding.appVersion.text = appInfo.version

        // Each row is an included item binding, and run scopes its itemName and root.
        binding.icons.run {
            itemName.text = resources.getString(R.string.about_app_icons)
            root.singleClick {
                openUrl(appInfo.icons8)
            }
        }

        binding.sendFeedback.run {
            itemName.text = resources.getString(R.string.action_send_feedback_to_developer)
            root.singleClick {
                presenter.onSendReviewToDeveloper()
            }
        }

        binding.otherApps.run {
            itemName.text = resources.getString(R.string.about_app_other_apps)
            root.singleClick {
                openUrl(appInfo.otherApps)
            }
        }

        binding.rateApp.run {
            itemName.text = resources.getString(R.string.about_app_rate_app)
            root.singleClick {
                openUrl(appInfo.rateTheApp)
            }
        }
    }

    override val instanceTitle: String get() = getString(R.string.menu_item_about_application)

    override fun composeFeedback(developerMail: String) {
        // This mailto: data is replaced below; ACTION_SENDTO with a mailto URI targets email apps.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val appName = getString(R.string.app_name)

        val subject = getString(R.string.mail_feedback_subject, appName)
        val message = getString(R.string.mail_feedback_text, appName)

        val builtUri = "mailto:$developerMail?subject=$subject&body=$message"

        emailIntent.data = Uri.parse(builtUri)
        // The address, subject and body also go as extras for apps that read extras rather than
        // the URI.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, developerMail)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)

        // If no app handles the intent, the exception is only printed and the user sees nothing.
        try {
            startActivity(emailIntent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
