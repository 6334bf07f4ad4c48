/*
 * Shows one product's details and hands every user action to the injected presenter, which answers
 * through the ProductView methods. The product id comes from the extra that the companion's
 * showProduct puts on the launching intent. onCreate wires the rating bar, estimate and back
 * controls. showProduct then refreshes the binding, the info line, the tags and the buttons on
 * each call. Rating opens a bottom sheet whose onConfirm passes the review back to the presenter,
 * and an empty-account dialog can lead on to profile creation.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.ProductTagItem
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.databinding.ActProductBinding
import ru.talnotec.guest.databinding.ViewSelectableTagBinding
import ru.talnotec.guest.presentation.ProductPresenter
import ru.talnotec.guest.presentation.model.Product
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.ProductView
import ru.talnotec.guest.view.adapter.DEFAULT_COUNT_FORMAT
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.RateBottomSheetDialogFragment
import ru.talnotec.util.grayscale
import ru.talnotec.util.isZero
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class ProductActivity : PresenterActivity<ProductPresenter, ProductView>(), ProductView,
        RateBottomSheetDialogFragment.Callback, InfoDialog.Callback {

    private lateinit var binding: ActProductBinding

    @Inject
    override lateinit var presenter: ProductPresenter

    override val presenterView: ProductView = this

    /**
     * A missing extra yields 0.
     */
    override fun productId(): Long = intent.getLongExtra(PRODUCT_ID_ARG, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit presenter that every listener set below calls.
        appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.act_product)
        // Returning true consumes every touch, so the bar never changes its own rating; only a
        // finished touch (ACTION_UP) starts the review flow.
        binding.ratingBar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                presenter.onReviewProduct()
            }
            true
        }
        binding.estimate.singleClick { presenter.onReviewProduct() }
        binding.backButton.singleClick {
            onBackPressed()
        }
    }

    override fun showProduct(product: Product) {
        binding.addToOrder.setVisible(product.isAddAllowed)
        // Rebind only when something other than count and favorite state has changed
        val source = binding.product?.copy()?.apply {
            count = product.count
            isFavorite = product.isFavorite
        }
        if (source != product) {
            binding.product = product
        }
        // This reads the bound product, which may be the older object; it can only differ in count
        // and favorite, so isAddAllowed matches. When no product is bound, no grayscale is
        // applied.
        binding.productImage.grayscale(!(binding.product?.isAddAllowed ?: true))
        // A zero count becomes null, which leaves the availability text empty.
        val count = product.count.run { if (isZero()) null else this }
        val available = if (count != null) "${DEFAULT_COUNT_FORMAT.format(product.count)} ${product.unit}" else ""
        // A weight that is blank or exactly "0" is not shown.
        val dopInfo = if (product.weight.isBlank() || product.weight == "0")
            ""
        else
            "${product.weight} ${getString(R.string.weight_gr)}"
        // When both parts are present they are joined as "available * weight"; otherwise whichever
        // one is non-blank is used, or an empty string.
        val text = when {
            available.isNotBlank() && dopInfo.isNotBlank() -> "$available * $dopInfo"
            dopInfo.isNotBlank() -> dopInfo
            else -> available
        }
        binding.dopInfo = text
        binding.ratingBar.rating = product.rating.toFloat()
        setTags(binding.tags, product.tags)
        binding.favoriteButton.setImageResource(if (product.isFavorite) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
        // Listeners are replaced on every call, so addToOrder always submits the latest product.
        binding.favoriteButton.singleClick { presenter.onClickFavorites() }
        binding.addToOrder.singleClick { presenter.onOrderProduct(product) }
    }

    /**
     * Rebuilds the tag views from scratch each time and hides the layout when the list is empty.
     */
    private fun setTags(layout: ViewGroup, tags: List<ProductTag>) {
        val inflater = LayoutInflater.from(layout.context)
        layout.removeAllViews()
        if (tags.isEmpty()) {
            layout.setVisible(false)
        } else {
            tags.forEach { tag -> addTagWidget(inflater, layout, tag.name, tag.icon, tag.color) }
            layout.setVisible(true)
        }
    }

    private fun addTagWidget(inflater: LayoutInflater, layout: ViewGroup, title: String, icon: String, color: String) {
        val binding = ViewSelectableTagBinding.inflate(inflater, layout, false)
        binding.item = ProductTagItem(0, icon, title, false, color)
        layout.addView(binding.root)
    }

    override fun showReview(review: Review) {
        RateBottomSheetDialogFragment.newInstance(review)
                .show(supportFragmentManager, "RateBottomSheetDialogFragment")
    }

    override fun onConfirm(review: Review) {
        presenter.onReviewConfirmed(review)
    }

    override fun showInfoAboutEmptyAccount(descriptionResId: Int) {
        // The positive button fills in the account; the neutral one cancels.
        showDialog(InfoDialog.newInstance(REQUEST_FILL_IN_ACCOUNT,
                null,
                R.string.title_account,
                descriptionResId = descriptionResId,
                buttonIds = intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL),
                buttonNamesIds = intArrayOf(R.string.action_fill_in, R.string.title_dialog_button_cancel)))
    }

    override fun onClickButton(dialog: InfoDialog, requestCode: Int, buttonId: Int) {
        dialog.dismiss()
        // Only the positive button acts, and only for REQUEST_FILL_IN_ACCOUNT; every other case
        // just dismisses the dialog.
        if (buttonId == DialogInterface.BUTTON_POSITIVE)
            when (requestCode) {
                REQUEST_FILL_IN_ACCOUNT -> presenter.onRequestFillInAccount()
            }
    }

    override fun onCancel(dialog: InfoDialog, requestCode: Int) {
        dialog.dismiss()
    }

    override fun requestFillInAccount() {
        startActivity(FragmentContainerActivity.openCreateProfile(this))
    }

    override fun showItemEditor(productId: Long) = withThrottle {
        startActivity(ItemEditorActivity.addProduct(this, productId))
    }

    override fun ratingSended(review: Review) {

    }

    companion object {

        const val PRODUCT_ID_ARG = "PRODUCT_ID_ARG"

        private const val REQUEST_FILL_IN_ACCOUNT = 1

        /**
         * The intent carries productId under PRODUCT_ID_ARG, which productId() reads back.
         */
        fun showProduct(context: Context, productId: Long): Intent {
            return Intent(context, ProductActivity::class.java)
                    .putExtra(PRODUCT_ID_ARG, productId)
        }
    }
}
