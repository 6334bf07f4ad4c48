/*
 * Lets the user rate an item in a bottom sheet. The sheet shows the title, and each rating change
 * updates the stored review and enables Send. Send builds a new review from the rating and the
 * typed comment, hands it to a callback and closes the sheet. The review arrives as a Parcelable
 * argument.
 */
package ru.talnotec.guest.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import ru.talnotec.guest.databinding.DBottomSheetRateBinding
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.util.singleClick

class RateBottomSheetDialogFragment: BottomSheetDialogFragment(), RatingBar.OnRatingBarChangeListener {

    /**
     * Looked up on the parent fragment first, then on the host activity; if neither implements it,
     * Send only dismisses the sheet.
     */
    interface Callback {
        fun onConfirm(review: Review)
    }

    lateinit var binding: DBottomSheetRateBinding

    private lateinit var review: Review

    companion object {
        private const val ARG_REVIEW = "review"
        fun newInstance(review: Review): RateBottomSheetDialogFragment {
            return RateBottomSheetDialogFragment().also {
                it.arguments = (it.arguments ?: Bundle()).apply {
                    putParcelable(ARG_REVIEW, review)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields an empty Review instead of a crash.
        review = arguments?.getParcelable(ARG_REVIEW) ?: Review()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DBottomSheetRateBinding.inflate(requireActivity().layoutInflater, null, false).apply {
            productName.text = this@RateBottomSheetDialogFragment.review.title
            ratingBar.setOnRatingBarChangeListener(this@RateBottomSheetDialogFragment)
            review = this@RateBottomSheetDialogFragment.review
            // Only value and comment go into the new review; other fields of the stored review are
            // not copied.
            sendButton.singleClick {
                ((parentFragment ?: activity) as? Callback)?.onConfirm(Review(
                    value = this@RateBottomSheetDialogFragment.review.value,
                    comment = comment.text.toString()
                ))
                dialog?.dismiss()
            }
        }
        return binding.root
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        binding.sendButton.isEnabled = true
        // A rating of 3.5 becomes BigDecimal 3.5. fromUser is not checked, so changes made from
        // code also update the value and enable Send.
        review.value = BigDecimal(rating.toDouble())
    }
}
