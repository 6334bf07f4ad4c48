/*
 * Shows a guest either a restaurants list or a brand grid, as the presenter decides, and passes
 * taps, sort choices, debounced search text and a device location back to the presenter. The
 * presenter calls the show methods. These swap which list is visible, update the toolbar items,
 * and treat an empty list as still loading. Location goes through a GoogleApiClient: permission is
 * checked or requested first, then on connection a fused-location request delivers one fix and is
 * removed. A pending in-app message from the arguments is delivered in onStart, and until then it
 * blocks the location prompt.
 */
package ru.talnotec.guest.view.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.jakewharton.rxbinding4.widget.queryTextChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.DNearestRestaurantOfferBinding
import ru.talnotec.guest.databinding.FRestaurantsBinding
import ru.talnotec.guest.databinding.ItemRestaurantBinding
import ru.talnotec.guest.presentation.RestaurantsPresenter
import ru.talnotec.guest.presentation.RestaurantsPresenter.SortType
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.view.activity.BaseActivity
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.RestaurantsActivity
import ru.talnotec.guest.view.adapter.BrandsInfoAdapter
import ru.talnotec.guest.view.adapter.RestaurantsAdapter
import ru.talnotec.util.addTo
import ru.talnotec.util.arePermissionsGranted
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.setVisible

/**
 * Acts as the tap callback for both adapters and as the connection callback for the location
 * client, so all three report straight into the presenter calls below.
 */
