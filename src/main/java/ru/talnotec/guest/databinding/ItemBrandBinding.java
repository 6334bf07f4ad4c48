/*
 * Declares the bindable state of the item_brand layout, a BrandItem and a
 * BrandsInfoAdapter.Callback, plus factories that inflate that layout or bind an inflated view.
 * The getters read the protected fields directly. The abstract setters are left to the subclass,
 * which must also mark the binding dirty so the views refresh. The layout exposes no view fields,
 * so callers work only through these two variables.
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
import ru.talnotec.guest.presentation.model.BrandItem;
import ru.talnotec.guest.view.adapter.BrandsInfoAdapter;

public abstract class ItemBrandBinding extends ViewDataBinding {
  /**
   * May be null; the subclass reads it during binding and again when the row is clicked.
   */
  @Bindable
  protected BrandItem mItem;

  /**
   * Read when a click happens rather than when it is set; while it is null, clicks do nothing.
   */
  @Bindable
  protected BrandsInfoAdapter.Callback mCallback;

  protected ItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind; writing mItem without the setter would
   * leave the dirty flags unchanged, so the views would not refresh.
   */
  public abstract void setItem(@Nullable BrandItem item);

  @Nullable
  public BrandItem getItem() {
    return mItem;
  }

  public abstract void setCallback(@Nullable BrandsInfoAdapter.Callback callback);

  @Nullable
  public BrandsInfoAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrandBinding>inflateInternal(inflater, R.layout.item_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemBrandBinding>inflateInternal(inflater, R.layout.item_brand, null, false, component);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_brand layout.
    return (ItemBrandBinding)bind(component, view, R.layout.item_brand);
  }
}
