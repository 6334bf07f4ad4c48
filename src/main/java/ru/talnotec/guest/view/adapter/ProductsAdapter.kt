/*
 * Shows products and product groups in a RecyclerView, using data binding for most fields and
 * direct view changes for the order button and tags. updateItems puts groups before products. The
 * view type is the layout id, and onCreateViewHolder inflates that id directly. On bind, group
 * rows are stretched across every staggered-grid column, while product rows get their count, price
 * colour, grayscale image and tag chips set by hand before the pending bindings are executed.
 */
package ru.talnotec.guest.view.adapter

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayout
import ru.talnotec.guest.BR
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.ItemTagBinding
import ru.talnotec.guest.databinding.ViewSelectableTagBinding
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.util.grayscale
import ru.talnotec.util.isPositive

class ProductsAdapter : CollectionAdapter<ProductItem, BindingViewHolder<*>>() {

    override fun updateItems(newItems: List<ProductItem>) {
        // Sorting descending on a Boolean puts true first, so groups come before products. The
        // sort is stable, so each part keeps its incoming order.
        updateList(newItems.sortedByDescending { it.isGroup })
    }

    /**
     * Returns a layout resource id so that onCreateViewHolder can inflate it without a separate
     * lookup.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isGroup) {
            R.layout.item_product_group
        } else {
            R.layout.item_product
        }
    }

    var callback: ProductsCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)

        // data binding variable id of the product item
        holder.binding.setVariable(BR.product, item)

        val itemView = holder.itemView
        if (getItemViewType(position) == R.layout.item_product) {
            onBindProductItem(itemView, item)
        } else {
            // The cast assumes a StaggeredGridLayoutManager; any other layout manager makes it
            // throw. Full span puts the group header on its own row.
            val params = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.isFullSpan = true
        }
        // data binding variable id of the callback
        holder.binding.setVariable(BR.callback, callback)
        // Bindings run now rather than on the next frame, so a recycled row never shows the
        // previous item's data.
        holder.binding.executePendingBindings()
    }

    private fun onBindProductItem(itemView: View, item: ProductItem) {
        val orderContainer = itemView.findViewById<FrameLayout>(R.id.orderContainer)
        if (item.count.isPositive()) {
            showProductPositiveCount(itemView, orderContainer, item)
        } else {
            showProductZeroCount(itemView, orderContainer)
        }
        val imageView = itemView.findViewById<ImageView>(R.id.imageView)
        // The image is shown in grayscale when adding the product is not allowed.
        imageView.grayscale(!item.isAddAllowed)

        val searchTags = itemView.findViewById<FlexboxLayout>(R.id.searchTags)
        // Chips are rebuilt only when the count differs or a shown title is missing from the
        // item's tags. For example, shown "A","B" against tags A,C finds no "B" and rebuilds. A
        // change of order alone does not rebuild.
        var areTagsDifferent = searchTags.childCount != item.tags.size
        if (!areTagsDifferent) {
            for (i in 0 until searchTags.childCount) {
                val tv = searchTags.getChildAt(i).findViewById<TextView>(R.id.title)
                if (tv != null) {
                    val text = tv.text
                    if (text != null) {
                        areTagsDifferent = areTagsDifferent || item.tags.none { it.title == text }
                    }
                }
            }
        }
        if (areTagsDifferent) {
            searchTags.removeAllViews()
            item.tags.forEach { tag ->
                if (tag.imageUrl.isEmpty()) {
                    val childBinding = ViewSelectableTagBinding.inflate(
                        LayoutInflater.from(itemView.context),
                        searchTags,
                        true
                    )
                    childBinding.item = tag
                } else {
                    val childBinding = ItemTagBinding.inflate(
                        LayoutInflater.from(itemView.context),
                        searchTags,
                        true
                    )
                    childBinding.item = tag
                }
            }
        }
    }

    /**
     * Resets a row to the "add" state: a wrap-content button with the order icon, no count, and
     * the default price colour.
     */
    private fun showProductZeroCount(
        itemView: View,
        orderContainer: FrameLayout
    ) {
        val context = itemView.context
        orderContainer.setBackgroundResource(R.drawable.bg_product_button)
        orderContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the same params back asks the view to lay itself out again with the changed
        // width.
        orderContainer.layoutParams = orderContainer.layoutParams

        itemView.findViewById<AppCompatImageView>(R.id.order).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.count).visibility = View.GONE
        val priceView = itemView.findViewById<TextView>(R.id.price)
        priceView.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.text_default_color,
                context.theme
            )
        )
    }

    private fun showProductPositiveCount(
        itemView: View,
        orderContainer: FrameLayout,
        item: ProductItem
    ) {
        val context = itemView.context
        // Enabling CHANGING animates the button widening to full width instead of jumping.
        val layoutTransition = itemView.findViewById<ConstraintLayout>(R.id.constraint).layoutTransition
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);


        orderContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        orderContainer.layoutParams = orderContainer.layoutParams
        orderContainer.setBackgroundResource(R.color.primary)
        itemView.findViewById<AppCompatImageView>(R.id.order).visibility = View.GONE
        val countView = itemView.findViewById<TextView>(R.id.count)
        countView.visibility = View.VISIBLE
        countView.text = item.count.toString()
        // When adding is blocked, the price uses the disabled colour on the primary background
        // instead of white.
        val textColor =
            if (item.isAddAllowed) R.color.md_white_1000 else R.color.product_disabled_text_color
        val priceView = itemView.findViewById<TextView>(R.id.price)
        priceView.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                textColor,
                context.theme
            )
        )
    }

    /**
     * Looks the item up by equals and redraws only that row. An item not in the list is ignored.
     */
    fun updateItem(item: ProductItem) {
        val index = items.indexOf(item)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}
