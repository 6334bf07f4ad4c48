package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.FAboutRestaurantMapBinding
import ru.talnotec.guest.presentation.RestaurantMapPresenter
import ru.talnotec.guest.presentation.model.Restaurant
import ru.talnotec.guest.presentation.view.AboutRestaurantMapView

/**
 * The current restaurant as a marker on a full-screen map.
 */
class AboutRestaurantMapFragment : PresenterFragment<RestaurantMapPresenter, AboutRestaurantMapView>(),
    AboutRestaurantMapView,
    OnMapReadyCallback {

    companion object {
        fun newInstance() = AboutRestaurantMapFragment()
    }

    @Inject
    override lateinit var presenter: RestaurantMapPresenter

    override val presentationView: AboutRestaurantMapView
        get() = this

    private lateinit var binding: FAboutRestaurantMapBinding
    private var googleMap: GoogleMap? = null
    private var restaurant: Restaurant? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter is set before the base fragment
        // can use it.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FAboutRestaurantMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.restaurantMap) as? SupportMapFragment)?.getMapAsync(this)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings.isZoomControlsEnabled = true
        presenter.onMapReady()
    }

    override fun updateRestaurant(restaurant: Restaurant) {
        this.restaurant = restaurant
        binding.toolbar.title = restaurant.name
        updateMap()
    }

    /**
     * Draws only once both the map and a restaurant with a location other than 0,0 are present.
     */
    private fun updateMap() {
        val map = googleMap ?: return
        val restaurant = restaurant ?: return
        if (restaurant.latitude == 0.0 && restaurant.longitude == 0.0) return

        val latLng = LatLng(restaurant.latitude, restaurant.longitude)
        // One marker at a time, since the restaurant is shown again on every bind.
        map.clear()
        map.addMarker(MarkerOptions().position(latLng).title(restaurant.name))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, AboutRestaurantFragment.ZOOM_LEVEL))
    }
}
