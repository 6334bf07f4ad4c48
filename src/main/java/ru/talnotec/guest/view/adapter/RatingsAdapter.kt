/*
 * Lets the user rate items in a list. Each row's RatingBar carries its Rating in its tag, and the
 * adapter itself is the one change listener for all bars, writing user changes back into that
 * Rating.
 */
package ru.talnotec.guest.view.adapter

import android.widget.RatingBar
import java.math.BigDecimal
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ItemRatingBinding
import ru.talnotec.guest.presentation.model.Rating
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class RatingsAdapter :
    CollectionBindingAdapter<Rating, ItemRatingBinding>(R.layout.item_rating),
    RatingBar.OnRatingBarChangeListener {

    override fun updateBinding(binding: ItemRatingBinding, item: Rating, position: Int) {
        binding.rating = item
        // This is set before the listener is attached, so stale listeners never see it.
        binding.ratingBar.rating = item.rating.toFloat()
        // The tag lets the single shared listener find which Rating a bar belongs to.
        binding.ratingBar.tag = item
        binding.ratingBar.onRatingBarChangeListener = this
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Only changes made by the user are written back, so programmatic updates never change the
        // model. A rating of 3.5f becomes BigDecimal 3.5.
        if (fromUser) {
            (ratingBar.tag as Rating).rating = BigDecimal(rating.toDouble())
        }
    }
}
