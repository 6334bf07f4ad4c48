/*
 * A product search screen that links a search field, a tag strip and a product list to an injected
 * presenter. The presenter answers through the SearchProductsView methods, which fill in the tags,
 * the products, or the empty and start-page states. Typed text passes through a debounced Rx
 * stream into presenter.onSearchInput. The last accepted query is kept in searchQuery, so onResume
 * can restore the field and run the search again. Taps on a product open ProductActivity, while
 * favourite and order taps go to the presenter.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.queryTextChanges
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.FSearchProductsBinding
import ru.talnotec.guest.presentation.SearchProductsPresenter
import ru.talnotec.guest.presentation.view.SearchProductsView
import ru.talnotec.guest.R
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.adapter.ProductsAdapter
import ru.talnotec.guest.view.adapter.SearchTagsAdapter
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.guest.view.widget.ItemOffsetDecoration
import ru.talnotec.util.addTo
import ru.talnotec.util.hideSoftKeyboard
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class SearchProductsFragment : PresenterFragment<SearchProductsPresenter, SearchProductsView>(),
    SearchProductsView, ProductsCallback {
    companion object {
        fun newInstance() = SearchProductsFragment()
    }

    private lateinit var binding: FSearchProductsBinding

    @Inject
    override lateinit var presenter: SearchProductsPresenter

    override val presentationView: SearchProductsView
        get() = this

    /**
     * Holds the query-change subscription made in onCreateView. It is cleared in onDestroyView
     * rather than disposed, so the same container can accept a new subscription when the view is
     * created again.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Passed to singleClick and replaced by its return value on each showItemEditor call.
     */
    private var previousClickTime = 0L
    /**
     * Set by the debounced stream and reset by the close icon. onResume replays it when it is not
     * empty.
     */
    private var searchQuery: String = ""

    private lateinit var searchTagsAdapter: SearchTagsAdapter
    private lateinit var productsAdapter: ProductsAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is set before any view or click
        // callback can reach it.
        this.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())
        binding = FSearchProductsBinding.inflate(inflater, container, false)
        productsAdapter = ProductsAdapter().apply { callback = this@SearchProductsFragment }
        searchTagsAdapter = SearchTagsAdapter().apply {
            // A tag tap only reports the tag and its flag to the presenter. The adapter's
            // selection is refreshed later from presenter.searchParams() in showTags.
            clickCallback = { tag, flag ->
                presenter.onSelectTag(tag, flag)
            }
        }

        binding.recyclerView.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.very_small_margin))
        binding.recyclerView.adapter = productsAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Only the drag state is handled: the keyboard is hidden as soon as the user
                    // starts scrolling the results by hand.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging
                        requireActivity().hideSoftKeyboard(binding.searchView)
                    }
                }
            }
        })
        binding.searchTags.adapter = searchTagsAdapter
        binding.closeIcon.setOnClickListener {
            // With an empty query the icon leaves the screen. Otherwise the first tap clears the
            // query and submits the empty text, and a second tap then exits.
            if (binding.searchView.query.isEmpty()) {
                activity?.onBackPressed()
            } else {
                searchQuery = ""
                binding.searchView.setQuery("", true)
            }
        }
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
        }

        // skipInitialValue drops the text emitted on subscription. debounce waits for quiet
        // lasting twice the double-tap timeout, so a 300 ms timeout means a 600 ms wait.
        // distinctUntilChanged stops the same text from searching twice.
        binding.searchView.queryTextChanges()
            .skipInitialValue()
            .debounce(ViewConfiguration.getDoubleTapTimeout().toLong() * 2, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe({
                // Stored before the presenter call, so a later onResume can restore this exact
                // query.
                searchQuery = it.toString()
                presenter.onSearchInput(it.toString())
            }) { handleError(it) }
            .addTo(compositeDisposable)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // An empty tag adapter means showTags has not filled it yet. In that case the presenter is
        // asked for a search with no query argument.
        if (searchTagsAdapter.itemCount == 0) {
            presenter.onSearchInput()
        }
    }

    override fun onResume() {
        // Each resume collapses the search view and hides the keyboard. A saved query is put back
        // with submit false, which sets the text without submitting it, so the search is rerun by
        // calling the presenter directly. Focus then moves to the list.
        binding.searchView.isIconified = true
        requireActivity().hideSoftKeyboard(binding.searchView)
        super.onResume()
        if (searchQuery.isNotEmpty()) {
            binding.searchView.setQuery(searchQuery, false)
            presenter.onSearchInput(searchQuery)
            binding.recyclerView.requestFocus()
        }
    }

    override fun showTags() {
        val searchParams = presenter.searchParams()
        binding.searchTags.setVisible(searchParams.tags.isNotEmpty())
        // toMutableList gives the adapter its own copy instead of the list held in searchParams.
        searchTagsAdapter.selectedTags = searchParams.selectedTags.toMutableList()
        searchTagsAdapter.updateItems(searchParams.tags)
    }

    override fun showProducts(products: List<ProductItem>, redrawList: Boolean) {
        productsAdapter.updateItems(products)
        // The header text is not set here, so it keeps whatever the last empty-search or
        // start-page state wrote.
        if (products.isEmpty()) {
            binding.apply {
                pictureForEmptyMenu.setImageResource(R.drawable.ic_menu_primary)
                textForEmptyMenu.setText(R.string.info_products_absent)
                emptyViewGroup.setVisible(true)
                recyclerView.setVisible(false)
            }
        } else {
            binding.emptyViewGroup.setVisible(false)
            binding.recyclerView.setVisible(true)
            // With redrawList the whole list is rebound and scrolled back to the first item.
            // Without it, only updateItems runs.
            if (redrawList) {
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onClick(item: ProductItem) {
        ProductActivity.showProduct(requireActivity(), item.id).apply {
            startActivity(this)
        }
    }

    override fun onClickFavorite(item: ProductItem) {
        presenter.onClickFavorite(item)
        requireActivity().hideSoftKeyboard(binding.searchView)
    }

    override fun onOrderProduct(item: ProductItem) {
        presenter.onOrderProduct(item)
        requireActivity().hideSoftKeyboard(binding.searchView)
    }

    override fun showEmptySearchResult() {
        binding.apply {
            pictureForEmptyMenu.setImageResource(R.drawable.ic_search_empty)
            textHeaderForEmptyMenu.setText(R.string.empty_search_dish_header)
            textForEmptyMenu.setText(R.string.empty_search_dish_description)
            emptyViewGroup.setVisible(true)
            recyclerView.setVisible(false)
        }
    }

    override fun showStartPage() {
        binding.apply {
            pictureForEmptyMenu.setImageResource(R.drawable.ic_dish)
            textHeaderForEmptyMenu.setText(R.string.start_search_dish_header)
            textForEmptyMenu.setText(R.string.start_search_dish_description)
            emptyViewGroup.setVisible(true)
            recyclerView.setVisible(false)
        }
    }

    override fun showItemEditor(productId: Long) {
        // The launch runs inside singleClick, and the returned time becomes the new
        // previousClickTime.
        previousClickTime = singleClick(previousClickTime) {
            ItemEditorActivity.addProduct(requireActivity(), productId).apply {
                startActivity(this)
            }
        }
    }

    override fun updateVH(item: ProductItem) {
        // Rebinds only the matching row through updateItem instead of the whole list.
        productsAdapter.updateItem(item)
    }

    override fun onDestroyView() {
        // clear disposes the query subscription so it cannot reach a destroyed binding, and it
        // leaves compositeDisposable reusable.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
