/*
 * Declares the binding contract for the item_spec_counter layout. A subclass constructor hands in
 * four view references, and the class holds two bindable variables plus static factories that
 * either inflate the layout or attach to an existing view. The setters are abstract so that the
 * concrete binding can mark its own dirty bits and schedule a rebind, while the getters just
 * return the protected fields. Every factory uses DataBindingUtil's default component unless a
 * component is passed to one of the deprecated overloads.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.SpecificityObservable;
import ru.talnotec.guest.view.adapter.GravityMonitor;
import ru.talnotec.guest.view.widget.CountStepper;

@SuppressWarnings("unchecked")
public abstract class ItemSpecCounterBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CountStepper itemSpecCounterStepper;

  @NonNull
  public final TextView specificPrice;

  @NonNull
  public final TextView title;

  /**
   * Holds the item model and is written only through setSpecif, because assigning the field
   * directly would set no dirty bit and schedule no rebind.
   */
  @Bindable
  protected SpecificityObservable mSpecif;

  /**
   * Holds the click target; the concrete class reads it when a click happens, not while binding.
   */
  @Bindable
  protected GravityMonitor mCallback;

  /**
   * _localFieldCount tells the base class how many observable slots it must track, and the four
   * views must already have been found in the inflated tree.
   */
  protected ItemSpecCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CountStepper itemSpecCounterStepper, TextView specificPrice, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemSpecCounterStepper = itemSpecCounterStepper;
    this.specificPrice = specificPrice;
    this.title = title;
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
  public static ItemSpecCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. With attachToRoot true,
    // the inflated view is added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpecCounterBinding>inflateInternal(inflater, R.layout.item_spec_counter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpecCounterBinding>inflateInternal(inflater, R.layout.item_spec_counter, null, false, component);
  }

  public static ItemSpecCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_spec_counter.
    return (ItemSpecCounterBinding)bind(component, view, R.layout.item_spec_counter);
  }
}
