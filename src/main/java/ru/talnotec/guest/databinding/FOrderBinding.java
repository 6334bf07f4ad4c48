/*
 * Declares the typed handle to the f_order layout. It exposes five views as public final fields,
 * which the subclass constructor assigns once: an empty-state Group, the orderItems RecyclerView,
 * an ExtendedFloatingActionButton, a Toolbar and a Button. Static inflate methods create the views
 * from the layout, and bind attaches to views that already exist. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ru.talnotec.guest.R;

public abstract class FOrderBinding extends ViewDataBinding {
  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final RecyclerView orderItems;

  @NonNull
  public final ExtendedFloatingActionButton sendOrderFab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button watchMenuButton;

  /**
   * The view parameters are in alphabetical order of field name, and the subclass must pass its
   * slots in exactly this order.
   */
  protected FOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group emptyViewGroup, RecyclerView orderItems, ExtendedFloatingActionButton sendOrderFab,
      Toolbar toolbar, Button watchMenuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewGroup = emptyViewGroup;
    this.orderItems = orderItems;
    this.sendOrderFab = sendOrderFab;
    this.toolbar = toolbar;
    this.watchMenuButton = watchMenuButton;
  }

  @NonNull
  public static FOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as for
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FOrderBinding>inflateInternal(inflater, R.layout.f_order, root, attachToRoot, component);
  }

  @NonNull
  public static FOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // and carries no parent layout params.
    return ViewDataBinding.<FOrderBinding>inflateInternal(inflater, R.layout.f_order, null, false, component);
  }

  @NonNull
  public static FOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under the f_order layout; the cast assumes view came from
    // that layout.
    return (FOrderBinding)bind(component, view, R.layout.f_order);
  }
}
