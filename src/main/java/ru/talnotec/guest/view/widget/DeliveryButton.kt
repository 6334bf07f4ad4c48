/*
 * A selectable row button with an icon and a label. Selecting it swaps the rounded background
 * drawable and recolors both the label and the icon tint. The constructor reads the text, the icon
 * and the starting state from XML attributes and then applies that state through updateSelected.
 * setText changes the label later without touching the selection styling.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.talnotec.guest.R

class DeliveryButton : LinearLayout {

    private var textButton: String
    private var icon: Drawable

    private val textView: TextView
    private val iconView: ImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.DeliveryButton)
        textButton = ta.getString(R.styleable.DeliveryButton_buttonText).orEmpty()
        // Without the attribute the icon falls back to ic_delivery; the !! throws if that drawable
        // can't be loaded.
        icon = ta.getDrawable(R.styleable.DeliveryButton_buttonIcon) ?: ContextCompat.getDrawable(context, R.drawable.ic_delivery)!!
        // Only the view's flag is set here; the look is applied after inflate, once the children
        // exist.
        isSelected = ta.getBoolean(R.styleable.DeliveryButton_initSelected, false)
        ta.recycle()

        inflate(context, R.layout.view_delivery_button, this)
        textView = findViewById(R.id.button_text)
        iconView = findViewById(R.id.button_icon)

        textView.text = textButton
        iconView.setImageDrawable(icon)

        updateSelected(isSelected)
    }

    /**
     * Selected gives the primary rounded background, with text and icon both in the primary color.
     * Unselected gives the gray background, the default text color and the hint color for the
     * icon. The first if expression sets the background as a side effect while it picks the text
     * color.
     */
    fun updateSelected(selected: Boolean) {
        this.isSelected = selected

        val textColor = if (selected) {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_rounded_primary_corners, context.theme)
            ResourcesCompat.getColor(resources, R.color.primary, context.theme)
        } else {
            background = ResourcesCompat.getDrawable(resources, R.drawable.bg_rounded_gray_corners, context.theme)
            ResourcesCompat.getColor(resources, R.color.text_default_color, context.theme)
        }
        val iconTextColor = if (selected) {
            ResourcesCompat.getColor(resources, R.color.primary, context.theme)
        } else {
            ResourcesCompat.getColor(resources, R.color.text_hint_color, context.theme)
        }

        textView.setTextColor(textColor)
        // SRC_IN keeps only the icon's alpha shape and fills it with the tint, so the drawable's
        // own colors never show.
        iconView.setColorFilter(iconTextColor, PorterDuff.Mode.SRC_IN)
    }

    fun setText(text: String) {
        textButton = text
        textView.text = textButton
    }
}
