/*
 * Describes the swipe-to-reveal order row: a SwipeRevealLayoutCompat holding the order-line
 * binding as mainLayout and the options-panel binding as optionsLayout. Keeping nested bindings
 * instead of raw views lets callers reach the inner rows' views through these two fields. The
 * static inflate and bind overloads load item_order_item_swipable through ViewDataBinding, filling
 * in DataBindingUtil's default component when none is given.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.view.widget.SwipeRevealLayoutCompat;

public abstract class ItemOrderItemSwipableBinding extends ViewDataBinding {
  /**
   * A data-binding child whose pending bindings are run during this binding's own passes.
   */
  @NonNull
  public final ItemOrderItemBinding mainLayout;

  /**
   * A plain ViewBinding with views only; the concrete constructor passes null here when the
   * options view is not found.
   */
  @NonNull
  public final ItemOrderItemOptionsBinding optionsLayout;

  @NonNull
  public final SwipeRevealLayoutCompat swipeLayout;

  protected ItemOrderItemSwipableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemOrderItemBinding mainLayout,
      ItemOrderItemOptionsBinding optionsLayout, SwipeRevealLayoutCompat swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.optionsLayout = optionsLayout;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static ItemOrderItemSwipableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderItemSwipableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemOrderItemSwipableBinding>inflateInternal(inflater, R.layout.item_order_item_swipable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderItemSwipableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderItemSwipableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unattached result; the caller adds the root to its list or container.
    return ViewDataBinding.<ItemOrderItemSwipableBinding>inflateInternal(inflater, R.layout.item_order_item_swipable, null, false, component);
  }

  public static ItemOrderItemSwipableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderItemSwipableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_order_item_swipable; the layout id selects the
    // matching binding.
    return (ItemOrderItemSwipableBinding)bind(component, view, R.layout.item_order_item_swipable);
  }
}
