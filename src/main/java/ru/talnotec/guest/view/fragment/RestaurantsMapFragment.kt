/*
 * Shows restaurants both as pins on a Google map and as a horizontal list, and forwards taps from
 * either one to the presenter. The map arrives asynchronously. onViewCreated requests it, and
 * onMapReady stores it, wires up the info windows and padding, then calls presenter.mapReady().
 * The presenter answers through showRestaurants or showBrands, which refill the list adapter and
 * rebuild the markers. Each marker carries its RestaurantItem as its tag, so info-window clicks
 * and list scrolling can find the matching item. Location permission results enable the map's
 * my-location layer and are stored through the presenter.
 */
package ru.talnotec.guest.view.fragment

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import javax.inject.Inject

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.databinding.FRestaurantsMapBinding
import ru.talnotec.guest.databinding.ItemRestaurantHorizontalBinding
import ru.talnotec.guest.presentation.RestaurantsPresenter
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.presentation.view.RestaurantsView
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.adapter.RestaurantsAdapter
import ru.talnotec.guest.view.adapter.RestaurantsMapInfoWindowAdapter
import ru.talnotec.util.arePermissionsGranted

class RestaurantsMapFragment :
    RestaurantBaseFragment(),
    OnMapReadyCallback,
    GoogleMap.OnInfoWindowClickListener,
    RestaurantsAdapter.Callback {
    private lateinit var binding: FRestaurantsMapBinding
    /**
     * Stays null until onMapReady runs, so any marker refresh before that adds nothing.
     */
    var map: GoogleMap? = null
    private lateinit var mapInfoAdapter: RestaurantsMapInfoWindowAdapter
    @Inject
    override lateinit var presenter: RestaurantsPresenter
    override val presentationView: RestaurantsView = this
    /**
     * Holds the markers currently on the map, so the next refresh can remove them before adding
     * new ones.
     */
    private var mapMarkers: MutableList<Marker> = mutableListOf()
    /**
     * The fragment is the adapter's callback, so list taps arrive in onClick.
     */
    private val restaurantsAdapter =
        RestaurantsAdapter<ItemRestaurantHorizontalBinding>(layoutId = R.layout.item_restaurant_horizontal).apply {
            this.callback = this@RestaurantsMapFragment
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already set when the base class's
        // attach logic runs.
        appComponent.inject(this)
        super.onAttach(context)
        // The info-window adapter gets scrollToPosition, so showing a marker's window can scroll
        // the list to that restaurant.
        mapInfoAdapter = RestaurantsMapInfoWindowAdapter(mapsActivity = activity, getInfoListener = ::scrollToPosition)
    }

    /**
     * A marker whose tag is not a RestaurantItem leaves the list where it is.
     */
    private fun scrollToPosition(marker: Marker) {
        (marker.tag as? RestaurantItem)?.let {
            binding.restaurantsRecyclerView.scrollToPosition(restaurantsAdapter.itemPosition(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FRestaurantsMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.restaurantsMap) as? SupportMapFragment)?.run {
            // getMapAsync reports back through onMapReady, which is where map gets assigned.
            setRetainInstance(true)
            getMapAsync(this@RestaurantsMapFragment)
        }

        // Runs only on first creation and not after a recreation with saved state, so the location
        // prompt is not repeated.
        if (savedInstanceState == null && !presenter.isLocationAllowed()) {
            presenter.askForLocation()
        }

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        binding.restaurantsRecyclerView.adapter = restaurantsAdapter
    }

    override fun showRestaurantsMap(restaurants: List<RestaurantItem>, locationAvailable: Boolean) {
        // With no map there are no markers to clear, because addMarker was never reached.
        if (map != null) {
            mapMarkers.forEach { it.remove() }
            mapMarkers = mutableListOf()
        }

        // Restaurants without a location get no pin. A null latitude or longitude falls back to
        // 0.0.
        restaurants.filter {
            it.locationExists
        }.forEach { restaurant ->
            val marker = map?.addMarker(
                MarkerOptions().title(restaurant.name)
                    .icon(
                        getMarkerIconFromDrawable(
                            resources.getDrawable(R.drawable.ic_pin_outline)
                        )
                    )
                    .position(
                        LatLng(restaurant.latitude ?: 0.0, restaurant.longitude ?: 0.0)
                    )
            )
            // The restaurant is kept as the marker tag, and both the info-window click and
            // scrollToPosition read it back.
            marker?.let {
                it.tag = restaurant
                mapMarkers.add(it)
            }
        }

        val restaurantsWithLocation = restaurants.filter {
            it.locationExists
        }
        // LatLngBounds.Builder.build throws when no point was included, so the zoom is skipped for
        // an empty list.
        if (restaurantsWithLocation.isNotEmpty()) {
            zoomRestaurants(restaurantsWithLocation)
        }
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, because the map takes
     * marker icons as bitmaps and not as drawables.
     */
    private fun getMarkerIconFromDrawable(drawable: Drawable): BitmapDescriptor {
        val c = Canvas()
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        c.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(c)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setInfoWindowAdapter(mapInfoAdapter)
        googleMap.setOnInfoWindowClickListener(this)
        // Bottom padding of the list height plus 20 px keeps controls and camera bounds above the
        // list. It is read when the map becomes ready, so it is 20 if the list has not been laid
        // out yet.
        googleMap.setPadding(0, 0, 0, binding.restaurantsRecyclerView.height + 20)
        // Turning on the my-location layer throws SecurityException without permission. The
        // exception is swallowed so the map still works without it.
        try {
            googleMap.uiSettings.isZoomControlsEnabled = true
            googleMap.isMyLocationEnabled = true
        } catch (e: SecurityException) {
        }
        // Only now can marker updates take effect, so the presenter is told the map exists.
        presenter.mapReady()
    }

    override fun onInfoWindowClick(marker: Marker) {
        val restaurant = (marker.tag as? RestaurantItem)
        restaurant?.let(presenter::onSelectRestaurant)
    }

    private fun zoomRestaurants(restaurants: List<RestaurantItem>) {
        val boundsBuilder = LatLngBounds.Builder()
        for (restaurant in restaurants) {
            boundsBuilder.include(LatLng(restaurant.latitude ?: 0.0, restaurant.longitude ?: 0.0))
        }
        val bounds = boundsBuilder.build()

        try {
            // Leaves 250 px of padding around the bounds. newLatLngBounds can fail if the map view
            // has no size yet, and any failure is only logged.
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun requestFineLocationPermission() {
        // Already allowed: the presenter is notified directly and no system dialog is shown.
        if (presenter.isLocationAllowed()) {
            presenter.onLocationEnabled()
        } else {
            activity?.let { activity ->
                if (ActivityCompat.checkSelfPermission(activity, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(activity, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Shown when either coarse or fine permission is missing. The system request
                    // below runs only when both are already granted.
                    showLocationPermissionAlert(activity)
                } else {
                    // The request code is matched in onRequestPermissionsResult.
                    requestPermissions(arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSION -> {
                // The my-location layer is enabled only on success, again guarding against
                // SecurityException.
                val locationAllowed = arePermissionsGranted(grantResults)
                if (locationAllowed) {
                    presenter.onLocationEnabled()
                    try {
                        map?.run {
                            setMyLocationEnabled(true)
                        }
                    } catch (e: SecurityException) {
                    }
                }
                // The outcome is stored whether granted or denied.
                presenter.setLocationAllowed(locationAllowed)
            }
        }
    }

    override fun onClick(item: RestaurantItem) {
        presenter.onSelectRestaurant(item)
    }

    override fun showRestaurants(
        restaurants: List<RestaurantItem>,
        singleBrand: Boolean,
        currentBrand: BrandItem?,
        locationAvailable: Boolean,
    ) {
        restaurantsAdapter.updateItems(restaurants)
        showRestaurantsMap(restaurants, locationAvailable)
    }

    override fun showBrands(
        brandInfo: List<BrandItem>,
        restaurants: List<RestaurantItem>,
        locationAvailable: Boolean,
    ) {
        restaurantsAdapter.updateItems(restaurants)
        showRestaurantsMap(restaurants, locationAvailable)
    }

    override fun showRestaurant(
        restaurantKey: Long,
        singleRestaurantAccount: Boolean,
    ) {
        // The main navigation activity opens with request code 2.
        startActivityForResult(
            MainNavigationActivity.default(requireActivity()),
            2
        )
        // For a single-restaurant account this screen closes, so going back skips it.
        if (singleRestaurantAccount) {
            activity?.finish()
        }
    }

    /**
     * This screen does not use search, offers, notifications or sort progress, so these view
     * callbacks do nothing.
     */
    override fun clearSearchQuery() {
    }

    override fun showSearchLayout() {
    }

    override fun showNearestRestaurantOffer(restaurant: RestaurantItem) {
    }

    override fun showNotification(message: InAppMessage) {
    }

    override fun showSortProgressBar() {
    }

    override fun hideSortProgressBar() {
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All data comes later from the presenter.
         */
        fun newInstance() = RestaurantsMapFragment()
    }
}
