/*
 * Shows a flat list of group header rows, each followed by its member rows, and lets the user
 * choose counts within a shared gravity budget. Each user action changes one item's count and then
 * runs the same chain: recompute the owning group's count, recompute the total gravity and report
 * it to the callback, then recompute every item's increase and decrease availability and refresh
 * the known steppers. updateItems builds the group-then-members order that getGroup and the
 * availability rules depend on. Only one counter stepper is tracked as open, and opening another
 * closes the earlier one through the attached RecyclerViews.
 */
package ru.talnotec.guest.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ru.talnotec.guest.BR
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ItemSpecCounterBinding
import ru.talnotec.guest.presentation.model.SpecificityObservable
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.widget.CountStepper
import ru.talnotec.util.dec
import ru.talnotec.util.equalsTo
import ru.talnotec.util.getOrZero
import ru.talnotec.util.inc

class SpecifAdapter : CollectionAdapter<SpecificityObservable, BindingViewHolder<*>>(), GravityMonitor, CountStepper.Callback {
    private val attachedRecyclersList = ArrayList<RecyclerView>()
    /**
     * Filled on each bind of a counter row; updateSteppers walks it to refresh the enable states.
     */
    private val stepperList = ArrayList<CountStepper>()

    interface Callback {
        fun onGravityChanged(gravity: Int)
    }

    /**
     * Read each time availability is computed, so a change takes effect only at the next
     * recomputation.
     */
    var maxGravity = 0
    private var totalGravity = 0
    var callback: Callback? = null
    /**
     * Id of the item whose stepper is open; 0 means none, and hideStepper checks for it first.
     */
    private var openedItemId = 0L

    /**
     * Every change of the total is pushed to the callback, including the reset to 0 at the start
     * of updateItems.
     */
    private fun setTotalGravity(value: Int) {
        totalGravity = value
        callback?.onGravityChanged(value)
    }

    // Remaining gravity budget, never negative
    private val availableGravity
        get() = (maxGravity - totalGravity).takeIf { it > 0 } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // The view type is the layout resource id returned by getItemViewType, so it is inflated
        // directly; only counter rows get the stepper callback here.
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        if (viewBinding is ItemSpecCounterBinding) {
            viewBinding.itemSpecCounterStepper.callback = this
        }
        return BindingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val spec = getItem(position)
        holder.binding.setVariable(BR.specif, spec)
        holder.binding.setVariable(BR.callback, this)

        (holder.binding as? ItemSpecCounterBinding)?.let {
            // Counter items must hold a non-null count; the !! throws otherwise, unlike the
            // getOrZero used elsewhere.
            val count = spec.count.get()!!

            // The tag links the stepper back to its item; every stepper callback and hideStepper
            // read it.
            it.itemSpecCounterStepper.tag = spec
            stepperList.add(it.itemSpecCounterStepper)
            it.itemSpecCounterStepper.setCount(BigDecimal(count))
            updateStepperView(it.itemSpecCounterStepper)
        }

