/*
 * Declares the two inputs of the minimum-order-sum layout, a BigDecimal amount and a currency
 * string, and exposes no view fields. The abstract setters leave storing the value and scheduling
 * a rebind to a concrete subclass. The getters return the stored fields, which stay null until
 * set. The inflate and bind overloads resolve item_order_min_sum through ViewDataBinding and use
 * DataBindingUtil's default component when none is passed.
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

import java.math.BigDecimal;

import ru.talnotec.guest.R;

public abstract class ItemOrderMinSumBinding extends ViewDataBinding {
  @Bindable
  protected String mCurrency;

  @Bindable
  protected BigDecimal mOrderMinSum;

  /**
   * Takes no views, so callers reach this layout only through getRoot() and the two variables.
   */
  protected ItemOrderMinSumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; what the layout then shows is up to the subclass.
   */
  public abstract void setOrderMinSum(@Nullable BigDecimal orderMinSum);

  @Nullable
  public BigDecimal getOrderMinSum() {
    return mOrderMinSum;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static ItemOrderMinSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderMinSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderMinSumBinding>inflateInternal(inflater, R.layout.item_order_min_sum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderMinSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderMinSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root itself.
    return ViewDataBinding.<ItemOrderMinSumBinding>inflateInternal(inflater, R.layout.item_order_min_sum, null, false, component);
  }

  public static ItemOrderMinSumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderMinSumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_order_min_sum; the layout id selects the matching
    // binding.
    return (ItemOrderMinSumBinding)bind(component, view, R.layout.item_order_min_sum);
  }
}