class RestaurantsFragment : RestaurantBaseFragment(), RestaurantsAdapter.Callback,
    BrandsInfoAdapter.Callback, GoogleApiClient.ConnectionCallbacks {

    @Inject
    override lateinit var presenter: RestaurantsPresenter
    override val presentationView: RestaurantsFragment = this
    /**
     * Falls back to the app name when the presenter has no current brand name, whether it is null
     * or empty.
     */
    override val instanceTitle: String get() {
        val title = presenter.getCurrentBrandName()
        return if (title.isNullOrEmpty()) getString(R.string.app_name) else title
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is set before any base-class code
        // that may read it during attach.
        appComponent.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    /**
     * Null until onCreateOptionsMenu runs, which is why the show methods reach the list-toggle
     * item only through safe calls.
     */
    var menu: Menu? = null

    private lateinit var binding: FRestaurantsBinding
    /**
     * A message waiting to be delivered in onStart; while it is non-null,
     * requestFineLocationPermission does nothing.
     */
    private var inAppMessage: InAppMessage? = null
    private lateinit var googleApi: GoogleApiClient
    /**
     * The adapters are built with the fragment, not the view, so they and their callback survive
     * view recreation and are only reattached in onCreateView.
     */
    private val brandsAdapter = BrandsInfoAdapter().apply { callback = this@RestaurantsFragment }
    private val restaurantsAdapter = RestaurantsAdapter<ItemRestaurantBinding>()
        .apply { callback = this@RestaurantsFragment }
    /**
     * Cleared when the view is destroyed so the search subscription dies with its SearchView, and
     * disposed in onDestroy so nothing can be added afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message is consumed once; it is put back only on state save.
        inAppMessage = arguments?.getParcelable("extra_in_app_message")
        arguments?.putParcelable("extra_in_app_message", null)
        googleApi = GoogleApiClient.Builder(requireActivity())
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FRestaurantsBinding.inflate(inflater, container, false)

        bindBrandsAdapter()
        bindRestaurantsAdapter()
        registerForContextMenu(binding.sorting)
        // Tapping the sorting view opens this popup. Each choice is checked and sent to the
        // presenter as a SortType.
        sortingMenu = PopupMenu(requireContext(), binding.sorting).apply {
            inflate(R.menu.restaurants_sorting)
            setOnMenuItemClickListener { menuItem ->
                menuItem.isChecked = true
                // Any item other than the distance one maps to NAMES, including the by-name item.
                val sortType = when (menuItem.itemId) {
                    R.id.action_sort_by_distance -> SortType.DISTANCE
                    else -> SortType.NAMES
                }
                presenter.changeSorting(sortType)
                true
            }
        }

        binding.sorting.setOnClickListener { sortingMenu?.show() }
        // Tapping anywhere on the collapsed SearchView expands it, not just its icon.
        binding.searchView.setOnClickListener { binding.searchView.isIconified = false }

        // skipInitialValue drops the text emitted on subscribe, so recreating the view does not
        // trigger a search. distinctUntilChanged drops a settled query equal to the previous one,
        // for example typing and then deleting a letter within the debounce window.
        binding.searchView.queryTextChanges()
            .skipInitialValue()
            .debounce(2L * ViewConfiguration.getDoubleTapTimeout(), TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { presenter.onSearchInput(it.toString()) },
                { handleError(it) }
            ).addTo(compositeDisposable)

        return binding.root
    }

    private var sortingMenu: PopupMenu? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Kept so the show methods can later change the list-toggle item's icon and visibility.
        this.menu = menu
        inflater.inflate(R.menu.restaurants_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The same item switches between the restaurants list and the brand grid; the
            // presenter then calls showRestaurants or showBrands.
            R.id.action_list -> presenter.toggleViewMode()
            R.id.action_select_region -> {
                startActivity(FragmentContainerActivity.openRestaurantsMap(requireContext()))
            }
        }
        // Reports every item as handled, including ones not matched above.
        return true
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        activity?.menuInflater?.inflate(R.menu.restaurants_sorting, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort_by_name -> {
            }
            R.id.action_sort_by_distance -> {
            }
        }
        return true
    }

    private fun bindRestaurantsAdapter() {
        binding.restaurants.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL, false)
        binding.restaurants.adapter = restaurantsAdapter
    }

    private fun bindBrandsAdapter() {
        binding.brands.adapter = brandsAdapter
    }

    override fun onStart() {
        super.onStart()
        inAppMessage?.let {
            onMessageReceived(it)
            inAppMessage = null
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())
    }

    override fun onBackPressed(): Boolean {
        // The presenter decides whether it consumed back, for example by leaving a chosen brand.
        return presenter.onClickBack()
    }

    override val hasBackStack: Boolean
        get() = presenter.getHasBackStack()

    override fun requestFineLocationPermission() {
        // A message still waiting for onStart suppresses both the permission prompt and the
        // connection.
        if (inAppMessage != null) return

        val locationPermissionAsked: Boolean = presenter.wasLocationPermissionAsked()
        // The system permissions are checked only when the presenter has no record of a granted
        // request; if it recorded one, the client connects directly and onConnected checks the
        // permissions again before requesting updates.
        if (!locationPermissionAsked || !presenter.isLocationAllowed()) {
            activity?.let { a ->
                if (ActivityCompat.checkSelfPermission(a, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(a, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                    // Shown when either coarse or fine location is missing; having both leads
                    // straight to a connection.
                    showLocationPermissionAlert(a)
                } else googleApi.connect()
            }
        } else googleApi.connect()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location permission's request is handled here. The presenter's flag is updated
        // on both grant and denial, but a connection starts only on grant.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            val granted = arePermissionsGranted(grantResults)
            if (granted) googleApi.connect()
            presenter.setLocationAllowed(granted)
        }
    }

    fun onMessageReceived(sm: InAppMessage) {
        presenter.onMessageReceived(sm)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Once onStart has delivered the message, this writes null, so a recreated fragment does
        // not replay it.
        arguments?.putParcelable("extra_in_app_message", inAppMessage)
    }

    override fun showRestaurants(restaurants: List<RestaurantItem>, singleBrand: Boolean,
                                 currentBrand: BrandItem?, locationAvailable: Boolean) {
        // Brands are hidden first, then the restaurants list's visibility is settled below by
        // whether the list is empty.
        binding.brands.setVisible(false)
        binding.restaurants.setVisible(true)
        showList()
        updateTitleRequest()
        hideSortProgressBar()
        restaurantsAdapter.updateItems(restaurants)
        binding.restaurants.scrollToPosition(0)
        // An empty list is shown as the progress bar, not as an empty screen: with zero items the
        // bar is visible and the list hidden.
        val isNestItemsEmpty = restaurants.isEmpty()
        binding.progressBar.setVisible(isNestItemsEmpty)
        binding.restaurants.setVisible(!isNestItemsEmpty)

        menu?.findItem(R.id.action_list)?.apply {
            // A single-brand account has no grid to switch to, so the toggle and the search group
            // are hidden. Otherwise the grid icon offers a switch to the brand grid.
            when (singleBrand) {
                true -> {
                    isVisible = false
                    binding.searchGroup.setVisible(false)
                }
                else -> {
                    // The icon shows the mode the toggle switches to, not the current one: grid
                    // here, list in showBrands.
                    setIcon(R.drawable.ic_grid_24dp)
                    isVisible = true
                    binding.searchGroup.setVisible(true)
                }
            }
        }

        (activity as? RestaurantsActivity)?.enableUpToolbarButton(!singleBrand && currentBrand != null)
    }

    private fun showList() {
        (activity as? BaseActivity)?.supportActionBar?.show()
        binding.constraint.setBackgroundResource(R.color.windows_background)
    }

    override fun showBrands(brandInfo: List<BrandItem>, restaurants: List<RestaurantItem>, locationAvailable: Boolean) {
        binding.restaurants.setVisible(false)
        binding.brands.setVisible(true)
        showList()
        updateTitleRequest()
        hideSortProgressBar()
        brandsAdapter.updateItems(brandInfo)
        // As in showRestaurants, an empty brand list leaves only the progress bar visible.
        val isNestItemsEmpty = brandInfo.isEmpty()
        binding.progressBar.setVisible(isNestItemsEmpty)
        binding.brands.setVisible(!isNestItemsEmpty)
        // Search is offered only in the multi-brand restaurants list, never on the brand grid.
        binding.searchGroup.setVisible(false)
        menu?.findItem(R.id.action_list)?.apply {
            isVisible = true
            setIcon(R.drawable.ic_list_24dp)
        }
        (activity as? RestaurantsActivity)?.enableUpToolbarButton(false)
    }

    override fun showRestaurantsMap(restaurants: List<RestaurantItem>, locationAvailable: Boolean) {}

    override fun showSearchLayout() {
        binding.searchLayout.setVisible(true)
    }

    override fun clearSearchQuery() {
        binding.searchView.setQuery("", false)
    }

    override fun showSortProgressBar() {
        // The spinner appears only next to a visible sorting control, so a sort started while
        // sorting is hidden shows no progress.
        if (binding.sorting.isVisible) binding.sortProgressBar.setVisible(true)
    }

    override fun hideSortProgressBar() {
        binding.sortProgressBar.setVisible(false)
    }

    override fun onClick(item: BrandItem) {
        presenter.onClickBrand(item.id)
    }

    override fun onClick(item: RestaurantItem) {
        presenter.onSelectRestaurant(item)
    }

    override fun showRestaurant(restaurantKey: Long, singleRestaurantAccount: Boolean) {
        // The request code lets onActivityResult tell the presenter when the guest returns.
        startActivityForResult(MainNavigationActivity.default(requireActivity()), START_MAIN_ACTIVITY)

        // With a single-restaurant account there is no list to come back to, so the host activity
        // is finished as well.
        if (singleRestaurantAccount) activity?.finish()
    }

    override fun showNotification(message: InAppMessage) {
        startActivityForResult(MainNavigationActivity.showNotification(requireActivity(), message),
            START_MAIN_ACTIVITY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any result code, including cancellation.
        if (requestCode == START_MAIN_ACTIVITY) {
            presenter.onBackFromMainActivity()
        }
    }

    override fun showNearestRestaurantOffer(restaurant: RestaurantItem) {
        // No offer is shown while the presenter is already opening a restaurant.
        if (presenter.isLoadingRestaurant()) return
        // This local binding shadows the fragment's field. It is inflated without a parent because
        // the dialog supplies the container.
        val binding = DNearestRestaurantOfferBinding.inflate(layoutInflater, null, false).also {
            it.restName.text = restaurant.name
            it.restAddress.text = restaurant.address

            Glide.with(requireActivity())
                .load(restaurant.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .apply(RequestOptions().placeholder(R.drawable.ic_launcher))
                .into(it.restIcon)
        }

        AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setPositiveButton(R.string.title_dialog_button_yes) { _, _ ->
                presenter.onSelectRestaurant(restaurant)
            }
            .setNegativeButton(R.string.title_dialog_button_no) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }


    override fun onConnected(connectionHint: Bundle?) {
        // Asks for high-accuracy fixes every 5,000 ms, but the callback below stops after the
        // first usable one.
        val locationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 5_000
            fastestInterval = 5_000
        }

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // A result without a location leaves the updates running, so the next 5-second fix
                // is tried.
                val loc = locationResult.lastLocation
                if (loc != null) {
                    // The fix is passed on only while the fragment is attached; updates are
                    // removed and the client disconnected either way.
                    if (isAdded) {
                        presenter.onLocationAllowed(loc.longitude, loc.latitude)
                    }
                    // Reads the field set below; it is assigned before updates are requested, so
                    // it is non-null when this callback runs.
                    fusedLocationProviderClient?.removeLocationUpdates(this)
                    googleApi.disconnect()
                }
            }
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (isAdded) {
            // Tells the presenter a location lookup has started, before any fix can arrive.
            presenter.onLocationRequest()
        }

        // Updates are requested only when both fine and coarse location are granted; otherwise the
        // client stays connected without a request.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            fusedLocationProviderClient?.requestLocationUpdates(locationRequest, locationCallback, null)
        }
    }

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    override fun onConnectionSuspended(cause: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable for the subscription made in the next
        // onCreateView.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, anything added is disposed at once.
        compositeDisposable.dispose()
    }

    companion object {
        fun newInstance(notification: InAppMessage? = null) = RestaurantsFragment().apply {
            if (notification != null) {
                arguments?.putParcelable("extra_in_app_message", notification)
            }
        }

        /**
         * Request code shared by showRestaurant and showNotification and checked in
         * onActivityResult.
         */
        const val START_MAIN_ACTIVITY = 2
    }
}
