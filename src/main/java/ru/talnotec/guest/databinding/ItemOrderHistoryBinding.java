/*
 * Exposes the views of an order-history row and two bindable variables that drive it, an Order and
 * an OrdersHistoryAdapter.Callback. The setters are abstract, so the concrete subclass decides how
 * a new value marks the binding dirty and schedules a rebind. The getters only return the stored
 * fields. Every inflate and bind overload routes through ViewDataBinding with the
 * item_order_history layout id, filling in DataBindingUtil's default component when none is given.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.entity.Order;
import ru.talnotec.guest.view.adapter.OrdersHistoryAdapter;

public abstract class ItemOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView title;

  /**
   * Written only through setCallback; protected so the subclass can read it both while binding and
   * when a click arrives.
   */
  @Bindable
  protected OrdersHistoryAdapter.Callback mCallback;

  /**
   * Written only through setOrder; stays null until set, and the concrete binding then formats a
   * date value of zero.
   */
  @Bindable
  protected Order mOrder;

  protected ItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevron, View divider, TextView orderDate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.divider = divider;
    this.orderDate = orderDate;
    this.title = title;
  }

  /**
   * Implementations store the value and request a rebind; null is allowed, and the shown
   * implementation then ignores clicks.
   */
  public abstract void setCallback(@Nullable OrdersHistoryAdapter.Callback callback);

  @Nullable
  public OrdersHistoryAdapter.Callback getCallback() {
    return mCallback;
  }

  /**
   * Implementations store the order and request a rebind so the date text is reformatted on the
   * next pass.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the returned root stands alone until the caller adds
    // it somewhere.
    return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, null, false, component);
  }

  public static ItemOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_order_history; the layout id selects the
    // matching binding.
    return (ItemOrderHistoryBinding)bind(component, view, R.layout.item_order_history);
  }
}
