// Stand-in for discrete-scrollview's DiscreteScrollView (com.yarolegovich.discretescrollview, not
// served by any registry): a horizontal RecyclerView that snaps one item to the centre and tells
// which item that is.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * This stub has no item transformer and no item-changed listeners, which the library's view
 * offers, and it always scrolls horizontally.
 */
class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val snapHelper = PagerSnapHelper()
    private var requestedItem = 0

    /**
     * Adapter position of the item snapped to the centre; before the first layout, the position
     * last scrolled to.
     */
    val currentItem: Int
        get() {
            val manager = layoutManager ?: return requestedItem
            val snapView = snapHelper.findSnapView(manager) ?: return requestedItem
            val position = getChildAdapterPosition(snapView)
            return if (position == NO_POSITION) requestedItem else position
        }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
    }

    override fun scrollToPosition(position: Int) {
        requestedItem = position
        super.scrollToPosition(position)
    }

    override fun smoothScrollToPosition(position: Int) {
        requestedItem = position
        super.smoothScrollToPosition(position)
    }
}
