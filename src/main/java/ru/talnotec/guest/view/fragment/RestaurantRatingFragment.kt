/*
 * Screen where the guest fills in a review with ratings and a comment, and may attach photos.
 * Arguments built by getBundle seed the presenter's review and attached URIs, but only on first
 * creation. The layout then shows the review's title, its ratings list and the images. Photos are
 * picked through the FishBun album, whose result replaces the presenter's URI list, and deletions
 * filter that list; after each change the image adapter is refilled or trimmed to match. The
 * floating button hides the keyboard and hands confirmation to the presenter, and showRateSuccess
 * switches from the first scene to the success scene.
 */
package ru.talnotec.guest.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.FRestaurantRatingBinding
import ru.talnotec.guest.presentation.RestaurantRatingPresenter
import ru.talnotec.guest.presentation.model.AttachItem
import ru.talnotec.guest.presentation.model.Rating
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.RestaurantRatingView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.adapter.AttachedImagesAdapter
import ru.talnotec.guest.view.adapter.RatingsAdapter
import ru.talnotec.util.hideSoftKeyboard
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class RestaurantRatingFragment :
    PresenterFragment<RestaurantRatingPresenter, RestaurantRatingView>(),
    RestaurantRatingView,
    AttachedImagesAdapter.Callback {

    @Inject
    override lateinit var presenter: RestaurantRatingPresenter

    override val presentationView: RestaurantRatingView
        get() = this

    private lateinit var binding: FRestaurantRatingBinding

    private val imagesAdapter = AttachedImagesAdapter().apply { callback = this@RestaurantRatingFragment }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so presenter is set before any lifecycle code
        // reads it.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are not applied again after recreation, so whatever the presenter already
        // holds is kept.
        if (savedInstanceState == null) {
            val review = arguments?.getParcelable<Review>(ARG_REVIEW) ?: Review()
            presenter.review = review
            presenter.attachUris = arguments?.getParcelableArrayList<Uri>(ARG_ATTACHED_FILES) ?: emptyList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = FRestaurantRatingBinding.inflate(inflater, container, false)
        (activity as FragmentContainerActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        // A nonzero titleResId takes priority over the plain title, and 0 is treated as no
        // resource.
        if (presenter.review.titleResId != 0) {
            binding.toolbar.title = resources.getString(presenter.review.titleResId)
        } else {
            binding.toolbar.title = presenter.review.title
        }
        binding.review = presenter.review
        val ratingsAdapter = RatingsAdapter()
        ratingsAdapter.updateItems(presenter.review.ratings)
        binding.ratings.adapter = ratingsAdapter
        binding.ratings.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        updateImages()
        binding.images.adapter = imagesAdapter

        // Attaching is off by default. When it is off, connectImages keeps the visibility the
        // layout gives it and gets no click handler.
        val isAttachEnabled = arguments?.getBoolean(ARG_ATTACH_ENABLED) ?: false
        if (isAttachEnabled) {
            binding.connectImages.setVisible(true)
            binding.connectImages.singleClick {
                attachImages()
            }
        }

        binding.fab.singleClick {
            requireActivity().hideSoftKeyboard(binding.comment)
            presenter.onReviewConfirmed()
        }

        return binding.root
    }

    private fun attachImages() {
        // Preselects the current URIs so the picker reopens with them. It allows 1 to 5 images and
        // uses album span counts of 2 and 3.
        FishBun.with(this)
            .setImageAdapter(GlideAdapter())
            .setSelectedImages(ArrayList(presenter.attachUris))
            .setMaxCount(5)
            .setMinCount(1)
            .setAlbumSpanCount(2, 3)
            .startAlbum()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing result leaves the current attachments unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // The picked list replaces the earlier attachments rather than adding to them. Because the
        // picker was preselected, it normally includes the kept ones: for example, with 3
        // attached, deselecting 1 and picking 2 new gives 4.
        val pickedImages = data.getParcelableArrayListExtra<Uri>("intent_path") ?: emptyList()
        presenter.attachUris = pickedImages
        updateImages()
    }

    override fun onDelete(item: AttachItem) {
        // Matches on the string form, because updateImages built each AttachItem from
        // it.toString(). Every URI whose text equals imageUrl is removed.
        presenter.attachUris = presenter.attachUris.filterNot { it.toString() == item.imageUrl }
        imagesAdapter.removeItem(item)
    }

    private fun updateImages() {
        // Rebuilds the whole adapter list from presenter.attachUris, so the adapter mirrors the
        // presenter's current list.
        val images = presenter.attachUris.map { AttachItem(it.toString()) }
        imagesAdapter.updateItems(images)
    }

    override fun showRateSuccess() {
        binding.firstScene.setVisible(false)
        binding.successScene.setVisible(true)
    }

    companion object {
        // Extras
        private const val ARG_REVIEW = "review"
        private const val ARG_ATTACHED_FILES = "files"
        private const val ARG_ATTACH_ENABLED = "attachEnabled"

        /**
         * The defaults give an order review with kitchen and service ratings, no files, and
         * attaching turned off.
         */
        fun getBundle(
            review: Review = buildOrderReview(),
            attachedFiles: List<Uri> = emptyList(),
            isAttachEnabled: Boolean = false,
        ): Bundle {
            return Bundle().apply {
                putParcelable(ARG_REVIEW, review)
                // Copied into an ArrayList because putParcelableArrayList accepts only an
                // ArrayList.
                putParcelableArrayList(ARG_ATTACHED_FILES, ArrayList<Uri>(attachedFiles))
                putBoolean(ARG_ATTACH_ENABLED, isAttachEnabled)
            }
        }

        fun newInstance(bundle: Bundle): RestaurantRatingFragment {
            return RestaurantRatingFragment().apply {
                arguments = bundle
            }
        }

        private fun buildOrderReview(): Review {
            return Review(
                ratings = listOf(
                    Rating(
                        name = R.string.title_rating_kitchen,
                    ),
                    Rating(
                        name = R.string.title_rating_service,
                    ),
                ),
                titleResId = R.string.title_restaurant_review,
            )
        }
    }
}
