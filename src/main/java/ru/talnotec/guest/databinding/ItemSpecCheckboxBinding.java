/*
 * Declares the binding for a checkbox row in a specificity list: a divider view, a price TextView
 * and a CheckedTextView, with a SpecificityObservable and a GravityMonitor as bindable variables.
 * Static inflate and bind methods create the binding for R.layout.item_spec_checkbox. The abstract
 * setters leave all update logic to the concrete subclass, and the getters return whatever value
 * it last stored.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class ItemSpecCheckboxBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView specificPrice;
    @NonNull
    public final android.widget.CheckedTextView specificityCheck;

    /**
     * Written by the subclass setters and read back through getSpecif; the subclass also reads it,
     * together with mCallback, when the row is clicked.
     */
    @Bindable
    protected ru.talnotec.guest.presentation.model.SpecificityObservable mSpecif;
    @Bindable
    protected ru.talnotec.guest.view.adapter.GravityMonitor mCallback;

    /**
     * Takes the three views already located in the inflated layout; the local field count tells
     * ViewDataBinding how many observable fields the subclass may register.
     */
    protected ItemSpecCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView specificPrice
        , android.widget.CheckedTextView specificityCheck
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.specificPrice = specificPrice;
        this.specificityCheck = specificityCheck;
    }
    public abstract void setSpecif(@Nullable ru.talnotec.guest.presentation.model.SpecificityObservable Specif);
    @Nullable
    public ru.talnotec.guest.presentation.model.SpecificityObservable getSpecif() {
        return mSpecif;
    }
    public abstract void setCallback(@Nullable ru.talnotec.guest.view.adapter.GravityMonitor Callback);
    @Nullable
    public ru.talnotec.guest.view.adapter.GravityMonitor getCallback() {
        return mCallback;
    }
    /**
     * The plain overloads pass DataBindingUtil's default component to the deprecated variants that
     * take a component explicitly.
     */
    @NonNull
    public static ItemSpecCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSpecCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSpecCheckboxBinding)ViewDataBinding.<ItemSpecCheckboxBinding>inflateInternal(inflater, R.layout.item_spec_checkbox, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSpecCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSpecCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // container.
        return (ItemSpecCheckboxBinding)ViewDataBinding.<ItemSpecCheckboxBinding>inflateInternal(inflater, R.layout.item_spec_checkbox, null, false, component);
    }
    @NonNull
    public static ItemSpecCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSpecCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from item_spec_checkbox through ViewDataBinding.bind and
        // casts the result to this type.
        return (ItemSpecCheckboxBinding)bind(component, view, R.layout.item_spec_checkbox);
    }
}
