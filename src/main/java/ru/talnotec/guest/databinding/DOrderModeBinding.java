/*
 * Declares the binding type for the d_order_mode layout and exposes its three LinearLayout
 * children as fields. Each inflate and bind overload either supplies DataBindingUtil's default
 * component or passes one through. It then delegates to ViewDataBinding's static helpers with
 * R.layout.d_order_mode, which return the concrete binding for that layout; this type only holds
 * the views and narrows the return type.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class DOrderModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout delivery;

  @NonNull
  public final LinearLayout pickup;

  @NonNull
  public final LinearLayout restaurant;

  /**
   * Protected, so instances come from the data binding helpers; _localFieldCount is handed to
   * ViewDataBinding unchanged and sets how many observable local fields the binding tracks.
   */
  protected DOrderModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout delivery, LinearLayout pickup, LinearLayout restaurant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delivery = delivery;
    this.pickup = pickup;
    this.restaurant = restaurant;
  }

  @NonNull
  public static DOrderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DOrderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and binds the result with the given component.
    return ViewDataBinding.<DOrderModeBinding>inflateInternal(inflater, R.layout.d_order_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DOrderModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DOrderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DOrderModeBinding>inflateInternal(inflater, R.layout.d_order_mode, null, false, component);
  }

  @NonNull
  public static DOrderModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DOrderModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this layout's binding type.
    return (DOrderModeBinding)bind(component, view, R.layout.d_order_mode);
  }
}
