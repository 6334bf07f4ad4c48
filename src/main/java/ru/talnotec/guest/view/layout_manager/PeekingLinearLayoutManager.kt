/*
 * Lays out RecyclerView items in a line and sizes each item along the scroll axis to `ratio` times
 * the layout manager's padded width or height, so part of the next item stays visible. All three
 * layout-params factories pass the superclass result through scaledLayoutParams, so default,
 * converted and inflated params are all resized.
 */
package ru.talnotec.guest.view.layout_manager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager : LinearLayoutManager {
    /**
     * Fraction of the padded space given to each item, set once by either constructor. For
     * example, 0.8 on a list 1000px tall with no padding gives 800px items.
     */
    private var ratio: Float = 0.toFloat()

    @JvmOverloads
    constructor(ratio: Float, context: Context, orientation: Int = LinearLayoutManager.VERTICAL, reverseLayout: Boolean = false) : super(context, orientation, reverseLayout) {
        this.ratio = ratio
    }

    constructor(ratio: Float, context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.ratio = ratio
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(lp))
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(c, attrs))
    }

    // Sizes each item to a fraction of the available space along the scroll axis,
    // so that the following item peeks into view.
    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Only the scroll-axis dimension is overwritten. The cross-axis size stays as the
        // superclass produced it.
        when (orientation) {
            // toInt truncates, so 0.8 × 999 gives 799.
            VERTICAL -> layoutParams.height = (getVerticalSpace() * ratio).toInt()
            HORIZONTAL -> layoutParams.width = (getHorizontalSpace() * ratio).toInt()
        }
        return layoutParams
    }

    private fun getHorizontalSpace(): Int {
        return width - paddingStart - paddingEnd
    }

    private fun getVerticalSpace(): Int {
        return height - paddingTop - paddingBottom
    }
}
