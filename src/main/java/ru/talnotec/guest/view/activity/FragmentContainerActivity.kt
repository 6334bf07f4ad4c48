/*
 * Hosts one of several screens, chosen by intent extras. Companion factories build the Intent with
 * a SCREENS name under EXTRA_SCREEN, plus toolbar and fullscreen flags and an optional argument
 * Bundle. onCreate applies the flags, and afterBinding maps the name to a fragment on first
 * creation only. Back handling and hasBackStack consult the fragment in R.id.fragment_container,
 * so that fragment's own back stack is unwound before the activity's.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.talnotec.guest.R
import ru.talnotec.guest.view.fragment.AboutAppFragment
import ru.talnotec.guest.view.fragment.AboutRestaurantFragment
import ru.talnotec.guest.view.fragment.AboutRestaurantMapFragment
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.BookingFragment
import ru.talnotec.guest.view.fragment.ClientFragment
import ru.talnotec.guest.view.fragment.CreateProfileFragment
import ru.talnotec.guest.view.fragment.OrdersHistoryFragment
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment
import ru.talnotec.guest.view.fragment.SearchProductsFragment
import ru.talnotec.guest.view.fragment.SettingsFragment
import ru.talnotec.util.fullScreenModeSaveNavigationBar
import ru.talnotec.util.setVisible

class FragmentContainerActivity : SingleFragmentActivity() {

    /**
     * These keys are shared between the factories below and the readers in the activity. Renaming
     * one side leaves the reader falling back to its default.
     */
    companion object {
        const val EXTRA_SCREEN = "SCREEN"
        const val EXTRA_TOOLBAR = "TOOLBAR_VISIBLE"
        const val EXTRA_FULLSCREEN = "FULLSCREEN"
        const val EXTRA_BUNDLE = "EXTRA_BUNDLE"

        /**
         * Each constant's name is the string stored under EXTRA_SCREEN and matched in
         * afterBinding. A new constant therefore needs its own branch there.
         */
        enum class SCREENS {
            BOOKING,
            ABOUT_APP,
            SEARCH_PRODUCT,
            RESTAURANTS_MAP,
            CREATE_PROFILE,
            PROFILE,
            ORDERS_HISTORY,
            ABOUT_RESTAURANT,
            RESTAURANT_RATING,
            SETTINGS,
            ABOUT_RESTAURANT_MAP
        }

        fun openBooking(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.BOOKING.name)
            putExtra(EXTRA_TOOLBAR, false)
        }

        /**
         * This is the only factory that sets EXTRA_FULLSCREEN. Every factory hides the toolbar.
         */
        fun openAboutApp(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.ABOUT_APP.name)
            putExtra(EXTRA_FULLSCREEN, true)
            putExtra(EXTRA_TOOLBAR, false)
        }

        fun openSearchProduct(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.SEARCH_PRODUCT.name)
            putExtra(EXTRA_TOOLBAR, false)
        }

        fun openRestaurantsMap(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.RESTAURANTS_MAP.name)
            putExtra(EXTRA_TOOLBAR, false)
        }

        fun openCreateProfile(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.CREATE_PROFILE.name)
            putExtra(EXTRA_TOOLBAR, false)
        }

        fun openProfile(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.PROFILE.name)
            putExtra(EXTRA_TOOLBAR, false)
        }

        fun openOrdersHistory(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.ORDERS_HISTORY.name)
            putExtra(EXTRA_TOOLBAR, false)
        }

        fun openAboutRestaurant(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.ABOUT_RESTAURANT.name)
            putExtra(EXTRA_TOOLBAR, false)
        }

        /**
         * This is the only screen that carries arguments. ratingBundle travels under EXTRA_BUNDLE
         * and reaches RestaurantRatingFragment.newInstance. When it is omitted,
         * RestaurantRatingFragment.getBundle() supplies it.
         */
        fun openRestaurantRating(
                context: Context,
                ratingBundle: Bundle = RestaurantRatingFragment.getBundle() ) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.RESTAURANT_RATING.name)
            putExtra(EXTRA_BUNDLE, ratingBundle)
            putExtra(EXTRA_TOOLBAR, false)
        }

        fun openSettings(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.SETTINGS.name)
            putExtra(EXTRA_TOOLBAR, false)
        }

        fun openAboutRestaurantMap(context: Context) = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(EXTRA_SCREEN, SCREENS.ABOUT_RESTAURANT_MAP.name)
            putExtra(EXTRA_TOOLBAR, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so the flags are applied only after the base class setup.
        super.onCreate(savedInstanceState)
        toolbar setVisible isVisibleToolbar()
        if (isFullscreen()) fullScreenModeSaveNavigationBar()
    }

    /**
     * An absent extra yields an empty string. That matches no branch in afterBinding, so no
     * fragment is added.
     */
    private fun getScreenName(): String = intent.extras?.getString(EXTRA_SCREEN) ?: ""

    private fun getScreenBundle(): Bundle = intent.extras?.getBundle(EXTRA_BUNDLE) ?: Bundle()

    /**
     * Absent extras mean not fullscreen and a visible toolbar. For example, an Intent built
     * without these factories shows the toolbar.
     */
    private fun isFullscreen() = intent.extras?.getBoolean(EXTRA_FULLSCREEN, false) ?: false

    private fun isVisibleToolbar() = intent.extras?.getBoolean(EXTRA_TOOLBAR, true) ?: true

    override fun afterBinding(savedInstanceState: Bundle?) {
        // On recreation the fragment manager has already restored the fragment, and replacing it
        // again would discard its state.
        if (savedInstanceState != null) return
        when (getScreenName()) {
            SCREENS.BOOKING.name -> {
                replaceMainFragment(BookingFragment.newInstance())
            }
            SCREENS.ABOUT_APP.name -> {
                replaceMainFragment(AboutAppFragment.newInstance())
            }
            SCREENS.SEARCH_PRODUCT.name -> {
                replaceMainFragment(SearchProductsFragment.newInstance())
            }
            SCREENS.RESTAURANTS_MAP.name -> {
                replaceMainFragment(RestaurantsMapFragment.newInstance())
            }
            SCREENS.CREATE_PROFILE.name -> {
                replaceMainFragment(CreateProfileFragment.newInstance())
            }
            SCREENS.PROFILE.name -> {
                replaceMainFragment(ClientFragment.newInstance())
            }
            SCREENS.ORDERS_HISTORY.name -> {
                replaceMainFragment(OrdersHistoryFragment.newInstance())
            }
            SCREENS.ABOUT_RESTAURANT.name -> {
                replaceMainFragment(AboutRestaurantFragment.newInstance())
            }
            SCREENS.RESTAURANT_RATING.name -> {
                replaceMainFragment(RestaurantRatingFragment.newInstance(getScreenBundle()))
            }
            SCREENS.SETTINGS.name -> {
                replaceMainFragment(SettingsFragment.newInstance())
            }
            SCREENS.ABOUT_RESTAURANT_MAP.name -> {
                replaceMainFragment(AboutRestaurantMapFragment.newInstance())
            }
        }
    }

    /**
     * True when either the activity's back stack has entries or the current fragment reports its
     * own. For example, 0 entries plus a fragment with hasBackStack true gives true.
     */
    override fun hasBackStack(): Boolean = super.hasBackStack() ||
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment)?.hasBackStack == true

    override fun onBackPressed() {
        // While the BaseFragment in the container has its own back stack, back press goes to that
        // fragment. Otherwise it falls to the default handling.
        supportFragmentManager.findFragmentById(R.id.fragment_container)
                ?.run { this as? BaseFragment }
                ?.let { fragment ->
                    if (fragment.hasBackStack) fragment.onBackPressed()
                    else super.onBackPressed()
                }
    }
}
