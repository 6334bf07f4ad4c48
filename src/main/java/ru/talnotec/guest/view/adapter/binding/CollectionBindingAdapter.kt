package ru.talnotec.guest.view.adapter.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.talnotec.guest.BR

/**
 * Collection adapter whose items all share the single layout given here.
 */
abstract class CollectionBindingAdapter<ITEM, BINDING : ViewDataBinding>(
    @LayoutRes
    private val layoutResourceId: Int
) : CollectionAdapter<ITEM, BindingViewHolder<BINDING>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BINDING> {
        val binding: BINDING = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutResourceId,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<BINDING>, position: Int) {
        updateBinding(holder.binding, getItem(position), position)
        // Bound immediately so the row has correct content before RecyclerView measures it.
        holder.binding.executePendingBindings()
    }

    /**
     * Sets the item as the layout's item variable; subclasses add their own variables on top.
     */
    protected open fun updateBinding(binding: BINDING, item: ITEM, position: Int) {
        binding.setVariable(BR.item, item)
    }
}
