/*
 * Declares the typed handle to the f_orders_history layout, exposing an empty-state Group, a
 * RecyclerView and a Toolbar as public final fields. The subclass constructor assigns these fields
 * once. inflate creates the layout's views and bind wraps views that are already inflated. The
 * overloads that take a component are deprecated, and the plain ones reach them by passing
 * DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.R;

public abstract class FOrdersHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes its view slots in this parameter order: Group, RecyclerView, Toolbar.
   */
  protected FOrdersHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group emptyViewGroup, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewGroup = emptyViewGroup;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FOrdersHistoryBinding>inflateInternal(inflater, R.layout.f_orders_history, root, attachToRoot, component);
  }

  @NonNull
  public static FOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view that the caller must place
    // in a hierarchy.
    return ViewDataBinding.<FOrdersHistoryBinding>inflateInternal(inflater, R.layout.f_orders_history, null, false, component);
  }

  @NonNull
  public static FOrdersHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOrdersHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under f_orders_history; a view inflated from another layout
    // would not match this type.
    return (FOrdersHistoryBinding)bind(component, view, R.layout.f_orders_history);
  }
}
