/*
 * Puts the same space around every item on each of its four sides; a side left null uses
 * itemOffset. The secondary constructor turns dimension resources into pixels and uses
 * itemOffsetId for any side that was not given, so every side ends up non-null.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration(
        private val itemOffset: Int,
        private val left: Int? = null,
        private val top: Int? = null,
        private val right: Int? = null,
        private val bottom: Int? = null
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, itemOffsetId: Int,
                @DimenRes left: Int? = null,
                @DimenRes top: Int? = null,
                @DimenRes right: Int? = null,
                @DimenRes bottom: Int? = null) :
            this(context.resources.getDimensionPixelSize(itemOffsetId),
                    context.resources.getDimensionPixelSize(left ?: itemOffsetId),
                    context.resources.getDimensionPixelSize(top ?: itemOffsetId),
                    context.resources.getDimensionPixelSize(right ?: itemOffsetId),
                    context.resources.getDimensionPixelSize(bottom ?: itemOffsetId)
            )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Example: itemOffset 8 and top 0 give a rect of 8, 0, 8, 8. Neighbouring items add their
        // offsets, so the gap between two stacked items is one item's bottom plus the next item's
        // top.
        outRect.set(left ?: itemOffset, top ?: itemOffset, right ?: itemOffset, bottom ?: itemOffset)
    }
}
