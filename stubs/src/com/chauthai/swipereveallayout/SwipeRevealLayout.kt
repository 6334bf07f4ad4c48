// Stand-in for swipe-reveal-layout's SwipeRevealLayout (com.chauthai.swipereveallayout, not served
// by any registry): a layout of two children, the first the secondary view lying at the right
// edge, the second the main view on top of it. Dragging the main view to the left, or open(),
// reveals the secondary view; dragging back, or close(), covers it again.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * XML attributes are not read in this stub, so the secondary view always sits at the right edge
 * and is revealed by dragging left; the library takes the edge and the reveal mode from its
 * dragEdge and mode attributes.
 */
open class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout?)

        fun onOpened(view: SwipeRevealLayout?)

        fun onSlide(view: SwipeRevealLayout?, slideOffset: Float)
    }

    open class SimpleSwipeListener : SwipeListener {
        override fun onClosed(view: SwipeRevealLayout?) {}

        override fun onOpened(view: SwipeRevealLayout?) {}

        override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {}
    }

    private var swipeListener: SwipeListener? = null
    private var lockDrag = false
    private var isOpened = false
    private var lastReportedLeft = 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())

    internal var dragStateChangeListener: ((opened: Boolean) -> Unit)? = null

    private val mainView: View?
        get() = if (childCount > 1) getChildAt(1) else null

    private val secondaryView: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val openLeft: Int
        get() = paddingLeft - (secondaryView?.measuredWidth ?: 0)

    private val closedLeft: Int
        get() = paddingLeft

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    fun open(animation: Boolean) {
        moveMainTo(openLeft, animation)
        setOpenedState(true)
    }

    fun close(animation: Boolean) {
        moveMainTo(closedLeft, animation)
        setOpenedState(false)
    }

    /**
     * In this stub the listeners are told at once, even while an animated move is still running;
     * the library reports opening and closing only when its drag helper comes to rest.
     */
    private fun setOpenedState(opened: Boolean) {
        if (isOpened == opened) return
        isOpened = opened
        dragStateChangeListener?.invoke(opened)
        if (opened) swipeListener?.onOpened(this) else swipeListener?.onClosed(this)
    }

    private fun moveMainTo(left: Int, animation: Boolean) {
        val main = mainView ?: return
        if (animation && isLaidOut) {
            if (dragHelper.smoothSlideViewTo(main, left, main.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            dragHelper.abort()
            main.offsetLeftAndRight(left - main.left)
            // Only drags and animated moves are reported as slides.
            lastReportedLeft = main.left
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            maxWidth = max(maxWidth, child.measuredWidth)
            maxHeight = max(maxHeight, child.measuredHeight)
        }
        val width = resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(maxHeight + paddingTop + paddingBottom, heightMeasureSpec)
        // A child asking for match_parent is measured again to the final size.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams
            val childWidthSpec = if (params.width == LayoutParams.MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
            } else {
                getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, params.width)
            }
            val childHeightSpec = if (params.height == LayoutParams.MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
            } else {
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, params.height)
            }
            child.measure(childWidthSpec, childHeightSpec)
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        secondaryView?.let {
            it.layout(right - it.measuredWidth, paddingTop, right, paddingTop + it.measuredHeight)
        }
        mainView?.let {
            val left = if (isOpened) openLeft else closedLeft
            it.layout(left, paddingTop, left + it.measuredWidth, paddingTop + it.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (lockDrag) return super.onInterceptTouchEvent(ev)
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    protected open fun onDragStarted() {}

    private fun reportSlide(left: Int) {
        if (left == lastReportedLeft) return
        lastReportedLeft = left
        val range = closedLeft - openLeft
        val offset = if (range > 0) (closedLeft - left).toFloat() / range else 0f
        swipeListener?.onSlide(this, offset)
    }

    private inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            !lockDrag && child == mainView

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            onDragStarted()
        }

        override fun getViewHorizontalDragRange(child: View): Int = closedLeft - openLeft

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            min(closedLeft, max(openLeft, left))

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            reportSlide(left)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val minFlingVelocity = dragHelper.minVelocity
            val open = when {
                abs(xvel) > minFlingVelocity -> xvel < 0
                // Without a fling the nearer end wins.
                else -> releasedChild.left < (openLeft + closedLeft) / 2
            }
            if (open) open(true) else close(true)
        }
    }
}
