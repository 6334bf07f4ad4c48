/*
 * Hosts RestaurantsFragment as the single container fragment and forwards it an optional in-app
 * message. The message comes either from the launch intent, on first creation, or from later
 * intents arriving through onNewIntent. Back presses go to the fragment while it reports its own
 * back stack, and to the activity otherwise.
 */
package ru.talnotec.guest.view.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.RestaurantsFragment
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor

class RestaurantsActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, which inflates the layout and calls
        // afterBinding.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Clears the up indicator that the base onCreate installed.
        binding.toolbar.navigationIcon = null
    }

    override fun afterBinding(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            val message = intent.getParcelableExtra<InAppMessage>("extra_in_app_message")
            replaceMainFragment(RestaurantsFragment.newInstance(message))
        }
    }

    override fun onStart() {
        super.onStart()
        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ResourcesCompat.getColor(resources, R.color.transparent, theme)))
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // After handling home, the call still falls through to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        // With no RestaurantsFragment in the container, back does nothing.
        getMainFragment<RestaurantsFragment>()?.also {
            if (it.hasBackStack) it.onBackPressed() else super.onBackPressed()
        }
    }

    /**
     * Toggles the up arrow; the title is updated only when a BaseFragment is hosted.
     */
    fun enableUpToolbarButton(enable: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enable)
        val fragment = getMainFragment<BaseFragment>()
        if (fragment != null) {
            updateTitleRequest(fragment)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("extra_in_app_message")) {
            getMainFragment<RestaurantsFragment>()?.also {
                val message = intent.getParcelableExtra<InAppMessage>("extra_in_app_message")
                // A missing message is passed on as an empty InAppMessage. The extra is then
                // removed from this intent, so it is delivered only once.
                it.onMessageReceived(message ?: InAppMessage(""))
            }
            intent.removeExtra("extra_in_app_message")
        }
    }
}
