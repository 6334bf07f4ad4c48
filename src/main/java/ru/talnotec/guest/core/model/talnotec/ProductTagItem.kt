/*
 * Describes a product tag and turns its color string or, failing that, its title into an Android
 * color int.
 */
package ru.talnotec.guest.core.model.talnotec

import android.graphics.Color
import androidx.annotation.ColorInt

data class ProductTagItem(
        var id: Long,
        var imageUrl: String = "",
        var title: String = "",
        var isActivated: Boolean = false,
        var color: String = "", // цвет в формате #00FF00
) {
    /**
     * A non-blank color string wins; otherwise the lowercased title picks a fixed color, and any
     * unknown title falls back to the same value used for "блюдо дня".
     */
    val tagColor: Int
        @ColorInt
        get() =
            when {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed non-blank color fails here rather than falling back to the title.
                this.color.isNotBlank() -> Color.parseColor(color)
                else ->
                    when (this.title.lowercase()) {
                        "акция" -> Color.parseColor("#F01616")
                        "вегетарианское" -> Color.parseColor("#82DB0C")
                        "диетическое" -> Color.parseColor("#03BE9C")
                        "мясное" -> Color.parseColor("#B50000")
                        "новинка" -> Color.parseColor("#FFA000")
                        "от шефа" -> Color.parseColor("#1976D2")
                        "от шефповара" -> Color.parseColor("#1976D2")
                        "острое" -> Color.parseColor("#F01616")
                        "рыбное" -> Color.parseColor("#1976D2")
                        "блюдо дня" -> Color.parseColor("#990099")
                        else -> Color.parseColor("#990099")
                    }
            }
}
