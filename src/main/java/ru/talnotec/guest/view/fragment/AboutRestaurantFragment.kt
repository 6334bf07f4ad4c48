/*
 * Shows a restaurant's details: a contacts tab and a description tab, a list of social-network
 * links and an embedded Google map. Clicks on phones, rating, map and back are forwarded to the
 * injected presenter, while the RestaurantView methods overridden here render data or start other
 * screens. The map only appears once both the async GoogleMap and a restaurant with coordinates
 * are present. updateMap therefore runs from both onMapReady and showRestaurant, so whichever
 * arrives last draws it. When reviewing needs a filled account, an InfoDialog is shown, and its
 * positive button is routed back to the presenter.
 */
package ru.talnotec.guest.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.databinding.FAboutRestaurantBinding
import ru.talnotec.guest.presentation.RestaurantPresenter
import ru.talnotec.guest.presentation.model.Restaurant
import ru.talnotec.guest.presentation.view.RestaurantView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.adapter.SocialNetworkAdapter
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.util.callIntent
import ru.talnotec.util.putAtClipboard
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class AboutRestaurantFragment : PresenterFragment<RestaurantPresenter, RestaurantView>(),
        RestaurantView, OnMapReadyCallback, InfoDialog.Callback {

    companion object {

        /**
         * Passed to InfoDialog and matched again in onClickButton, so a click can be tied to the
         * dialog that produced it.
         */
        private const val REQUEST_FILL_IN_ACCOUNT = 1

        fun newInstance(): AboutRestaurantFragment {
            return AboutRestaurantFragment()
        }

        /**
         * Zoom passed to CameraUpdateFactory.newLatLngZoom in updateMap.
         */
        const val ZOOM_LEVEL = 13f
    }

    @Inject
    override lateinit var presenter: RestaurantPresenter

    /**
     * The fragment acts as its own RestaurantView.
     */
    override val presentationView: RestaurantView = this

    private lateinit var binding: FAboutRestaurantBinding

    private var googleMap: GoogleMap? = null

    private var socialNetworkAdapter = SocialNetworkAdapter()

    /**
     * Starts as a default Restaurant, so instanceTitle and updateMap can read it before
     * showRestaurant arrives. If both its coordinates are 0.0, the map stays hidden.
     */
    private var restaurant = Restaurant()

    override val instanceTitle: String
        get() = restaurant.name

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit presenter is assigned before
        // base-class attach code runs.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.f_about_restaurant,
                container,
                false
        )

        val secondaryPhoneLayout =
            binding.contactsLayout.secondaryPhoneLayout

        binding.contactsLayout.primaryPhoneLayout.setOnClickListener {
            presenter.onClickPrimaryPhone()
        }
        secondaryPhoneLayout.setOnClickListener {
            presenter.onClickSecondaryPhone()
        }

        // The overlay over the rating bar and the estimate view both lead to the same review
        // action, each guarded by singleClick.
        binding.contactsLayout.ratingBarClickableOverlay.singleClick {
            presenter.onClickReview()
        }
        binding.contactsLayout.estimate.singleClick {
            presenter.onClickReview()
        }

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                // Position 0 shows contacts and hides the description, and position 1 does the
                // reverse. A null tab or any other position changes nothing.
                when (selectedTab?.position) {
                    0 -> {
                        binding.contactsLayout.root.setVisible(true)
                        binding.restaurantDescription.setVisible(false)
                    }
                    1 -> {
                        binding.contactsLayout.root.setVisible(false)
                        binding.restaurantDescription.setVisible(true)
                    }
                }
            }
        })

        // The cast throws if the R.id.map child is not a SupportMapFragment. The map itself
        // arrives later in onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
                as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.contactsLayout.socialContainer.adapter = socialNetworkAdapter
        socialNetworkAdapter.callback = getAdapterCallback()

        binding.contactsLayout.mapView.singleClick {
            presenter.onClickMap()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())
    }

    override fun openRating() {
        context?.let { context ->
            startActivity(FragmentContainerActivity.openRestaurantRating(context))
        }
    }

    override fun showInfoAboutEmptyAccount() {
        showDialog(InfoDialog.newInstance(
            requestCode = REQUEST_FILL_IN_ACCOUNT,
            titleResId = R.string.title_account,
            descriptionResId = R.string.info_account_filling_required_for_review,
            buttonIds = intArrayOf(
                DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEUTRAL
            ),
            buttonNamesIds = intArrayOf(
                R.string.action_fill_in,
                R.string.title_dialog_button_cancel
            )
        ))
    }

    /**
     * Every button dismisses the dialog. Only the positive button on the fill-in-account request
     * reaches the presenter, so the neutral cancel button just closes it.
     */
    override fun onClickButton(dialog: InfoDialog, requestCode: Int, buttonId: Int) {
        dialog.dismiss()
        when (buttonId) {
            DialogInterface.BUTTON_POSITIVE -> {
                when (requestCode) {
                    REQUEST_FILL_IN_ACCOUNT -> presenter.onRequestFillInAccount()
                }
            }
        }
    }

    override fun onCancel(dialog: InfoDialog, requestCode: Int) {
        dialog.dismiss()
    }

    override fun requestFillInAccount() {
        context?.let { context ->
            startActivity(FragmentContainerActivity.openCreateProfile(context))
        }
    }

    private fun getAdapterCallback(): SocialNetworkAdapter.Callback {
        return object : SocialNetworkAdapter.Callback {
            override fun onClick(item: SocialNetwork) {
                if (item.url.startsWith("http")) {
                    openUrl(item.url)
                } else {
                    openUrl("https://" + item.url)
                }
            }
        }
    }

    override fun showRestaurant(restaurant: Restaurant) {
        binding.restaurant = restaurant
        binding.contactsLayout.restaurant = restaurant
        // Stored before updateTitleRequest and updateMap, because instanceTitle and the map code
        // both read this.restaurant.
        this.restaurant = restaurant
        updateTitleRequest()
        updateMap()
    }

    override fun showSocialNetworks(socialNetworks: List<SocialNetwork>) {
        socialNetworkAdapter.updateItems(socialNetworks)
    }

    override fun callPhone(phoneNumber: String) {
        // If no app can handle the call intent, the number is copied to the clipboard and a
        // message tells the user.
        try {
            startActivity(callIntent(phoneNumber))
        } catch (e: ActivityNotFoundException) {
            putAtClipboard(requireActivity(), phoneNumber)
            val info = getString(R.string.info_phone_copied_to_clipboard)
            showInfo(info)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // The map can arrive before or after showRestaurant. Storing it and redrawing here covers
        // the case where the data came first.
        googleMap = map
        updateMap()
    }

    private fun updateMap() {

        val googleMap = googleMap
        // All three must hold: the map is ready, the coordinates are not both zero, and Play
        // services report SUCCESS. For example, latitude 55.7 with longitude 0.0 still counts as
        // valid, and only 0.0/0.0 is treated as missing.
        val mapStateIsValid = googleMap != null
                && (restaurant.latitude != 0.0 || restaurant.longitude != 0.0)
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS

        // Visibility and the address constraints are updated before the early return, so the
        // layout is also corrected when the map is hidden.
        val mapView = binding.root.findViewById<View>(R.id.map)
        mapView?.setVisible(mapStateIsValid)

        updateAddressLayoutConstraint(mapView, mapStateIsValid)

        if (!mapStateIsValid) {
            return
        }

        // Runs only when the map and coordinates are valid. The camera centres on the restaurant
        // at ZOOM_LEVEL and a marker titled with its name is placed there.
        val latLng = LatLng(restaurant.latitude, restaurant.longitude)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL)
        val marker = MarkerOptions()
            .position(latLng)
            .title(restaurant.name)
        googleMap?.moveCamera(cameraUpdate)
        googleMap?.addMarker(marker)
    }

    private fun updateAddressLayoutConstraint(mapView: View?, mapReadyToShow: Boolean) {
        val params: ConstraintLayout.LayoutParams =
            binding.contactsLayout.addressLayout.layoutParams
                    as ConstraintLayout.LayoutParams
        // If the map view is missing, the params are left as they were. Otherwise exactly one of
        // the two constraints is set and the other is UNSET, so the address is never tied to both
        // edges.
        mapView?.id?.let { mapId ->
            if (mapReadyToShow) {
                // While the map is shown, the address's bottom is aligned with the map's bottom.
                params.bottomToBottom = mapId
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
            } else {
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                // While the map is hidden, the address is placed below the map's bottom edge
                // instead.
                params.topToBottom = mapId
            }
        }
        // Assigning the params back applies the changed constraints to the view.
        binding.contactsLayout.addressLayout.layoutParams = params
    }

    override fun showRestaurantMapFragment() {
        context?.let { context ->
            startActivity(FragmentContainerActivity.openAboutRestaurantMap(context))
        }
    }
}