        holder.binding.executePendingBindings()
    }

    override fun getItemViewType(position: Int): Int {
        val itemObservable = items[position]
        // The order of checks matters: an item with both isRepeat and isOneInGroup set fails the
        // counter test and becomes a radio button.
        return when {
            itemObservable.isGroup -> R.layout.item_spec_group
            isCounterItem(itemObservable) -> R.layout.item_spec_counter
            itemObservable.isOneInGroup -> R.layout.item_spec_radiobutton
            else -> R.layout.item_spec_checkbox
        }
    }

    private fun isCounterItem(item: SpecificityObservable) = item.isRepeat && !item.isOneInGroup

    private fun updateTotalGravity() {
        // Group rows are skipped because their count is the sum of their members; counts 2 and 1
        // with gravities 3 and 5 give a total of 11.
        val list = items.filter { !it.isGroup }.map { it.count.getOrZero() * it.gravity }
        setTotalGravity(list.sum())
    }

    override fun onIncrease(item: SpecificityObservable) {
        // An increase is allowed only if the item's whole gravity fits the remainder: with max 10
        // and total 8, gravity 3 is refused.
        if (item.gravity <= availableGravity) {
            item.count.inc()
            onGravityChanged(item)
        }
    }

    override fun onDecrease(item: SpecificityObservable) {
        if (item.count.getOrZero() > 0) {
            item.count.dec()
            onGravityChanged(item)
        }
    }

    private fun onGravityChanged(item: SpecificityObservable) {
        // The group count feeds the one-in-group check, and the total feeds availableGravity;
        // updateAvailability reads both, so they run first.
        updateGroupCount(item.groupId)
        updateTotalGravity()
        updateAvailability()
    }

    private fun updateAvailability() {
        val availableGravity = availableGravity
        val groups = items.filter { !it.isGroup }.groupBy { it.groupId }
        for ((groupId, specs) in groups) {
            val group = getGroup(groupId)
            for (spec in specs) {
                // An increase is allowed if the gravity fits the remainder or the item is a
                // selected non-repeat item. In a one-in-group group it is also blocked once any
                // member is chosen.
                spec.isDecreaseAvailable.set(spec.count.getOrZero() > 0)
                spec.isIncreaseAvailable.set(
                        (spec.gravity <= availableGravity || !spec.isRepeat && spec.count.getOrZero() > 0)
                            && (!group.isOneInGroup || group.count.equalsTo(0))
                )
            }
        }
        // The steppers are set by hand here, because their enable states come only from
        // updateStepperView.
        updateSteppers()
    }

    override fun onClick(item: SpecificityObservable) {
        // Checkbox rows toggle between 0 and 1 with no gravity check.
        if (item.count.getOrZero() > 0) {
            item.count.set(0)
        } else {
            item.count.set(1)
        }
        onGravityChanged(item)
    }

    override fun onClickTitle() {
        hideStepper()
    }

    /**
     * Every one-in-group sibling is cleared before this item is set to 1, so it is the only one
     * selected among them; no gravity check applies.
     */
    override fun onClickRadioButton(item: SpecificityObservable) {
        items
                .filter { it.isOneInGroup && it.groupId == item.groupId }
                .forEach { it.count.set(0) }
        item.count.set(1)
        onGravityChanged(item)
    }

    private fun updateGroupCount(groupId: Long) {
        // The sum covers every item whose groupId matches, and it is stored on the row whose id
        // equals groupId.
        val count = items.filter { it.groupId == groupId }
                .sumBy { it.count.getOrZero() }
        getGroup(groupId).count.set(count)
    }

    private fun getGroup(groupId: Long): SpecificityObservable {
        // first throws if no item has this id, so each member's groupId must name a loaded group
        // row.
        return items.first { it.id == groupId }
    }

    override fun updateItems(newItems: List<SpecificityObservable>) {
        setTotalGravity(0)

        val itemsGroupedByGroup = newItems
                .filter { !it.isGroup }
                .groupBy { it.groupId }
        // Groups follow the order in which their members' groupIds first appear. Groups without
        // members, and members whose group is missing, are dropped.
        val groups = itemsGroupedByGroup
                .keys
                .mapNotNull { key -> newItems.firstOrNull { it.id == key } }
        val list = groups
                .flatMap {
                    val list = mutableListOf(it)
                    val categories = itemsGroupedByGroup[it.id]
                    if (categories != null) {
                        // Members are sorted by name, and each member's count is added to the
                        // group's current count: a group at 0 with members at 1 and 2 ends at 3.
                        val sortedCategories = categories.sortedBy { it.name.get() }
                        sortedCategories.forEach { category ->
                            it.count.set(it.count.getOrZero() + category.count.getOrZero())
                        }
                        list.addAll(sortedCategories)
                    }
                    list
                }
        updateList(list)
        // Both steps read items, so they run only after the rebuilt list is in place.
        updateTotalGravity()
        updateAvailability()
    }

    val sortedList get() = items

    val selectedSpecificities: List<SpecificityObservable>
        get() {
            return items.filter { !it.isGroup && it.count.getOrZero() > 0 }
        }

    /**
     * The check matches onIncrease; the stepper then shows the new count.
     */
    override fun onIncrClick(stepper: CountStepper) {
        val spec = stepper.tag as SpecificityObservable
        if (spec.gravity <= availableGravity) {
            spec.count.inc()
            onGravityChanged(spec)
            val count = spec.count.get()!!
            stepper.setCount(BigDecimal(count))
        }
    }

    override fun onDecrClick(stepper: CountStepper) {
        val spec = stepper.tag as SpecificityObservable
        if (spec.count.getOrZero() > 0) {
            spec.count.dec()
            val count = spec.count.get()!!
            // Here the count is shown before availability is recomputed.
            stepper.setCount(BigDecimal(count))
            onGravityChanged(spec)
        }
    }

    override fun onStepperOpen(stepper: CountStepper) {
        val item: SpecificityObservable? = stepper.tag as? SpecificityObservable
        if (item != null) {
            // The earlier open stepper is closed before this one is recorded, so at most one is
            // tracked as open.
            hideStepper()
            openedItemId = item.id
        }
    }

    override fun onStepperClose(stepper: CountStepper) {
        val item: SpecificityObservable? = stepper.tag as? SpecificityObservable
        // The id is cleared only when the recorded stepper closes, so closing a different stepper
        // keeps the open one recorded.
        if (item != null && openedItemId == item.id) {
            openedItemId = 0
        }
    }

    private fun updateSteppers() {
        for (stepper in stepperList) {
            updateStepperView(stepper)
        }
    }

    private fun updateStepperView(stepper: CountStepper) {
        val spec = stepper.tag as SpecificityObservable
        // The !! needs the flags to be set; updateAvailability sets them for every non-group item.
        if (spec.isIncreaseAvailable.get()!!) stepper.enableIncr() else stepper.disableIncr()
        if (spec.isDecreaseAvailable.get()!!) stepper.enableDecr() else stepper.disableDecr()
        if (spec.isIncreaseAvailable.get()!! || spec.isDecreaseAvailable.get()!!)
            stepper.enableStepper()
        else
            stepper.disableStepper()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so hideStepper can search the rows of every RecyclerView that uses this adapter.
        attachedRecyclersList.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedRecyclersList.remove(recyclerView)
    }

    private fun hideStepper() {
        if (openedItemId == 0L) return

        for (recyclerView in attachedRecyclersList) {
            val layoutManager = recyclerView.layoutManager ?: continue
                // Only the children currently laid out are searched, so an open stepper scrolled
                // off screen is not closed here.
                for (i in 0..layoutManager.childCount - 1) {
                    val v: View = layoutManager.getChildAt(i) ?: continue
                    val stepper = v.findViewById<CountStepper>(R.id.itemSpecCounterStepper) ?: continue
                    val tag = stepper.tag as? SpecificityObservable ?: continue
                    if (tag.id == openedItemId) {
                        stepper.closeStepper()
                    }
                }
            }
    }
}
