/*
 * A dialog that lets the user pick a product's specificities and an item count, with a presenter
 * holding the logic. newInstance packs the arguments, and onCreate hands them to the presenter on
 * first creation only. The presenter then calls showSpecificities, which fills the stepper and the
 * adapter. Adapter gravity callbacks set the confirm button's state and the progress bar.
 * Confirming copies the adapter's selections into the product before the presenter is asked to
 * finish, and finish and both cancel paths report to the host's Callback.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import java.math.BigDecimal
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.FrSpecificitiesBinding
import ru.talnotec.guest.presentation.SpecifPresenter
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.model.ProductWithSpecificities
import ru.talnotec.guest.presentation.model.SpecificityObservable
import ru.talnotec.guest.presentation.view.SpecifView
import ru.talnotec.guest.view.adapter.SpecifAdapter
import ru.talnotec.guest.view.widget.CountStepper
import ru.talnotec.util.getOrZero
import ru.talnotec.util.singleClick

/**
 * Serves as the presenter's SpecifView and also receives callbacks from the adapter and the count
 * stepper.
 */
class SpecifDialog : PresenterDialog<SpecifPresenter, SpecifView>(), SpecifView, SpecifAdapter.Callback, CountStepper.Callback {

    /**
     * Implemented by the host and found through getCallback. onConfirm receives the product's
     * current count and the list the presenter passes to finish.
     */
    interface Callback {
        fun onConfirm(count: BigDecimal, itemSpecificities: List<PresentationItemSpecificity>)
        fun onCancel(dialog: SpecifDialog)
    }

