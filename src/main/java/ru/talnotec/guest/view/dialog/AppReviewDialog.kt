/*
 * Alert dialog that shows an AppReview through data binding and reports OK or Cancel to the
 * callback found by getCallback. The review comes from arguments, falling back to an empty
 * AppReview, and is kept in a property backed by the base class's savable bundle. The review
 * details group is shown only for ratings below the review's positive threshold.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.DAppReviewBinding
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.util.setVisible

class AppReviewDialog : BaseDialogFragment() {

    companion object {

        private const val ARG_APP_REVIEW = "arg_app_review"

        fun newInstance(appReview: AppReview): AppReviewDialog {
            val instance = AppReviewDialog()
            // arguments is not null here because the base class sets an empty Bundle when the
            // fragment is constructed.
            instance.arguments?.putParcelable(ARG_APP_REVIEW, appReview)
            return instance
        }
    }

    interface Callback {
        fun onConfirm(dialog: AppReviewDialog, appReview: AppReview)
        fun onCancel(dialog: AppReviewDialog)
    }

    private var review: AppReview by instanceState(AppReview())

    override fun onCreate(savedInstanceState: Bundle?) {
        review = arguments?.getParcelable(ARG_APP_REVIEW) ?: AppReview()
        // should be called after instance state initialization
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DAppReviewBinding.inflate(requireActivity().layoutInflater, null, false)
        binding.appReview = review
        // Each change is written straight into review; with minPositiveRating 4, for example, a
        // rating of 3 shows the details group and 4 hides it.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            review.rating = rating
            binding.reviewDetailsGroup.setVisible(rating < review.minPositiveRating)
        }

        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.info_app_review)
            .setView(binding.root)
            .setPositiveButton(R.string.title_dialog_button_ok, null)
            .setNeutralButton(R.string.title_dialog_button_cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Buttons exist only after super.onStart has shown the dialog. Replacing their listeners
        // bypasses the builder's auto-dismiss, so the dialog stays open until a callback closes
        // it, and a click does nothing when no callback is found.
        getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            getCallback(Callback::class.java)?.onConfirm(this, review)
        }
        getButton(AlertDialog.BUTTON_NEUTRAL)?.setOnClickListener {
            getCallback(Callback::class.java)?.onCancel(this)
        }
    }
}
