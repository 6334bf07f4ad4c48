/*
 * Base RecyclerView adapter whose rows all share one data-binding layout given to the constructor.
 * onCreateViewHolder inflates that layout into a binding held by a BindingViewHolder, and
 * onBindViewHolder passes the binding and its position to the subclass's updateBinding, which
 * fills the row.
 */
package ru.talnotec.guest.view.adapter.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter<BINDING : ViewDataBinding>(
    @LayoutRes
    private val layoutResourceId: Int
) : RecyclerView.Adapter<BindingViewHolder<BINDING>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BINDING> {
        // attachToParent is false because RecyclerView adds the row view itself; viewType is
        // ignored, so every row gets this layout.
        val binding: BINDING = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutResourceId,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<BINDING>, position: Int) {
        updateBinding(holder.binding, position)
    }

    protected abstract fun updateBinding(binding: BINDING, position: Int)
}
