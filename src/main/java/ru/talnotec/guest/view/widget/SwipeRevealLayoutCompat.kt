/*
 * Swipe-to-reveal row that claims the rest of a gesture from its ancestors as soon as a drag
 * starts.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.util.AttributeSet
import com.chauthai.swipereveallayout.SwipeRevealLayout

/**
 * SwipeRevealLayout for rows of a vertical list: once a horizontal drag has started, the list may
 * no longer take the gesture over as a scroll.
 */
class SwipeRevealLayoutCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwipeRevealLayout(context, attrs, defStyleAttr) {

    override fun onDragStarted() {
        // A null parent means a detached view, so nothing is requested.
        parent?.requestDisallowInterceptTouchEvent(true)
    }
}
