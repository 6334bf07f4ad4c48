/*
 * Declares the binding contract for the item_spec_radiobutton layout. A subclass constructor
 * supplies the divider, price and check views, and the class holds two bindable variables plus
 * static factories that either inflate the layout or attach to an existing view. The setters are
 * abstract so that the concrete class can set its dirty bits and schedule a rebind, while the
 * getters return the protected fields.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.SpecificityObservable;
import ru.talnotec.guest.view.adapter.GravityMonitor;

@SuppressWarnings("unchecked")
public abstract class ItemSpecRadiobuttonBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView specificPrice;

  @NonNull
  public final CheckedTextView specificityCheck;

  /**
   * Written only via setSpecif, because assigning the field directly schedules no rebind.
   */
  @Bindable
  protected SpecificityObservable mSpecif;

  /**
   * The concrete class reads this field when the check view is clicked, not during binding.
   */
  @Bindable
  protected GravityMonitor mCallback;

  /**
   * _localFieldCount is how many observable slots the base class tracks.
   */
  protected ItemSpecRadiobuttonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView specificPrice, CheckedTextView specificityCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.specificPrice = specificPrice;
    this.specificityCheck = specificityCheck;
  }

  public abstract void setSpecif(@Nullable SpecificityObservable specif);

  @Nullable
  public SpecificityObservable getSpecif() {
    return mSpecif;
  }

  public abstract void setCallback(@Nullable GravityMonitor callback);

  @Nullable
  public GravityMonitor getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemSpecRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpecRadiobuttonBinding>inflateInternal(inflater, R.layout.item_spec_radiobutton, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied.
    return ViewDataBinding.<ItemSpecRadiobuttonBinding>inflateInternal(inflater, R.layout.item_spec_radiobutton, null, false, component);
  }

  public static ItemSpecRadiobuttonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecRadiobuttonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_spec_radiobutton.
    return (ItemSpecRadiobuttonBinding)bind(component, view, R.layout.item_spec_radiobutton);
  }
}
