/*
 * A selectable card tile that shows a label with an icon above it. Its text color, icon, card
 * background and elevation follow its selected state. The constructor reads the label, both icons
 * and the starting state from XML attributes, inflates the layout and then applies that state
 * through updateSelected. Callers use the same method to switch the state later.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import ru.talnotec.guest.R

class BonusesUsageSelector : FrameLayout {

    /**
     * Label from the text attribute; a missing attribute becomes an empty string.
     */
    private val text: String
    /**
     * The icon for each state is drawn above the label, and both attributes are required:
     * inflating without either one throws RuntimeException.
     */
    private val selectedIcon: Drawable
    private val unselectedIcon: Drawable

    private val cardView: CardView
    private val textView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.BonusesUsageSelector)
        text = ta.getString(R.styleable.BonusesUsageSelector_text).orEmpty()
        selectedIcon = ta.getDrawable(R.styleable.BonusesUsageSelector_selectedIcon) ?: throw RuntimeException("BonusesUsageSelector selected icon missed")
        unselectedIcon = ta.getDrawable(R.styleable.BonusesUsageSelector_unselectedIcon) ?: throw RuntimeException("BonusesUsageSelector unselected icon missed")
        // Only the view's own selected flag can be set here, because the child views don't exist
        // until inflate runs; updateSelected at the end of the constructor applies the matching
        // look.
        isSelected = ta.getBoolean(R.styleable.BonusesUsageSelector_initSelected, false)
        ta.recycle()

        inflate(context, R.layout.view_bonuses_usage_selector, this)
        cardView = findViewById(R.id.container)
        textView = findViewById(R.id.text_view)
        textView.text = text

        updateSelected(isSelected)
    }

    /**
     * Sets the View selected flag and restyles the children. Selected gives white text,
     * selectedIcon, a primary card background and elevation 2; unselected gives gray text,
     * unselectedIcon, the profile background and a flat card. Each color is resolved against the
     * current theme.
     */
    fun updateSelected(selected: Boolean) {
        this.isSelected = selected
        if (selected) {
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.md_white_1000, context.theme))
            textView.setCompoundDrawablesWithIntrinsicBounds(null, selectedIcon, null, null)
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, context.theme))
            cardView.cardElevation = 2f
        } else {
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.cards_gray_text, context.theme))
            textView.setCompoundDrawablesWithIntrinsicBounds(null, unselectedIcon, null, null)
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.profile_data_background, context.theme))
            cardView.cardElevation = 0f
        }
    }
}
