/*
 * Holds typed references to a button and two text views of the item_order_connection layout, and
 * offers static ways to get an instance. The inflate overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts, which hand the layout id
 * to ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. No
 * bindable variables are declared, so callers fill the views directly through the public fields.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class ItemOrderConnectionBinding extends ViewDataBinding {
  @NonNull
  public final Button connectOrder;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Receives views a concrete subclass has already resolved; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected ItemOrderConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectOrder, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectOrder = connectOrder;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static ItemOrderConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderConnectionBinding>inflateInternal(inflater, R.layout.item_order_connection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is returned unattached and no parent layout params
    // are applied, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemOrderConnectionBinding>inflateInternal(inflater, R.layout.item_order_connection, null, false, component);
  }

  public static ItemOrderConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from item_order_connection; the layout id lets the
    // library choose the matching binding for it.
    return (ItemOrderConnectionBinding)bind(component, view, R.layout.item_order_connection);
  }
}
