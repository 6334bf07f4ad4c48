/*
 * Shows either the top-level menu, with an auto-scrolling promo pager above a product grid, or the
 * product list of one group, depending on the group id in the arguments. onCreateView picks the
 * layout from that id, and onViewCreated binds the adapters to whichever views that layout has.
 * User actions go from the adapters and menu to ProductsPresenter, which answers through the
 * ProductsView methods here, such as showProducts, showTitle and showPromos. The promo timer runs
 * from onStart to onStop and is held in one CompositeDisposable.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.yarolegovich.discretescrollview.DiscreteScrollView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.talnotec.guest.FragmentNavigationRouter
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductFilter
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.presentation.ProductsPresenter
import ru.talnotec.guest.presentation.SearchResult
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.ProductsView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.adapter.ProductsAdapter
import ru.talnotec.guest.view.adapter.PromoAdapter
import ru.talnotec.guest.view.behavior.NewsCallback
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.guest.view.dialog.SearchDialogFragment
import ru.talnotec.guest.view.widget.ItemOffsetDecoration
import ru.talnotec.util.addTo
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

/**
 * Содержит группы блюд или список блюд из выбранной группы
 */
class ProductsFragment : PresenterFragment<ProductsPresenter, ProductsView>(),
	ProductsView, ProductsCallback, NewsCallback, SearchDialogFragment.Callback {

	/**
	 * Holds every pending promo-timer subscription. onStop clears it, which stops the repeating
	 * chain; clear, unlike dispose, lets onStart add to it again.
	 */
	private val compositeDisposable = CompositeDisposable()

	override fun groupId(): Long {
		// Falls back to the root group when there are no arguments, so a fragment created without
		// newInstance acts as the top-level menu.
		return arguments?.getLong(BUNDLE_GROUP_ID) ?: ProductsPresenter.ROOT_GROUP_ID
	}

	override fun canReselect(): Boolean {
		// True only when the current view has no rootScroll, and also when there is no view at
		// all.
		return view?.findViewById<NestedScrollView>(R.id.rootScroll) == null
	}

	override val presentationView: ProductsFragment
		get() = this

	override var instanceTitle: String = ""
		get() {
			// An empty backing field means showTitle has not set a title yet, so the generic menu
			// title is returned instead.
			if (field.isEmpty()) {
				return getString(R.string.title_menu)
			}
			return field
		}

	override var instanceSubTitle: String = ""

	@Inject
	override lateinit var presenter: ProductsPresenter

	/**
	 * These views are nullable because only some layouts contain them. recyclerView is looked up
	 * without a null check, so every layout must provide it.
	 */
	private var promosPager: DiscreteScrollView? = null
	private lateinit var recyclerView: RecyclerView
	private var pictureForEmptyMenu: ImageView? = null
	private var textForEmptyMenu: TextView? = null
	private var emptyViewGroup : Group?= null

	/**
	 * Last click time, passed to singleClick and replaced by the value it returns.
	 */
	private var previousClickTime: Long = 0

	private lateinit var productsAdapter: ProductsAdapter
	private lateinit var promosAdapter: PromoAdapter

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach, so presenter is set before PresenterFragment's own
		// onAttach runs.
		appComponent.inject(this)
		super.onAttach(context)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
		// Both adapters are created once per fragment instance. They survive view recreation and
		// are attached again to the new views in onViewCreated.
		promosAdapter = PromoAdapter().also { promoAdapter ->
			promoAdapter.callback = this
		}
		productsAdapter = ProductsAdapter().also {
			it.callback = this
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		recyclerView = view.findViewById(R.id.recyclerView)
		promosPager = view.findViewById(R.id.promosPager)
		pictureForEmptyMenu = view.findViewById(R.id.pictureForEmptyMenu)
		textForEmptyMenu = view.findViewById(R.id.textForEmptyMenu)
		emptyViewGroup = view.findViewById(R.id.emptyViewGroup)
		(activity as MainNavigationActivity).initDrawer(view.findViewById(R.id.toolbar))
		val context = requireContext()
		recyclerView.addItemDecoration(
			ItemOffsetDecoration(
				context, R.dimen.very_small_margin
			)
		)
		recyclerView.adapter = productsAdapter
		// Two columns, laid out top to bottom.
		recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
		promosPager?.adapter = promosAdapter
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		// The root group means no group: the top-level menu layout with the promo block. Any other
		// id shows the product list of that group.
		return if (groupId() == ProductsPresenter.ROOT_GROUP_ID) {
			inflater.inflate(R.layout.f_products, container, false)
		} else {
			inflater.inflate(R.layout.f_products_list, container, false)
		}
	}

	/**
	 * Автоматическая анимация перелистывания промо блока
	 */
	private fun showNextPromo() {
		// Without a pager, as in the group-list layout, no timer chain starts.
		if (promosPager != null) {
			// Emits once after PROMO_AUTO_SCROLL_DELAY_MILLIS and is handled on the main thread.
			// The handler calls showNextPromo again, so one step runs every 5 s until the
			// disposable is cleared. Each step adds a new subscription.
			Observable.just(Any())
				.delay(PROMO_AUTO_SCROLL_DELAY_MILLIS, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					// Advances one page and wraps to the start. With 3 promos and current item 2,
					// 2 + 1 = 3 ≥ 3 gives 0.
					val position = (promosPager?.currentItem ?: 0).plus(1).let {
						if (it >= promosAdapter.itemCount) 0 else it
					}
					// The scroll is skipped while the pager has no children, but the chain still
					// continues.
					if ((promosPager?.childCount ?: 0) > 0) {
						promosPager?.smoothScrollToPosition(position)
					}
					showNextPromo()
				}, ::handleError).addTo(compositeDisposable)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		menu.findItem(R.id.action_search).isVisible = true
		menu.findItem(R.id.action_sort).also {
			it.isVisible = true
			// selectFilter reports whether the option is now checked. The same value is returned
			// as the listener's handled flag.
			it.subMenu?.findItem(R.id.for_cheaper)?.setOnMenuItemClickListener { menuItem ->
				menuItem.isChecked = presenter.selectFilter(ProductFilter.FOR_CHEAPER)
				menuItem.isChecked
			}
			it.subMenu?.findItem(R.id.for_more_expensive)?.setOnMenuItemClickListener { menuItem ->
				menuItem.isChecked = presenter.selectFilter(ProductFilter.FOR_MORE_EXPENSIVE)
				menuItem.isChecked
			}
			it.subMenu?.findItem(R.id.place_all)?.setOnMenuItemClickListener { menuItem ->
				menuItem.isChecked = presenter.selectFilter(ProductFilter.PLACE_ALL)
				menuItem.isChecked
			}
		}
		menu.findItem(R.id.action_filter).also {
			it.isVisible = true
			it.setOnMenuItemClickListener {
				// Search results come back through onSearchResults, since this fragment is the
				// dialog's Callback.
				showDialog(SearchDialogFragment.newInstance())
				true
			}
		}
	}

	override fun onSearchResults(searchResult: SearchResult) {
		presenter.onSearchResults(searchResult)
	}

	override fun showProducts(products: List<ProductItem>, redrawList: Boolean) {
		// The adapter is updated even when the list is empty, so old items do not remain behind
		// the empty state.
		productsAdapter.updateItems(products)
		if (products.isEmpty()) {
			pictureForEmptyMenu?.setImageResource(R.drawable.ic_menu_primary)
			textForEmptyMenu?.setText(R.string.info_products_absent)
			emptyViewGroup?.setVisible(true)
			recyclerView.setVisible(false)
		} else {
			emptyViewGroup?.setVisible(false)
			recyclerView.setVisible(true)
			// A full rebind and a scroll back to the top happen only when the presenter asks for
			// them.
			if (redrawList) {
				recyclerView.adapter?.notifyDataSetChanged()
				recyclerView.smoothScrollToPosition(0)
			}
		}
	}

	override fun showTitle(
		orderMode: OrderMode,
		productTitle: String,
		subtitle: String
	) {
		// A blank title falls back to a title for the current order mode. The when has to cover
		// every OrderMode value.
		val title = if (productTitle.isBlank()) {
			when (orderMode) {
				OrderMode.RESTAURANT -> getString(R.string.title_menu_restaurant)
				OrderMode.DELIVERY -> getString(R.string.title_menu_delivery)
				OrderMode.PICKUP -> getString(R.string.title_menu_pickup)
			}
		} else productTitle
		instanceTitle = title
		instanceSubTitle = subtitle
		// Publishes the new instanceTitle and instanceSubTitle.
		updateTitleRequest()
	}

	override fun showProduct(productId: Long) {
		startActivity(ProductActivity.showProduct(requireActivity(), productId))
	}

	override fun onClick(item: ProductItem) {
		presenter.onClickItem(item)
	}

	override fun onClickFavorite(item: ProductItem) {
		presenter.onClickFavorite(item)
	}

	override val hasBackStack: Boolean
		get() = presenter.hasBackStack

	override fun onOrderProduct(item: ProductItem) {
		presenter.onOrderProduct(item)
	}

	override fun onClickProfile() {
		context?.let {
			startActivity(FragmentContainerActivity.openCreateProfile(it))
		}
	}

	override fun showItemEditor(productId: Long) {
		// singleClick gates the start of the editor by previousClickTime, which guards against
		// repeated taps opening it more than once.
		previousClickTime = singleClick(previousClickTime) {
			startActivity(ItemEditorActivity.addProduct(requireActivity(), productId))
		}
	}

	override fun onStart() {
		super.onStart()
		showNextPromo()
	}

	override fun onResume() {
		super.onResume()
		// The root menu gets the dark primary status bar with light icons. Group lists get a light
		// bar, with dark icons only in a light theme.
		setStatusBarColor(
			if (groupId() == ProductsPresenter.ROOT_GROUP_ID) R.color.primaryDark else R.color.light_status_bar
		)
		setLightStatusBar(if (groupId() == ProductsPresenter.ROOT_GROUP_ID) false else isLightTheme())
		presenter.checkAccount()
	}

	override fun onStop() {
		// The timer is stopped before the presenter is told to finish, so no promo step runs after
		// onFinish.
		compositeDisposable.clear()
		presenter.onFinish()
		super.onStop()
	}

	@Suppress("MagicNumber")
	private fun updateCollapsingView() {
		val appbarParams =
				view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.layoutParams as? AppBarLayout.LayoutParams
		val collapsingParams =
				view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingAppBarLayout)?.layoutParams as? AppBarLayout.LayoutParams

		view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(promosAdapter.itemCount > 0)
		val height = if (promosAdapter.itemCount > 0) {
			TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 160.0f, resources.displayMetrics
			).toInt()
		} else {
			ViewGroup.LayoutParams.WRAP_CONTENT
		}
		appbarParams?.height = height
		collapsingParams?.height = height
		collapsingParams?.scrollFlags =
				if (promosAdapter.itemCount > 0) {
					AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
				} else {
					AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
				}
	}

	override fun showPromos(promos: List<NewsItem>) {
		promosAdapter.updateItems(promos)
		// The pager is hidden when the adapter ends up empty.
		promosPager?.setVisible(promosAdapter.itemCount > 0)
		updateCollapsingView()
	}

	override fun showAccountCard(show: Boolean) {
		// Only sets the adapter's flag; any redraw is left to PromoAdapter.
		promosAdapter.showProfileCard = show
	}

	override fun onClick(item: NewsItem) {
		presenter.onClickNews(item)
	}

	override fun showNews(item: NewsItem) {
		// Does nothing if no host implements Callback.
		getCallback(Callback::class.java)?.showNews(item.id)
	}

	override fun openGroup(item: ProductItem) {
		// Opens a new fragment for the tapped group. Nothing happens if the router has no
		// instance.
		FragmentNavigationRouter.getInstance()
			?.openNewScreen(newInstance(item.id))
	}

	override fun updateVH(item: ProductItem) {
		// Refreshes only the one item, for example after a favorite change, without a full list
		// redraw.
		productsAdapter.updateItem(item)
	}

	/**
	 * Объект обратной связи для Activity куда встроен данный фрагмент
	 */
	interface Callback {

		/**
		 * Отображает новость
		 *
		 * @param newsId Уникальный идентификатор новости
		 */
		fun showNews(newsId: Long)
	}

	companion object {

		private const val BUNDLE_GROUP_ID = "group_id"
		private const val PROMO_AUTO_SCROLL_DELAY_MILLIS = 5000L

		/**
		 * The default, the root group, opens the top-level menu. Pass a group id to show that
		 * group's products.
		 */
		fun newInstance(groupId: Long = ProductsPresenter.ROOT_GROUP_ID): ProductsFragment {
			return ProductsFragment().apply {
				arguments = Bundle().apply {
					putLong(BUNDLE_GROUP_ID, groupId)
				}
			}
		}
	}
}
