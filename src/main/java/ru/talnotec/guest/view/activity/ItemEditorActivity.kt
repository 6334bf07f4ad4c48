/*
 * Runs the item editor screen in one of two modes: adding a product or changing the specificities
 * of an existing order item. The companion builders write the request kind and its data into the
 * intent. onCreate reads them back on first creation only and starts the presenter through
 * addProduct or setSpecifs. The presenter then calls showSpecificities to open a SpecifDialog,
 * whose confirm and cancel callbacks go back to the presenter. The presenter ends the screen
 * through doComplete or showCancellation, and both close it without an exit animation.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import androidx.core.content.res.ResourcesCompat
import java.math.BigDecimal
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.presentation.ItemEditorPresenter
import ru.talnotec.guest.presentation.ItemEditorPresenter.Operation.ADD_PRODUCT
import ru.talnotec.guest.presentation.ItemEditorPresenter.Operation.SET_SPECIFICITIES
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.view.ItemEditorView
import ru.talnotec.guest.view.dialog.SpecifDialog

class ItemEditorActivity : PresenterActivity<ItemEditorPresenter, ItemEditorView>(),
    ItemEditorView, SpecifDialog.Callback {

    @Inject
    override lateinit var presenter: ItemEditorPresenter

    override val presenterView: ItemEditorView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the lateinit presenter is set before any
        // inherited lifecycle code runs, including the bindView call in onStart.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        window?.apply {
            addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ResourcesCompat.getColor(
                resources,
                R.color.light_status_bar,
                theme
            )
        }

        // Runs only on first creation, so a recreated or restored activity does not send the start
        // request to the presenter again.
        if (savedInstanceState == null) {
            // The request kind comes back as a Serializable enum value; a missing or unknown value
            // matches no branch, and nothing is started.
            when (intent.getSerializableExtra(EXTRA_EDITOR_REQUEST)) {
                // A missing product id falls back to 0; addProduct always stores a count, which
                // defaults to BigDecimal.ZERO.
                ADD_PRODUCT -> presenter.addProduct(
                    intent.getLongExtra(EXTRA_PRODUCT_ID, 0),
                    intent.getSerializableExtra(EXTRA_INITIAL_COUNT) as BigDecimal
                )
                // A missing order item id becomes an empty string, and the count is parsed back
                // from its string form.
                SET_SPECIFICITIES -> presenter.setSpecifs(
                    itemId = intent.getStringExtra(EXTRA_ORDER_ITEM_ID) ?: "",
                    itemCount = BigDecimal(intent.getStringExtra(ITEM_COUNT))
                )
            }
        }
    }

    override fun showCancellation() {
        finishWithNoAnimation()
    }

    private fun finishWithNoAnimation() {
        finish()
        // Passing 0 for both animations right after finish suppresses the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun doComplete(info: String) {
        // A blank info string closes the screen without a confirmation toast.
        if (info.isNotBlank()) {
            showConfirm(info)
        }
        finishWithNoAnimation()
    }

    override fun showSpecificities(
        productId: Long,
        specificities: List<PresentationItemSpecificity>,
        itemCount: BigDecimal
    ) {
        // The last argument is true only when the screen was opened in add-product mode; it is
        // read from the launching intent, not from the presenter.
        showDialog(SpecifDialog.newInstance(productId, specificities, itemCount,
            intent.getSerializableExtra(EXTRA_EDITOR_REQUEST) == ADD_PRODUCT))
    }

    override fun hideSpecificities() {
        hideDialog(SpecifDialog::class.java)
    }

    override fun onCancel(dialog: SpecifDialog) {
        presenter.onCancelSpecificities()
    }

    override fun onConfirm(count: BigDecimal, itemSpecificities: List<PresentationItemSpecificity>) {
        presenter.onSetSpecificities(count, itemSpecificities)
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "extra_product_id"
        private const val EXTRA_INITIAL_COUNT = "extra_initial_count"
        private const val EXTRA_EDITOR_REQUEST = "extra_editor_request"
        private const val EXTRA_ORDER_ITEM_ID = "extra_order_item_id"
        private const val ITEM_COUNT = "item_count"

        fun addProduct(
            context: Context,
            productId: Long,
            initialCount: BigDecimal = BigDecimal.ZERO
        ): Intent {
            return Intent(context, ItemEditorActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_INITIAL_COUNT, initialCount)
                putExtra(EXTRA_EDITOR_REQUEST, ADD_PRODUCT)
            }
        }

        fun setupSpecifs(
            context: Context,
            orderItemId: String,
            itemCount: BigDecimal
        ): Intent {
            return Intent(context, ItemEditorActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ITEM_ID, orderItemId)
                putExtra(EXTRA_EDITOR_REQUEST, SET_SPECIFICITIES)
                // The count travels as text, so BigDecimal("2.50") comes back with the same scale
                // of 2.
                putExtra(ITEM_COUNT, itemCount.toString())
            }
        }
    }
}
