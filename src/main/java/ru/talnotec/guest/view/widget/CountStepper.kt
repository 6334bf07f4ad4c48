/*
 * A quantity display with decrement and increment buttons that stay hidden until a tap on the
 * container opens the stepper. Button clicks don't change the count; they are passed to Callback,
 * and the shown value changes only through setCount. The disabled flag blocks opening, and the two
 * per-direction flags decide which buttons appear when the stepper opens. The enable and disable
 * methods change a button's visibility right away only while the stepper is open. Otherwise they
 * just store the flag for the next openStepper.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.talnotec.guest.R

class CountStepper : FrameLayout {

    /**
     * Parsed from the count attribute as a string, defaulting to "0"; a non-numeric string makes
     * BigDecimal throw NumberFormatException.
     */
    private var count: BigDecimal
    private val countText: TextView
    private val decrButton: ImageView
    private val incrButton: ImageView
    private val bgStepper: ImageView

    private var disabled = false // весь степпер заблокирован

    private var decrementDisabled = false // кнока убавления заблокирована

    private var incrementDisabled = false // кнока добавления заблокирована

    /**
     * True between openStepper and closeStepper; only this class can change it.
     */
    var isOpened = false
        private set

    var callback: Callback? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountStepper)
        count = BigDecimal(ta.getString(R.styleable.CountStepper_count) ?: "0")
        ta.recycle()

        inflate(context, R.layout.view_count_stepper, this)
        countText = findViewById(R.id.count)
        decrButton = findViewById(R.id.decreaseCount)
        incrButton = findViewById(R.id.increaseCount)
        bgStepper = findViewById(R.id.stepperBackground)

        // toPlainString avoids exponent notation, so a value such as 1E+1 shows as "10".
        countText.text = count.toPlainString()
        // A tap on the container only opens the stepper; tapping again while it is open does
        // nothing, and closing is left to callers.
        findViewById<ConstraintLayout>(R.id.stepperContainer).setOnClickListener {
            if (!isOpened) {
                openStepper()
            }
        }

        // The buttons only report the click; the owner decides the new value and applies it with
        // setCount.
        incrButton.setOnClickListener { callback?.onIncrClick(this) }
        decrButton.setOnClickListener { callback?.onDecrClick(this) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // keep the parent from taking over gestures that start on the stepper
        when (ev.action.and(MotionEvent.ACTION_MASK)) {
            // Masking drops the pointer-index bits, so only the first touch of a gesture sends the
            // request to the parent.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * True while either button is VISIBLE. A disabled direction is INVISIBLE, not GONE, so an open
     * stepper with one live button still counts as visible; after closeStepper both buttons are
     * GONE and this is false.
     */
    val isVisible get() = decrButton.visibility == View.VISIBLE || incrButton.visibility == View.VISIBLE

    /**
     * Does nothing when the stepper is disabled or both directions are disabled; then it stays
     * closed and onStepperOpen is not sent. Example: with only decrementDisabled set, the
     * decrement button becomes INVISIBLE, so it keeps its space, and the increment button becomes
     * VISIBLE.
     */
    fun openStepper() {
        if (disabled) return
        if (!decrementDisabled || !incrementDisabled) {
            decrButton.visibility = if (decrementDisabled) INVISIBLE else VISIBLE
            incrButton.visibility = if (incrementDisabled) INVISIBLE else VISIBLE
            isOpened = true
            callback?.onStepperOpen(this)
        }
    }

    /**
     * Hides both buttons and sends onStepperClose on every call, even when the stepper is already
     * closed.
     */
    fun closeStepper() {
        decrButton.visibility = GONE
        incrButton.visibility = GONE
        isOpened = false
        callback?.onStepperClose(this)
    }

    /**
     * Blocks future opens and closes the stepper now; enableActions only lifts the block and does
     * not reopen it.
     */
    fun disableActions() {
        disabled = true
        closeStepper()
    }


    fun enableActions() {
        disabled = false
    }


    /**
     * When closed, only the flag changes, and openStepper applies it later.
     */
    fun enableIncr() {
        if (isOpened) incrButton.visibility = View.VISIBLE
        incrementDisabled = false
    }

    fun disableIncr() {
        if (isOpened) incrButton.visibility = INVISIBLE
        incrementDisabled = true
    }

    fun setCount(count: BigDecimal) {
        this.count = count
        countText.text = count.toPlainString()
    }

    fun enableDecr() {
        if (isOpened) decrButton.visibility = View.VISIBLE
        decrementDisabled = false
    }

    fun disableDecr() {
        if (isOpened) decrButton.visibility = INVISIBLE
        decrementDisabled = true
    }

    /**
     * Disables the background image and closes the stepper but leaves the disabled flag unchanged,
     * so a later tap on the container can open it again.
     */
    fun disableStepper() {
        bgStepper.isEnabled = false
        closeStepper()
    }

    fun enableStepper() {
        bgStepper.isEnabled = true
    }

    /**
     * Each method gets the stepper itself, so one callback can serve several steppers.
     */
    interface Callback {

        fun onIncrClick(stepper: CountStepper)

        fun onDecrClick(stepper: CountStepper)

        fun onStepperOpen(stepper: CountStepper)

        fun onStepperClose(stepper: CountStepper)

    }
}
