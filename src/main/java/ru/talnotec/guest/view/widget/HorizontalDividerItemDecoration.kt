/*
 * Draws a divider drawable under each visible child, across the list's width inside its horizontal
 * padding. It also adds extra space above the first item and below the last one. The margins are
 * resolved from dimension resources once, when the decoration is built.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration(
    context: Context, @DrawableRes divider: Int,
    @DimenRes topPadding: Int = 0, @DimenRes bottomPadding: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Null when the drawable can't be loaded; onDrawOver then draws nothing.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, divider)
    /**
     * A resource ID of 0 or less means no margin and skips the resource lookup.
     */
    private val topItemMargin: Int =
        if (topPadding > 0) context.resources.getDimensionPixelSize(topPadding) else 0
    private val bottomItemMargin: Int =
        if (bottomPadding > 0) context.resources.getDimensionPixelSize(bottomPadding) else 0


    /**
     * Runs after the children are drawn, so the divider is painted on top of them. It starts at
     * the child's bottom plus its bottom margin and is as tall as the drawable's intrinsic height.
     * getItemOffsets reserves no room for it, so it covers whatever lies just below each child.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + (this.divider?.intrinsicHeight ?: 0)

            divider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider?.draw(c)
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // NO_POSITION, for example for a view being removed, leaves the rect as super set it.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition != RecyclerView.NO_POSITION) {
            // Example: with 5 items, position 0 gets the top margin and position 4 gets the bottom
            // margin; a single item gets both.
            outRect.set(
                0, (if (itemPosition == 0) topItemMargin else 0),
                0, (if (state.itemCount > 0 && itemPosition == state.itemCount - 1) bottomItemMargin else 0)
            )
        }
    }
}
