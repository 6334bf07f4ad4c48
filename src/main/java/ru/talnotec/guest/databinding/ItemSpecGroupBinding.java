/*
 * Declares the binding contract for the item_spec_group layout: one title view, one bindable item
 * model, and static factories that either inflate the layout or attach to an existing view.
 * setSpecif is abstract so that the concrete class can mark its dirty bits and schedule a rebind,
 * while getSpecif only returns the protected field.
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

@SuppressWarnings("unchecked")
public abstract class ItemSpecGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Written only through setSpecif, because assigning the field directly schedules no rebind.
   */
  @Bindable
  protected SpecificityObservable mSpecif;

  /**
   * _localFieldCount tells the base class how many observable slots it tracks.
   */
  protected ItemSpecGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setSpecif(@Nullable SpecificityObservable specif);

  @Nullable
  public SpecificityObservable getSpecif() {
    return mSpecif;
  }

  @NonNull
  public static ItemSpecGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpecGroupBinding>inflateInternal(inflater, R.layout.item_spec_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied.
    return ViewDataBinding.<ItemSpecGroupBinding>inflateInternal(inflater, R.layout.item_spec_group, null, false, component);
  }

  public static ItemSpecGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_spec_group.
    return (ItemSpecGroupBinding)bind(component, view, R.layout.item_spec_group);
  }
}
