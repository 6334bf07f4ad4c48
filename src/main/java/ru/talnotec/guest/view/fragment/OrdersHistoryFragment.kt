/*
 * Shows the order history and then the products of a chosen order, reusing one RecyclerView by
 * swapping between two fragment-owned adapters. The presenter drives both states through
 * OrdersHistoryView. showHistoryList attaches the history adapter and switches the empty view.
 * showHistoryProducts attaches the products adapter and puts the order's visual code in the
 * toolbar title. Which adapter is attached is the only navigation state, and hasBackStack and
 * onBackPressed read it to step back from products to the list or close the activity.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.databinding.FOrdersHistoryBinding
import ru.talnotec.guest.presentation.order.OrdersHistoryPresenter
import ru.talnotec.guest.presentation.view.OrdersHistoryView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.adapter.OrdersHistoryAdapter
import ru.talnotec.guest.view.adapter.ProductsHistoryAdapter
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class OrdersHistoryFragment : PresenterFragment<OrdersHistoryPresenter, OrdersHistoryView>(),
    OrdersHistoryView,
    OrdersHistoryAdapter.Callback,
    ProductsHistoryAdapter.Callback {

    companion object {
        fun newInstance(): OrdersHistoryFragment {
            return OrdersHistoryFragment()
        }
    }

    @Inject
    override lateinit var presenter: OrdersHistoryPresenter

    private lateinit var binding: FOrdersHistoryBinding

    override val presentationView: OrdersHistoryView = this

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_orders_history, container, false)

        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())

        (activity as FragmentContainerActivity).setSupportActionBar(binding.toolbar)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The toolbar arrow reuses onBackPressed, so it returns from products to the order list
        // and otherwise finishes the activity; its Boolean result is ignored here.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        return binding.root
    }

    /**
     * Property initializers run at construction, so both adapters exist before any presenter call
     * even though they are declared below onCreateView.
     */
    private val historyAdapter = OrdersHistoryAdapter().apply { callback = this@OrdersHistoryFragment }
    private val productsAdapter = ProductsHistoryAdapter().apply { callback = this@OrdersHistoryFragment }

    /**
     * Presentation
     */

    override fun showHistoryList(history: List<Order>) {
        binding.toolbar.title = getString(R.string.title_orders_history)
        binding.recyclerView.adapter = historyAdapter
        historyAdapter.updateItems(history)

        if (history.isEmpty()) {
            binding.emptyViewGroup.setVisible(true)
            binding.recyclerView.setVisible(false)
        } else {
            binding.emptyViewGroup.setVisible(false)
            binding.recyclerView.setVisible(true)
        }
    }

    override fun onClick(item: Order) {
        presenter.onClickHistory(item)
    }

    override fun onClick(item: ProductItem) {
        presenter.onOrderProduct(item)
    }

    /**
     * Item Editor
     */

    private var previousClickTime: Long = 0

    /**
     * The time returned by singleClick is stored and passed back on the next call, which lets it
     * suppress repeated editor launches.
     */
    override fun showItemEditor(productId: Long) {
        previousClickTime = singleClick(previousClickTime) {
            startActivity(ItemEditorActivity.addProduct(requireActivity(), productId))
        }
    }

    /**
     * Back stack
     */

    override fun showHistoryProducts(order: Order, products: List<ProductItem>) {
        binding.toolbar.title = getString(R.string.title_restaurant_order, order.visualCode)

        binding.recyclerView.adapter = productsAdapter
        productsAdapter.updateItems(products)
    }

    /**
     * True exactly while the products adapter is attached, that is, after showHistoryProducts and
     * before the next back step.
     */
    override val hasBackStack: Boolean
        get() = binding.recyclerView.adapter == productsAdapter

    /**
     * When products are shown, back restores the list title and re-attaches historyAdapter, which
     * still holds the last history items, so nothing is reloaded. At list level it closes the host
     * activity.
     */
    override fun onBackPressed(): Boolean {
        if (binding.recyclerView.adapter == productsAdapter) {
            binding.toolbar.title = getString(R.string.title_orders_history)
            binding.recyclerView.adapter = historyAdapter
        } else {
            activity?.finish()
        }

        return super.onBackPressed()
    }
}
