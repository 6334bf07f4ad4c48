/*
 * Hosts the app's main screen: a drawer side panel and a bottom bar that both route selections
 * through onClickNavigationItem to the presenter or to FragmentNavigationRouter root screens. The
 * presenter drives the view through the NavigationView methods: it swaps the side panel's card
 * header, toggles order-mode and booking items, updates the order badge and asks for dialogs and
 * other activities. Dialog callbacks (order mode, info, app review) and the rating activity result
 * report back to the presenter. The side panel always keeps the restaurant bar as header 0, and at
 * most one card header (loyalty or bonus cards) sits after it at index 1.
 */
package ru.talnotec.guest.view.activity

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kotlin.math.min

import ru.talnotec.guest.FragmentNavigationRouter
import ru.talnotec.guest.FragmentNavigationRouter.Companion.RootScreens
import ru.talnotec.guest.FragmentNavigationRouter.Companion.RootScreens.MENU
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode.DELIVERY
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode.PICKUP
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode.RESTAURANT
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.ShareParams
import ru.talnotec.guest.databinding.ActMainNavigationBinding
import ru.talnotec.guest.databinding.LaRestaurantBarBinding
import ru.talnotec.guest.databinding.SideMenuCardsBinding
import ru.talnotec.guest.presentation.NavigationPresenter
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.presentation.model.BonusNotification
import ru.talnotec.guest.presentation.model.BookingInfo
import ru.talnotec.guest.presentation.model.NewsNotification
import ru.talnotec.guest.presentation.model.OrderChangesNotification
import ru.talnotec.guest.presentation.model.PendingOrderNotification
import ru.talnotec.guest.presentation.model.PushNotification
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.NavigationView
import ru.talnotec.guest.view.dialog.AppReviewDialog
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.OrderModeDialog
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.FavoritesFragment
import ru.talnotec.guest.view.fragment.NewsListFragment
import ru.talnotec.guest.view.fragment.OrderFragment
import ru.talnotec.guest.view.fragment.ProductsFragment
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment
import ru.talnotec.guest.view.widget.TwoCardAnimator
import ru.talnotec.tool.QrGenerator
import ru.talnotec.util.currentMillis
import ru.talnotec.util.isFuture
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class MainNavigationActivity : PresenterActivity<NavigationPresenter, NavigationView>(),
    NavigationView, OrderModeDialog.Callback, OrderFragment.Callback,
    AppReviewDialog.Callback, InfoDialog.Callback,
    ProductsFragment.Callback, ComponentCallbacks2 {

    /**
     * Injected in onCreate before anything else runs.
     */
    @Inject
    override lateinit var presenter: NavigationPresenter

    @Inject
    lateinit var qrGenerator: QrGenerator


    private lateinit var mainBinding: ActMainNavigationBinding
    private lateinit var restaurantBinding: LaRestaurantBarBinding
    /**
     * Bonus-card header, inflated once by showBonusCardHeader and reused; while null, onResume
     * asks the presenter to check the account.
     */
    private var twoCardBinding: SideMenuCardsBinding? = null
    /**
     * Loyalty header, inflated lazily by showEditProfileHeader and reused on later calls.
     */
    private var loyaltyCardView: View? = null
    private lateinit var restaurantOrderItem: MenuItem
    private lateinit var deliveryOrderItem: MenuItem
    private lateinit var pickupOrderItem: MenuItem
    private lateinit var versionItem: MenuItem
    private lateinit var bookItem: MenuItem

    /**
     * Holds QR generation subscriptions alongside qrCodeDisposable.
     */
    private val autoDisposables = CompositeDisposable()
    private var qrCodeDisposable: Disposable? = null
    /**
     * Set once a QR bitmap has been drawn; while false, showQrCode regenerates even when the QR
     * card is not on top.
     */
    var qrImageGenerated = false

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private var previousBackPressMillis: Long = 0
    private lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * Set by onTrimMemory for the running-state trim levels and cleared in onResume.
     */
    private var memoryTrimmed = false

    private var shareParams: ShareParams? = null

    override val presenterView: NavigationView
        get() = this

    override val toolbar: Toolbar
        get() = mainBinding.toolbar

    private var currentFragment: BaseFragment? = null

    private var inAppMessage: InAppMessage? = null

    /**
     * Injection comes first so presenter and qrGenerator are set before the later steps of
     * creation use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The in-app message is kept in a field and handled once in onStart; removing it from the
        // intent stops later reads of the same intent from seeing it again.
        inAppMessage = intent.getParcelableExtra(EXTRA_IN_APP_MESSAGE)
        intent.removeExtra(EXTRA_IN_APP_MESSAGE)
        initViews()
    }

    /**
     * Order matters: the router must exist before openPage, and the restaurant bar is added before
     * any card header so it stays header 0, which MIN_HEADER_SIZE preserves.
     */
    private fun initViews() {
        mainBinding = DataBindingUtil.setContentView(this, R.layout.act_main_navigation)
        FragmentNavigationRouter.newInstance(supportFragmentManager, R.id.fragmentContainer)
        initDrawer(toolbar)
        restaurantBinding = DataBindingUtil.inflate(layoutInflater, R.layout.la_restaurant_bar, mainBinding.sidePanel, false)
        mainBinding.sidePanel.addHeaderView(restaurantBinding.root)
        mainBinding.sidePanel.menu.let { menu ->
            restaurantOrderItem = menu.findItem(R.id.nav_order_in_restaurant)
            deliveryOrderItem = menu.findItem(R.id.nav_delivery_order)
            pickupOrderItem = menu.findItem(R.id.nav_pickup_order)
            bookItem = menu.findItem(R.id.nav_book)
            versionItem = menu.findItem(R.id.version_app)
        }
        // Side panel and bottom bar share one handler, so a menu id behaves the same from either.
        mainBinding.sidePanel.setNavigationItemSelectedListener { onClickNavigationItem(it) }
        mainBinding.bottomBar.setOnNavigationItemSelectedListener { onClickNavigationItem(it) }
        mainBinding.bottomBar.setOnNavigationItemReselectedListener { onReselectNavigationItem(it) }
        mainBinding.appBarLayout.visibility = View.GONE
        // Starts on the MENU root screen and records it as currentFragment.
        openPage(MENU)
    }

    override fun onResume() {
        super.onResume()
        // Realigns the bottom bar with whatever fragment is current after returning to this
        // screen.
        checkBottomMenu()
        presenter.checkBadge()
        if (memoryTrimmed) {
            memoryTrimmed = false
        }
        // The account is checked only until the bonus-card header has been built.
        if (twoCardBinding == null) {
            presenter.checkAccount()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        println("THIS IS ON TRIM MEMORY: $level")
        // Only the running-state levels set the flag; UI-hidden and background levels are ignored.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> memoryTrimmed = true
        }
    }

    /**
     * Puts the loyalty card after the restaurant bar unless it is already there; any other card
     * header is removed first. The view is inflated once, and each call re-sets its click so it
     * opens profile creation.
     */
    override fun showEditProfileHeader() {
        if (!checkViewAsHeader(loyaltyCardView)) {
            clearSideMenuHeaders()
            if (loyaltyCardView == null) {
                loyaltyCardView =
                    layoutInflater.inflate(R.layout.side_menu_loyalty, mainBinding.sidePanel, false)
                updateAppVersion()
            }
            loyaltyCardView?.let { view ->
                view.singleClick { showCreateClient() }
                mainBinding.sidePanel.addHeaderView(view)
            }
        }
    }

    /**
     * True only when the given view is the header at index MIN_HEADER_SIZE (1), the card slot
     * right after the restaurant bar; with only the restaurant bar present it returns false.
     */
    private fun checkViewAsHeader(view: View?): Boolean {
        if (mainBinding.sidePanel.headerCount > MIN_HEADER_SIZE) {
            if (view == mainBinding.sidePanel.getHeaderView(MIN_HEADER_SIZE)) return true
        }
        return false
    }

    /**
     * Restaurant name and address are refreshed on every call, the QR code is re-checked every
     * call, and the cards header is swapped in only if it is not already in the card slot.
     */
    override fun showBonusCardHeader(restaurant: Restaurant, qrCode: String) {
        restaurantBinding.restaurantName = restaurant.name
        restaurantBinding.restaurantAddress = restaurant.address
        if (twoCardBinding == null) {
            twoCardBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.side_menu_cards, mainBinding.sidePanel, false)
            updateAppVersion()
        }
        twoCardBinding?.let { initBonusCardHeader(qrCode, it) }
        if (!checkViewAsHeader(twoCardBinding?.root)) {
            clearSideMenuHeaders()
            mainBinding.sidePanel.addHeaderView(twoCardBinding!!.root)
        }
    }

    /**
     * Called right after a card header is first inflated, before it is attached; the layout
     * listener below waits until that header has been laid out.
     */
    override fun updateAppVersion() {
        val spannableString = SpannableString(getString(R.string.title_app_version, "2.3.2.891"))
        // The span covers the whole string, so the menu item label shows at 70% of normal size.
        spannableString.setSpan(RelativeSizeSpan(0.7f), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        versionItem.title = spannableString
        mainBinding.sidePanel.findViewById<TextView>(R.id.versionApp)?.text = getString(R.string.title_app_version, "2.3.2.891")

        // One listener is attached to whichever card headers exist and detaches itself from both
        // on its first layout pass, so its body runs once per registration.
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                twoCardBinding?.root?.let { view ->
                    view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }

                loyaltyCardView?.let { view ->
                    view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
                // Estimates content height as 48dp per menu item in pixels plus every header's
                // height; for example 10 items at densityDpi 480 give 10 * 48 * 3 = 1440 px before
                // headers.
                var heightPx = mainBinding.sidePanel.menu.size() * 48 * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
                for (i in 0 until mainBinding.sidePanel.headerCount) {
                    heightPx += mainBinding.sidePanel.getHeaderView(i).height
                }
                mainBinding.sidePanel.findViewById<TextView>(R.id.versionApp)?.setVisible(heightPx <= mainBinding.sidePanel.height)
                versionItem.setVisible(heightPx > mainBinding.sidePanel.height)
                mainBinding.sidePanel.findViewById<TextView>(R.id.versionApp)?.setVisible(false)
                versionItem.setVisible(false)
            }
        }.also { gll -> twoCardBinding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(gll) }.also { gll -> loyaltyCardView?.viewTreeObserver?.addOnGlobalLayoutListener(gll) }
    }

    /**
     * The QR card counts as on top when it is child 1 of the cards container. A blank code hides
     * the card, and the animator is only set up when there are two cards to show.
     */
    private fun initBonusCardHeader(qrCode: String, cardsBinding: SideMenuCardsBinding) {
        showQrCode(qrCode, cardsBinding.includeViewQrCodeCard.guestQrCode, cardsBinding.cardsContainer.getChildAt(1) == cardsBinding.includeViewQrCodeCard.guestQrCodeCard)
        if (qrCode.isNotBlank()) {
            cardsBinding.includeViewQrCodeCard.guestQrCodeCard.setVisible(true)
            TwoCardAnimator(cardsBinding.cardsContainer)
        } else cardsBinding.includeViewQrCodeCard.guestQrCodeCard.setVisible(false)
    }

    /**
     * A blank code hides the image. Otherwise a bitmap is built when the card is on top or none
     * has been made yet, and any pending generation is disposed first so only the latest request
     * sets the image.
     */
    private fun showQrCode(qrCode: String, qrCodeImage: ImageView, isOnTop: Boolean) {
        if (qrCode.isBlank()) {
            qrCodeImage.setVisible(false)
        } else if (isOnTop || !qrImageGenerated) {
            qrCodeDisposable?.run {
                if (!isDisposed) dispose()
            }
            // fromCallable runs on the subscribing (main) thread, so the view is made visible and
            // measured there before encoding moves to the computation scheduler.
            qrCodeDisposable = Single.fromCallable {
                    qrCodeImage.setVisible(true)
                    // Half the smaller side, e.g. a 300x240 px view gives a 120 px square code.
                    min(qrCodeImage.width, qrCodeImage.height) / 2
                }
                .observeOn(Schedulers.computation())
                .filter { it != 0 }
                .map { size -> qrGenerator.encodeQrCode(qrCode, size, size, 1) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap ->
                    qrCodeImage.setImageBitmap(bitmap)
                    // On any encoding error the image is hidden and the error text is shown as an
                    // alert instead.
                    qrImageGenerated = true
                }, { error ->
                    qrCodeImage.setVisible(false)
                    showAlert(error.toString())
                })
                .also { autoDisposables.add(it) }
        }
    }

    /**
     * Removes headers from the end until only the restaurant bar (index 0) is left; with one
     * header or fewer it does nothing.
     */
    private fun clearSideMenuHeaders() {
        while (mainBinding.sidePanel.headerCount > MIN_HEADER_SIZE) {
            mainBinding.sidePanel.removeHeaderView(mainBinding.sidePanel.getHeaderView(mainBinding.sidePanel.headerCount - 1))
        }
    }

    /**
     * currentFragment becomes null if the router has no instance, which then leaves back handling
     * and bottom-bar syncing to their defaults.
     */
    private fun openPage(page: RootScreens) {
        currentFragment = FragmentNavigationRouter.getInstance()?.newRootScreen(page)
    }

    override fun initShareButton(shareParams: ShareParams) {
        this.shareParams = shareParams
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_navigation, menu)
        // Search is handled by this item's own listener; onOptionsItemSelected returns false for
        // every item.
        menu.findItem(R.id.action_search).setOnMenuItemClickListener {
            startActivity(FragmentContainerActivity.openSearchProduct(this@MainNavigationActivity))
            true
        }
        return true
    }

    override fun updateBadge(hasOrderItems: Boolean) {
        // A badge is created only when items exist and none is shown, and removed only when
        // present, so repeated calls with the same value change nothing.
        if (hasOrderItems && mainBinding.bottomBar.getBadge(R.id.nav_order) == null) {
            mainBinding.bottomBar.getOrCreateBadge(R.id.nav_order).apply {
                backgroundColor = resources.getColor(R.color.colorAccent)
            }
        } else if (!hasOrderItems && mainBinding.bottomBar.getBadge(R.id.nav_order) != null) {
            mainBinding.bottomBar.removeBadge(R.id.nav_order)
        }
    }

    override fun hideExitToRestsButton(hide: Boolean) {
        mainBinding.sidePanel.menu.findItem(R.id.nav_exit_to_restaurants)?.isVisible = !hide
    }

    /**
     * Handles a message delivered through the start intent once, then clears it so a later onStart
     * does not repeat it.
     */
    override fun onStart() {
        super.onStart()
        inAppMessage?.let {
            presenter.onMessageReceived(it)
            inAppMessage = null
        }
    }

    override fun quit() {
        finish()
    }

    /**
     * Back press order: close an open drawer, else let the current fragment consume it, else pop
     * the back stack or exit. With an empty stack the first press shows a hint, and a second press
     * within DOUBLE_BACK_PRESS_TIMEOUT exits; e.g. presses at t and t+2000 ms exit, but t and
     * t+4000 ms just show the hint again.
     */
    override fun onBackPressed() {
        if (mainBinding.drawer.isDrawerVisible(mainBinding.sidePanel)) {
            closeDrawer()
        } else if (currentFragment?.onBackPressed() != true) {
            if (supportFragmentManager.backStackEntryCount > 0 || isFuture(previousBackPressMillis + DOUBLE_BACK_PRESS_TIMEOUT)) {
                super.onBackPressed()
            } else {
                previousBackPressMillis = currentMillis()
                showInfo(getString(R.string.hint_backpress_finish))
            }
        }
    }

    override fun updateTitleRequest(fragment: BaseFragment): Boolean {
        // Only the visible fragment can change the title; the drawer icon is shown only when
        // neither the activity nor that fragment has a back stack, otherwise the up arrow is
        // shown.
        return if (fragment.userVisibleHint) {
            drawerToggle.isDrawerIndicatorEnabled = !hasBackStack() && !fragment.hasBackStack
            super.updateTitleRequest(fragment)
        } else false
    }

    fun initDrawer(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        mainBinding.drawer.let { drawer ->
            drawerToggle = ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.hint_nav_panel_open,
                R.string.hint_nav_panel_close
            )
            drawerToggle.syncState()
            val value = TypedValue()
            // When the theme defines homeAsUpIndicator, that drawable is used as the up arrow once
            // the drawer icon is turned off.
            if (theme.resolveAttribute(R.attr.homeAsUpIndicator, value, true)) {
                val indicator = AppCompatResources.getDrawable(toolbar.context, value.resourceId)
                drawerToggle.setHomeAsUpIndicator(indicator)
            }
            // With the drawer icon off, tapping the toolbar icon acts like the back key.
            drawerToggle.setToolbarNavigationClickListener {
                onBackPressed()
            }
            drawer.addDrawerListener(drawerToggle)
        }
    }

    /**
     * Picks the bottom bar item that matches the current fragment type; for other fragments it
     * keeps the current selection, so nothing changes.
     */
    private fun checkBottomMenu() {
        val id = when {
            currentFragment is ProductsFragment -> R.id.nav_menu
            currentFragment is OrderFragment -> R.id.nav_order
            currentFragment is FavoritesFragment -> R.id.nav_favorites
            currentFragment is NewsListFragment -> R.id.nav_news
            else -> mainBinding.bottomBar.selectedItemId
        }
        // Setting selectedItemId fires the selection listener, which runs onClickNavigationItem
        // again, so it is set only when it differs.
        if (mainBinding.bottomBar.selectedItemId != id) {
            mainBinding.bottomBar.selectedItemId = id
        }
    }

    /**
     * Always returns true, so the tapped item is shown as selected. The three order-mode items
     * also close the drawer, and ids that match no case and no RootScreens menuId are ignored.
     */
    private fun onClickNavigationItem(item: MenuItem) = true.apply {
        when (item.itemId) {
            R.id.nav_exit_to_restaurants -> presenter.onClickQuit()
            R.id.nav_book -> presenter.onStartBooking()
            R.id.nav_client -> presenter.onActionClient()
            R.id.nav_aboutRestaurant -> presenter.onActionRestaurant()
            R.id.nav_order_in_restaurant -> presenter.apply {
                onActionOrderInRestaurant()
                closeDrawer()
            }
            R.id.nav_delivery_order -> presenter.apply {
                onActionDeliveryOrder()
                closeDrawer()
            }
            R.id.nav_pickup_order -> presenter.apply {
                onActionPickupOrder()
                closeDrawer()
            }
            R.id.nav_settings -> presenter.onActionSettings()
            else -> RootScreens.values().find { it.menuId == item.itemId }?.let { openPage(it) }
        }
    }

    private fun onReselectNavigationItem(item: MenuItem) = when (item.itemId) { else -> Unit }

    private fun closeDrawer() = mainBinding.drawer.closeDrawer(mainBinding.sidePanel)

    override fun requestOrderMode(saleTarget: SaleTarget, deliveryTypes: List<DeliveryType>) {
        showDialog(OrderModeDialog.newInstance(saleTarget, deliveryTypes))
    }

    override fun onSelectDelivery(dialog: OrderModeDialog) {
        dialog.dismiss()
        presenter.onActionDeliveryOrder()
    }

    override fun onSelectRestaurant(dialog: OrderModeDialog) {
        dialog.dismiss()
        presenter.onActionOrderInRestaurant()
    }

    override fun onSelectPickup(dialog: OrderModeDialog) {
        dialog.dismiss()
        presenter.onActionPickupOrder()
    }

    /**
     * Does not dismiss the dialog; only the presenter is told.
     */
    override fun onCancelOrderMode(dialog: OrderModeDialog) {
        presenter.onCancelSelectOrderMode()
    }

    override fun selectOrderMode(orderMode: OrderMode) {
        // Marks the side panel item for the chosen mode as checked.
        mainBinding.sidePanel.setCheckedItem(getNavItem(orderMode).itemId)
    }

    /**
     * Maps each order mode to the menu item captured in initViews.
     */
    private fun getNavItem(orderMode: OrderMode): MenuItem = when (orderMode) {
        RESTAURANT -> restaurantOrderItem
        DELIVERY -> deliveryOrderItem
        PICKUP -> pickupOrderItem
    }

    override fun showOrderMode(orderMode: OrderMode, isShown: Boolean) {
        getNavItem(orderMode).setVisible(isShown)
    }

    override fun showRestaurantDetails() {
        startActivity(FragmentContainerActivity.openAboutRestaurant(this))
    }

    override fun showClient() {
        startActivity(FragmentContainerActivity.openProfile(this))
    }

    override fun showCreateClient() {
        startActivity(FragmentContainerActivity.openCreateProfile(this))
    }

    override fun showNews() {
        // Selecting the tab fires the bottom bar listener, which opens the news root screen.
        mainBinding.bottomBar.setSelectedItemId(R.id.nav_news)
    }

    override fun showMenu() {
        mainBinding.bottomBar.setSelectedItemId(R.id.nav_menu)
    }

    override fun showReview(review: Review, attachedFiles: List<Uri>) {
        startActivityForResult(FragmentContainerActivity.openRestaurantRating(baseContext, RestaurantRatingFragment
            .getBundle(review, attachedFiles, true)), REQUEST_RATING)
    }

    /**
     * Pending-order notifications just switch to the order tab with no dialog. Each other kind
     * gets an info dialog whose request code decides, in onClickButton, what "more" opens.
     */
    override fun showNotification(notification: PushNotification) {
        val requestCode = when (notification) {
            is NewsNotification -> REQUEST_NEWS_DETAILS
            is BonusNotification -> REQUEST_BONUS_DETAILS
            is OrderChangesNotification -> REQUEST_ORDER_DETAILS
            is PendingOrderNotification -> {
                mainBinding.bottomBar.setSelectedItemId(R.id.nav_order)
                return
            }
        }
        showDialog(
            InfoDialog.newInstance(
                requestCode,
                title = notification.title,
                description = notification.description,
                buttonIds = intArrayOf(BUTTON_POSITIVE, BUTTON_NEUTRAL),
                buttonNamesIds = intArrayOf(R.string.title_action_more, R.string.title_dialog_button_cancel)
            ).apply {
                // The news id travels in the dialog's arguments so onClickButton can read it back
                // after the dialog is recreated.
                if (notification is NewsNotification) arguments?.putLong(EXTRA_NEWS_ID, notification.id)
            }
        )
    }

    override fun showNews(newsId: Long) {
        startActivity(NewsActivity.showNews(this, newsId))
    }

    override fun showBonuses() {
        startActivity(FragmentContainerActivity.openProfile(this))
    }

    override fun showOrdersHistory() {
        startActivity(FragmentContainerActivity.openOrdersHistory(this))
    }

    override fun onRequestFillInAccount() {
        presenter.onRequestFillInAccount()
    }

    override fun requestFillInAccount() {
        startActivity(FragmentContainerActivity.openCreateProfile(this))
    }

    /**
     * With allowSkip the second button is a neutral "skip", otherwise a negative "cancel". Either
     * way the cancellation code saved in the arguments is passed back to the presenter.
     */
    override fun showInfoAboutEmptyAccount(descriptionResId: Int, allowSkip: Boolean, cancellationCode: Int) {
        showDialog(
            InfoDialog.newInstance(
                requestCode = REQUEST_FILL_IN_ACCOUNT,
                titleResId = R.string.title_account,
                descriptionResId = descriptionResId,
                buttonIds = intArrayOf(BUTTON_POSITIVE, if (allowSkip) BUTTON_NEUTRAL else BUTTON_NEGATIVE),
                buttonNamesIds = intArrayOf(R.string.action_fill_in, if (allowSkip) R.string.skip else R.string.title_dialog_button_cancel)
            ).apply {
                requireArguments().putInt(ARG_CANCELLATION_CODE, cancellationCode)
            }
        )
    }

    override fun onClickButton(dialog: InfoDialog, requestCode: Int, buttonId: Int) {
        dialog.dismiss()
        // Only the positive button acts, except for the fill-in-account request, which also
        // handles neutral and negative.
        if (buttonId != BUTTON_POSITIVE && requestCode != REQUEST_FILL_IN_ACCOUNT) return
        when (requestCode) {
            // A missing argument falls back to news id 0.
            REQUEST_NEWS_DETAILS -> showNews(dialog.arguments?.getLong(EXTRA_NEWS_ID) ?: 0)
            REQUEST_FILL_IN_ACCOUNT -> when (buttonId) {
                BUTTON_NEUTRAL, BUTTON_NEGATIVE -> {
                    presenter.onFillInAccountCancelled(dialog.arguments?.getInt(ARG_CANCELLATION_CODE) ?: 0)
                }
                BUTTON_POSITIVE -> presenter.onRequestFillInAccount()
            }
            REQUEST_BONUS_DETAILS -> showBonuses()
            REQUEST_ORDER_DETAILS -> showOrdersHistory()
        }
    }

    /**
     * Closing an info dialog without a button just dismisses it; the presenter is not told.
     */
    override fun onCancel(dialog: InfoDialog, requestCode: Int) {
        dialog.dismiss()
    }

    override fun onConfirm(dialog: AppReviewDialog, appReview: AppReview) {
        dialog.dismiss()
        presenter.onAppReviewConfirmed(appReview)
    }

    override fun onCancel(dialog: AppReviewDialog) {
        dialog.dismiss()
        presenter.onAppReviewCancelled()
    }

    override fun showAppReview(appReview: AppReview) {
        showDialog(AppReviewDialog.newInstance(appReview))
    }

    override fun showViewIntent(url: String) {
        Intent(Intent.ACTION_VIEW).run {
            data = Uri.parse(url)
            // If starting the view intent throws (for example when no app can open the URL), the
            // error is logged and no screen opens.
            try {
                startActivity(this)
            } catch (e: Exception) {
                dispatcher.log(e)
            }
        }
    }

    override fun showSettings() {
        startActivity(FragmentContainerActivity.openSettings(this))
    }

    override fun showBookingInfo(bookingInfo: BookingInfo) {
        // bookItem is assigned in initViews; a call that arrives before then returns without doing
        // anything.
        if (!::bookItem.isInitialized) return
        bookItem.setVisible(bookingInfo.isAvailable)
    }

    override fun startBooking() {
        startActivity(FragmentContainerActivity.openBooking(this))
    }

    override fun onOptionsItemSelected(item: MenuItem) = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter is told about any return from the rating screen, whatever the result code.
        if (requestCode == REQUEST_RATING) presenter.onOrderReviewed()
    }

    companion object {

        private const val ARG_CANCELLATION_CODE = "cancellation_code"

        private const val REQUEST_NEWS_DETAILS = 1
        private const val REQUEST_FILL_IN_ACCOUNT = 2
        private const val REQUEST_BONUS_DETAILS = 3
        private const val REQUEST_ORDER_DETAILS = 4
        private const val REQUEST_RATING = 5

        private const val EXTRA_IN_APP_MESSAGE = "extra_in_app_message"

        private const val EXTRA_NEWS_ID = "news_id"

        /**
         * Milliseconds allowed between two back presses for the second one to exit.
         */
        private const val DOUBLE_BACK_PRESS_TIMEOUT: Long = 3000
        /**
         * Number of leading side panel headers kept permanently (the restaurant bar); card headers
         * go at this index.
         */
        private const val MIN_HEADER_SIZE = 1

        fun default(context: Context) = Intent(context, MainNavigationActivity::class.java)

        /**
         * Starts this screen with an in-app message that onStart passes to the presenter once.
         */
        fun showNotification(context: Context, message: InAppMessage) = Intent(context, MainNavigationActivity::class.java).apply {
            putExtra(EXTRA_IN_APP_MESSAGE, message)
        }
    }
}
