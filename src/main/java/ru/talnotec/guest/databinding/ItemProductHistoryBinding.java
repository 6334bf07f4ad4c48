/*
 * Holds the views of the item_product_history layout, a divider, an order date and a title. It
 * also holds the ProductItem and the ProductsHistoryAdapter.Callback bound to them. The static
 * inflate and bind methods resolve to R.layout.item_product_history through ViewDataBinding
 * helpers. The abstract setters leave a subclass to store values and trigger a rebind.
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
import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.view.adapter.ProductsHistoryAdapter;

public abstract class ItemProductHistoryBinding extends ViewDataBinding {
  /**
   * A plain View is enough for the divider because only its reference is needed.
   */
  public final View divider;

  public final TextView orderDate;

  public final TextView title;

  /**
   * The bound product, stored by a subclass's setItem. The getter may return null.
   */
  @Bindable
  protected ProductItem mItem;

  /**
   * The callback type belongs to ProductsHistoryAdapter, not ProductsCallback as in the other
   * product rows.
   */
  @Bindable
  protected ProductsHistoryAdapter.Callback mCallback;

  protected ItemProductHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView orderDate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.orderDate = orderDate;
    this.title = title;
  }

  public abstract void setItem(@Nullable ProductItem item);

  @Nullable
  public ProductItem getItem() {
    return mItem;
  }

  public abstract void setCallback(@Nullable ProductsHistoryAdapter.Callback callback);

  @Nullable
  public ProductsHistoryAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemProductHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_product_history, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemProductHistoryBinding>inflateInternal(inflater, R.layout.item_product_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so layout params from a parent are not applied.
    return ViewDataBinding.<ItemProductHistoryBinding>inflateInternal(inflater, R.layout.item_product_history, null, false, component);
  }

  public static ItemProductHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_product_history.
    return (ItemProductHistoryBinding)bind(component, view, R.layout.item_product_history);
  }
}
