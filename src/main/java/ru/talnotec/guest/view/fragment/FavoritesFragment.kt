/*
 * Shows the favourite products in a two-column staggered grid, or an empty-state group when there
 * are none. FavoritesPresenter pushes whole lists through showProducts and single changes through
 * updateVH. Adapter callbacks route a product tap to ProductActivity and pass favourite and order
 * taps to the presenter, which may answer with showItemEditor. binding and productsAdapter are
 * only set in onCreateView and onViewCreated, so presenter calls that arrive before then would hit
 * uninitialized lateinit fields.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.FFavoritesBinding
import ru.talnotec.guest.presentation.FavoritesPresenter
import ru.talnotec.guest.presentation.view.FavoritesView
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.adapter.ProductsAdapter
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.guest.view.widget.ItemOffsetDecoration
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class FavoritesFragment : PresenterFragment<FavoritesPresenter, FavoritesView>(),
    FavoritesView,
    ProductsCallback {

    companion object {

        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }

    @Inject
    override lateinit var presenter: FavoritesPresenter
    override val presentationView: FavoritesView
        get() = this

    private lateinit var binding: FFavoritesBinding
    /**
     * The time of the last accepted editor launch. singleClick takes it and returns the new value,
     * which filters out repeated rapid launches.
     */
    private var previousClickTime: Long = 0

    private lateinit var productsAdapter: ProductsAdapter

    /**
     * An empty stored title falls back to the favourites tab string, and any non-empty assigned
     * title replaces it.
     */
    override var instanceTitle: String = ""
        get() {
            return if (field.isEmpty()) getString(R.string.tab_title_favorites)
            else field
        }

    override var instanceSubTitle: String = ""

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())

        (activity as MainNavigationActivity).initDrawer(binding.toolbar)

        val productsAdapter = ProductsAdapter()
        productsAdapter.callback = this

        this.productsAdapter = productsAdapter

        binding.recyclerView.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.very_small_margin
            )
        )
        binding.recyclerView.adapter = productsAdapter
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun showProducts(products: List<ProductItem>, redrawList: Boolean) {
        // The adapter is updated even for an empty list, so no stale items remain behind the empty
        // view.
        productsAdapter.updateItems(products)
        if (products.isEmpty()) {
            binding.emptyViewGroup.setVisible(true)
            binding.recyclerView.setVisible(false)
        } else {
            binding.emptyViewGroup.setVisible(false)
            binding.recyclerView.setVisible(true)

            // When redrawList is set, the whole list is rebound and scrolled back to the top.
            // Otherwise the redraw is left to updateItems.
            if (redrawList) {
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onClick(item: ProductItem) {
        startActivity(ProductActivity.showProduct(requireActivity(), item.id))
    }

    override fun onClickFavorite(item: ProductItem) {
        presenter.onClickFavorite(item)
    }

    override fun onOrderProduct(item: ProductItem) {
        presenter.onOrderProduct(item)
    }

    override fun showItemEditor(productId: Long) {
        previousClickTime = singleClick(previousClickTime) {
            startActivity(ItemEditorActivity.addProduct(requireActivity(), productId))
        }
    }

    override fun updateVH(item: ProductItem) {
        // Refreshes just this item, for example after its favourite state changes, without
        // redrawing the list.
        productsAdapter.updateItem(item)
    }
}
