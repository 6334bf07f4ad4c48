/*
 * Builds the row list for an order screen and binds each row type. Rows can be a connect-order
 * prompt, a minimum-sum notice, one row per order item and a horizontal strip of recommended
 * products. updateOrderItems, updateRecommendations, updateOrderMinSum and the showOrderConnection
 * setter each store their input and then call updateItemsInternal, which rebuilds the whole list
 * and passes it to updateItems. Which count stepper is open is tracked by the item id in
 * openedItemId. Stepper callbacks, swipe listeners, onBindViewHolder and onViewAttachedToWindow
 * keep that id and the on-screen steppers and swipe rows in step, across every RecyclerView this
 * adapter is attached to.
 */
package ru.talnotec.guest.view.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper

import java.math.BigDecimal

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.databinding.ItemOrderConnectionBinding
import ru.talnotec.guest.databinding.ItemOrderItemSwipableBinding
import ru.talnotec.guest.databinding.ItemOrderMinSumBinding
import ru.talnotec.guest.databinding.ItemRecommendationsBinding
import ru.talnotec.guest.presentation.order.OrderMinSum
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.behavior.OrderItemCallback
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.guest.view.layout_manager.PeekingLinearLayoutManager
import ru.talnotec.guest.view.widget.CountStepper
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class OrderItemsWithRecommendationsAdapter(val context: Context) :
    CollectionAdapter<Any, BindingViewHolder<*>>(), CountStepper.Callback {

    /**
     * Receives user actions from the order rows and the connect button, and is handed to each
     * RecommendationsAdapter when its view holder is created.
     */
    var callback: Callback? = null

    private var orderMinSum: OrderMinSum? = null
    /**
     * The setter rebuilds the list only when the value actually changes, so setting the same value
     * again causes no diff.
     */
    var showOrderConnection: Boolean = false
        set(value) {
            if (field != value){
                field = value
                updateItemsInternal()
            }
        }
    /**
     * Kept already sorted, and reused by every rebuild.
     */
    private var orderItems = listOf<OrderItemPresentation>()
    private var recommendations = Recommendations(emptyList())

    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()
    /**
     * Any String in the list becomes the connection row, because getItemViewType and
     * areItemsTheSame match on the String type rather than on this value.
     */
    private val connectionPlaceholder = "ConnectionPlaceholder"

    init {
        // Configures the swipe helper to allow only one row open at a time.
        viewBinderHelper.setOpenOnlyOne(true)
    }

    // Id of the order item whose count stepper is currently open, empty if none
    var openedItemId = ""

    /**
     * Sorts by sort key first and uses product name only to break ties: items (sort 1, "Tea"),
     * (sort 0, "Water") and (sort 1, "Coffee") end up as Water, Coffee, Tea.
     */
    fun updateOrderItems(newItems: List<OrderItemPresentation>) {
        orderItems = newItems.sortedWith(compareBy({ it.sort }, { it.productName }))

        // Records in the swipe helper, by item id, which rows may be swiped: editable ids are
        // unlocked and the others are locked.
        newItems.groupBy { it.isEditable }.run {
            get(true)?.let {
                viewBinderHelper.unlockSwipe(*it.map { item -> item.id }.toTypedArray())
            }
            get(false)?.let {
                viewBinderHelper.lockSwipe(*it.map { item -> item.id }.toTypedArray())
            }
        }
        updateItemsInternal()
    }

    fun updateRecommendations(recommendations: List<ProductItem>) {
        // Returns early when the list was empty and stays empty, which avoids rebuilding the list
        // for no change.
        if (recommendations.isEmpty() && this.recommendations.items.isEmpty()) return
        this.recommendations = Recommendations(recommendations)
        updateItemsInternal()
    }

    fun updateOrderMinSum(orderMinSum: OrderMinSum?) {
        // Same early return as for recommendations, but only when the value stays null.
        if (orderMinSum == null && this.orderMinSum == null) return
        this.orderMinSum = orderMinSum
        updateItemsInternal()
    }

    /**
     * Row order is fixed: connection prompt, then the min-sum notice, then the order items, then
     * recommendations. For example, with the prompt shown, a min sum of 0, two items and three
     * recommendations, the list is [placeholder, item1, item2, recommendations].
     */
    private fun updateItemsInternal() {
        val items = mutableListOf<Any>()
        if (showOrderConnection) {
            items.add(connectionPlaceholder)
        }
        orderMinSum?.let {
            // A minimum sum of zero or less is not shown at all.
            if (it.minSum > BigDecimal.ZERO) {
                items.add(it)
            }
        }
        items.addAll(orderItems)
        // Recommendations are left out of an empty order even when some exist.
        if (orderItems.isNotEmpty() && recommendations.items.isNotEmpty()) {
            items.add(recommendations)
        }
        updateItems(items)
    }

    /**
     * The prompt, min-sum and recommendations rows occur at most once each, so any two of the same
     * type count as the same row and the diff updates them in place. Order items are matched by
     * id.
     */
    override fun areItemsTheSame(newItem: Any, oldItem: Any): Boolean = when {
        newItem is OrderItemPresentation && oldItem is OrderItemPresentation -> newItem.id == oldItem.id
        newItem is Recommendations && oldItem is Recommendations -> true
        newItem is OrderMinSum && oldItem is OrderMinSum -> true
        newItem is String && oldItem is String -> true
        else -> false
    }

    /**
     * Returns the layout resource id itself as the view type, so onCreateViewHolder can inflate it
     * directly. Anything that is not a String, order item or Recommendations is treated as the
     * min-sum row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is String -> R.layout.item_order_connection
        is OrderItemPresentation -> R.layout.item_order_item_swipable
        is Recommendations -> R.layout.item_recommendations
        else -> R.layout.item_order_min_sum
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        // The inner horizontal list gets its layout manager and adapter once per holder. Later
        // binds only push new items into that adapter.
        if (binding is ItemRecommendationsBinding) {
            binding.recommendations.run {
                layoutManager = PeekingLinearLayoutManager(
                    0.5f,
                    this@OrderItemsWithRecommendationsAdapter.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = RecommendationsAdapter().also { it.callback = callback }
            }
        }

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)

        when (val binding = holder.binding) {
            is ItemOrderItemSwipableBinding -> if (item is OrderItemPresentation) {
                binding.mainLayout.run {
                    productName.run {
                        // Holders are reused, so the strike-through flag is set for canceled items
                        // and cleared for all others, never left over from a previous item.
                        paintFlags = if (item.status == OrderItemStatus.CANCELED) {
                            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                        text = item.productName
                    }
                    productComment.post {
                        productComment.run {
                            setVisible(item.comment.isNotEmpty())
                            text = item.comment
                        }
                    }
                    // Shows the total and currency joined by a space, for example "350 RUB".
                    total.text = "${item.total} ${item.currency}"
                    counterStepper.setCount(item.count)
                }
                // Only editable items with VIRTUAL status can be swiped, stepped, commented or
                // deleted. Every other item goes to the else branch, which locks the drag and
                // removes the listeners a reused holder may still carry.
                if (item.isEditable && item.status == OrderItemStatus.VIRTUAL) {
                    binding.swipeLayout.run {
                        setLockDrag(false)
                        close(false)
                        setSwipeListener(object : SwipeRevealLayout.SimpleSwipeListener() {
                            // Starting a swipe closes this row's stepper, clears the open id and
                            // closes every other visible swipe row, so only one panel is open at a
                            // time.
                            override fun onSlide(swipeLayout: SwipeRevealLayout?, slideOffset: Float) {
                                binding.mainLayout.counterStepper.closeStepper()
                                openedItemId = ""
                                closeAllAnotherSwipeLayout(swipeLayout)
                                super.onSlide(swipeLayout, slideOffset)
                            }
                        })
                    }
                    // The stepper's tag carries the item so that onIncrClick, onDecrClick and the
                    // open/close callbacks can tell which row sent the event.
                    binding.mainLayout.counterStepper.callback = this@OrderItemsWithRecommendationsAdapter
                    binding.mainLayout.counterStepper.tag = item
                    binding.mainLayout.constraint.setOnClickListener {
                        hideLeftAndRightLayouts(binding)
                    }
                    // Brings the reused stepper into line with openedItemId. It is opened only
                    // when it is hidden and closed only when it is visible, to avoid an extra
                    // toggle.
                    if (openedItemId == item.id) {
                        if (!binding.mainLayout.counterStepper.isVisible) {
                            binding.mainLayout.counterStepper.openStepper()
                        }
                    } else {
                        if (binding.mainLayout.counterStepper.isVisible) {
                            binding.mainLayout.counterStepper.closeStepper()
                        }
                    }
                    binding.mainLayout.counterStepper.enableActions()
                    // The increment button is disabled only when isAddEnabled is false; any other
                    // value enables it.
                    when (item.isAddEnabled) {
                        false -> binding.mainLayout.counterStepper.disableIncr()
                        else -> binding.mainLayout.counterStepper.enableIncr()
                    }
                    binding.mainLayout.productAdditional.singleClick { 
                        hideLeftAndRightLayouts(binding)
                        callback?.onClickSpecifs(item)
                    }
                    binding.mainLayout.productComment.singleClick { 
                        hideLeftAndRightLayouts(binding)
                        callback?.onClickComment(item)
                    }
                    binding.optionsLayout.commentBackground.singleClick { 
                        hideLeftAndRightLayouts(binding)
                        callback?.onClickComment(item)
                    }
                    binding.optionsLayout.deleteBackground.singleClick { 
                        hideLeftAndRightLayouts(binding)
                        callback?.onDelete(item)
                    }
                } else {
                    binding.swipeLayout.run {
                        setLockDrag(true)
                        close(false)
                    }
                    binding.mainLayout.constraint.setOnTouchListener(null)
                    binding.mainLayout.counterStepper.disableActions()
                    binding.mainLayout.productAdditional.setOnClickListener(null)
                    binding.mainLayout.productComment.setOnClickListener(null)
                    binding.optionsLayout.commentBackground.setOnClickListener(null)
                    binding.optionsLayout.deleteBackground.setOnClickListener(null)
                }
                setSpecifs(binding.mainLayout.productAdditional, item)
            }
            is ItemRecommendationsBinding -> if (item is Recommendations) {
                val adapter = binding.recommendations.adapter
                if (adapter is RecommendationsAdapter) {
                    adapter.updateItems(item.items)
                }
            }
            is ItemOrderMinSumBinding -> {
                // Falls back to zero and an empty currency when the min sum was cleared after the
                // row was bound.
                binding.orderMinSum = orderMinSum?.minSum ?: BigDecimal.ZERO
                binding.currency = orderMinSum?.currency ?: ""
            }
            is ItemOrderConnectionBinding -> {
                binding.connectOrder.setOnClickListener {
                    callback?.onConnectOrder()
                }
            }
        }
        // Applies the data-binding changes now, not on the next frame, so the row has its final
        // content before it is measured.
        holder.binding.executePendingBindings()
    }

    /**
     * A reattached row may have been swiped or stepped while it was off screen. Its swipe panel is
     * closed, and its stepper is matched to openedItemId again.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<*>) {
        when (val binding = holder.binding) {
            is ItemOrderItemSwipableBinding -> {
                // Position may fall outside the list (for example -1), so the lookup is guarded. A
                // null item then never matches a real open id, and the stepper is closed.
                val item = (if (holder.position in 0 until itemCount) {
                    getItem(holder.position)
                } else null) as? OrderItemPresentation
                binding.swipeLayout.close(false)
                if (openedItemId == item?.id) {
                    if (!binding.mainLayout.counterStepper.isVisible) {
                        binding.mainLayout.counterStepper.openStepper()
                    }
                } else {
                    if (binding.mainLayout.counterStepper.isVisible) {
                        binding.mainLayout.counterStepper.closeStepper()
                    }
                }
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Only the children that each attached RecyclerView currently holds are visited. Rows that are
     * off screen get back in step through onBindViewHolder or onViewAttachedToWindow. Any open
     * stepper whose item id differs from openedItemId is closed.
     */
    private fun hideAllAnotherSteppers() {
        attachedRecyclersList.forEach { rv ->
            rv.layoutManager?.run {
                for (i in 0 until this.childCount) {
                    this.getChildAt(i)?.apply {
                        findViewById<CountStepper>(R.id.counterStepper)?.apply {
                            if ((tag as? OrderItemPresentation)?.id != openedItemId && isOpened) {
                                closeStepper()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes every visible swipe row except the given one, without animation. With a null argument
     * it does nothing.
     */
    fun closeAllAnotherSwipeLayout(currentSwipeLayout: SwipeRevealLayout?) {
        currentSwipeLayout?.let {
            attachedRecyclersList.forEach { rv ->
                rv.layoutManager?.run {
                    for (i in 0 until this.childCount) {
                        this.getChildAt(i)?.apply {
                            findViewById<SwipeRevealLayout>(R.id.swipeLayout)?.apply {
                                if (this != currentSwipeLayout) {
                                    close(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes this row's swipe with animation and its stepper, and clears the open id, before any
     * click action is passed on.
     */
    private fun hideLeftAndRightLayouts(binding: ItemOrderItemSwipableBinding) {
        binding.swipeLayout.close(true)
        binding.mainLayout.counterStepper.closeStepper()
        openedItemId = ""
    }

    private fun hideStepper() {
        if (openedItemId.isEmpty()) return
        attachedRecyclersList.forEach { rv ->
            rv.layoutManager?.run {
                for (i in 0 until this.childCount) {
                    this.getChildAt(i)?.apply {
                        findViewById<CountStepper>(R.id.counterStepper)?.apply {
                            if ((tag as? OrderItemPresentation)?.id == openedItemId) {
                                closeStepper()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Three cases. An editable item with no specifs that accepts them shows the "additionally"
     * prompt, an item with specifs lists them, and any other item hides the view. For example,
     * specifs [Syrup, count 2] and [Ice, count 1] show "Syrup x 2, Ice".
     */
    private fun setSpecifs(layout: TextView, item: OrderItemPresentation) {
        when {
            item.specifs.isEmpty() && item.areSpecifsAble && item.isEditable -> {
                layout.apply {
                    setText(resources.getString(R.string.additionally_description))
                    setVisible(true)
                }
            }
            item.specifs.isNotEmpty() -> {
                var productSpecifs = ""
                item.specifs.forEach {
                    productSpecifs = productSpecifs.addSpecifToString(
                        if (it.count > 1) "${it.name} x ${it.count}"
                        else it.name
                    )
                }
                layout.apply {
                    text = productSpecifs
                    setVisible(true)
                }
            }
            else -> layout.setVisible(false)
        }
    }

    /**
     * Adds a comma separator only after the first entry, so the text never starts with ", ".
     */
    private fun String.addSpecifToString(spec: String) =
        when (isEmpty()) {
            true -> spec
            else -> "$this, $spec"
        }

    /**
     * The callback is told first; then this item becomes the open one and steppers on other rows
     * are closed.
     */
    override fun onIncrClick(counterStepperView: CountStepper) {
        (counterStepperView.tag as? OrderItemPresentation)?.also {
            callback?.onIncreaseCount(it)
            openedItemId = it.id
            hideAllAnotherSteppers()
        }
    }

    override fun onDecrClick(counterStepperView: CountStepper) {
        (counterStepperView.tag as? OrderItemPresentation)?.also {
            callback?.onDecreaseCount(it)
            openedItemId = it.id
            hideAllAnotherSteppers()
        }
    }

    override fun onStepperOpen(counterStepperView: CountStepper) {
        (counterStepperView.tag as? OrderItemPresentation)?.apply {
            openedItemId = this.id
            hideAllAnotherSteppers()
        }
    }

    /**
     * The id is cleared only if it still belongs to this stepper. That way a late close from one
     * row cannot wipe the id that another row has just claimed.
     */
    override fun onStepperClose(counterStepperView: CountStepper) {
        (counterStepperView.tag as? OrderItemPresentation)?.apply {
            if (openedItemId == this.id) {
                openedItemId = ""
            }
        }
    }

    /**
     * The adapter can be attached to several RecyclerViews at once. The stepper and swipe sweeps
     * above visit each one in this list.
     */
    private val attachedRecyclersList = mutableListOf<RecyclerView>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclersList.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedRecyclersList.remove(recyclerView)
    }

    /**
     * Combines the product and order-item callbacks into the single listener type that this
     * adapter and its nested recommendations adapter use.
     */
    interface Callback : ProductsCallback, OrderItemCallback
}