    companion object {
        private const val ITEM_COUNT = "itemCount"
        private const val IS_NEW_ITEM = "isNewItem"
        const val ARG_PRODUCT_ID = "productId"
        const val ARG_ITEM_SPECIFICITIES = "itemSpecificities"

        /**
         * The count goes in as a string because a Bundle has no BigDecimal slot, and onCreate
         * rebuilds it with BigDecimal(getString(...)). For example, 1.5 is stored as "1.5" and
         * read back as 1.5.
         */
        fun newInstance(productId: Long, itemSpecificity: List<PresentationItemSpecificity>, itemCount: BigDecimal, isNewItem: Boolean) =
            SpecifDialog().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putLong(ARG_PRODUCT_ID, productId)
                    putParcelableArrayList(ARG_ITEM_SPECIFICITIES, ArrayList(itemSpecificity))
                    putString(ITEM_COUNT, itemCount.toString())
                    putBoolean(IS_NEW_ITEM, isNewItem)
                }
            }
    }

    @Inject
    override lateinit var presenter: SpecifPresenter

    /**
     * Stays null until the presenter calls showSpecificities. onSpecificitiesChanged and
     * onGravityChanged do nothing while it is null, and finish and changeCount throw on it through
     * !!.
     */
    private var productWithSpecificities: ProductWithSpecificities? = null
    private lateinit var binding: FrSpecificitiesBinding

    override val presenterView: SpecifView = this

    /**
     * Its callback is this dialog, so the adapter's gravity changes reach onGravityChanged.
     */
    private val adapter = SpecifAdapter().apply { callback = this@SpecifDialog }

    override fun showSpecificities(productWithSpecificities: ProductWithSpecificities) {
        // This must be assigned before changeCount below, because changeCount reads the count from
        // this field.
        this.productWithSpecificities = productWithSpecificities
        binding.counterStepperSpecificity.apply {
            openStepper()
            callback = this@SpecifDialog
        }
        adapter.maxGravity = productWithSpecificities.gravityMax
        binding.productWithSpecificities = productWithSpecificities
        changeCount()
        // Each specificity is wrapped with ObservableField name and count, so the list rows can
        // edit the count in place. Every row also gets the product's currency.
        adapter.updateItems(
            productWithSpecificities.specificities.map {
                SpecificityObservable(
                    it.id,
                    ObservableField(it.name),
                    it.isGroup,
                    it.isCommon,
                    it.isOneInGroup,
                    it.groupId,
                    it.gravity,
                    it.price,
                    it.isRepeat,
                    ObservableField(it.count),
                    currency = productWithSpecificities.currency
                )
            }
        )
    }

    /**
     * Presenter-driven cancel: the stepper is closed before the host is told.
     */
    override fun cancel() {
        binding.counterStepperSpecificity.closeStepper()
        getCallback(Callback::class.java)?.onCancel(this)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that presenter is set before onCreate uses it.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation with saved state, setup is skipped, so the arguments reach the presenter
        // only once. A missing list becomes empty.
        if (savedInstanceState == null) {
            arguments?.apply {
                presenter.setup(getLong(ARG_PRODUCT_ID),
                    getParcelableArrayList(ARG_ITEM_SPECIFICITIES) ?: emptyList(),
                    BigDecimal(getString(ITEM_COUNT)), getBoolean(IS_NEW_ITEM))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        // The view is inflated here rather than in onCreateView because the AlertDialog hosts it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_specificities, null, false)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = this@SpecifDialog.adapter
        }

        // The button lambdas are empty, and the real handlers are attached in onStart once the
        // dialog's buttons exist.
        val builder = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setOnCancelListener { }
            .setOnDismissListener { }
            .setPositiveButton(R.string.title_dialog_button_choose) { dialog, button -> }
            .setNegativeButton(R.string.title_dialog_button_cancel) { dialog, button -> }
        val alertDialog = builder.create()
        // A touch outside the dialog does not cancel it.
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    override fun onStart() {
        super.onStart()
        getButton(DialogInterface.BUTTON_NEGATIVE)?.also {
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        }
        getButton(DialogInterface.BUTTON_POSITIVE)?.also {
            // The confirm button starts with the disabled color, and onGravityChanged recolors it.
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabled))
        }
        getButton(DialogInterface.BUTTON_NEGATIVE)?.singleClick { presenter.onCancel() }
        getButton(DialogInterface.BUTTON_POSITIVE)?.singleClick {
            // Selections are flushed into the product first, so the presenter confirms the latest
            // counts.
            onSpecificitiesChanged()
            presenter.onConfirmSpecifs()
        }
    }

    override fun onGravityChanged(gravity: Int) {
        productWithSpecificities?.apply {
            // The range check is inclusive at both ends. With min 2 and max 5, a gravity of 5
            // enables the button and 6 disables it.
            val enabled = gravity in gravityMin..gravityMax
            getButton(DialogInterface.BUTTON_POSITIVE)?.also {
                it.isEnabled = enabled
            }?.also {
                if (enabled)
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                else
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabled))
            }
            // Progress is gravity as a percent of gravityMin. With gravity 3 and min 4, 300/4
            // gives 75, and any gravity above gravityMin goes past 100.
            binding.specificProgressBar.progress = ((gravity * 100).toFloat() / gravityMin).toInt()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pushes the current selections to the presenter whenever the dialog is paused.
        onSpecificitiesChanged()
    }

    /**
     * Every count is first reset to 0, then copied from the adapter's selected models, so
     * unselected items end at 0. With A=2, B=1 and only B selected with count 3, the result is
     * A=0, B=3. A null model count becomes 0, and ids not in the product are ignored.
     */
    private fun onSpecificitiesChanged() {
        val pl = productWithSpecificities ?: return

        pl.specificities.forEach {
            it.count = 0
        }
        adapter.selectedSpecificities.forEach { model ->
            pl.specificities.find { it.id == model.id }?.also { it.count = model.count.getOrZero() }
        }
        presenter.onSpecificitiesChanged(pl)
    }

    override fun finish(itemSpecificities: List<PresentationItemSpecificity>) {
        binding.counterStepperSpecificity.closeStepper()
        // Reads the count through !!, so showSpecificities must already have run.
        getCallback(Callback::class.java)?.onConfirm(productWithSpecificities?.count!!, itemSpecificities)
    }

    override fun onIncrClick(stepper: CountStepper) {
        // Count changes go through the presenter, and the displayed number is set in changeCount.
        presenter.onIncrClick()
    }

    override fun onDecrClick(stepper: CountStepper) {
        presenter.onDecrClick()
    }

    override fun changeCount() {
        binding.counterStepperSpecificity.setCount(productWithSpecificities?.count!!)
    }

    override fun onStepperOpen(stepper: CountStepper) {
    }

    override fun onStepperClose(stepper: CountStepper) {
    }

    /**
     * Covers system cancels such as the back button, mirroring cancel(): the stepper is closed,
     * then the host is notified.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        binding.counterStepperSpecificity.closeStepper()
        getCallback(Callback::class.java)?.onCancel(this)
    }

}
