/*
 * Holds the views of the f_search_products layout for data binding, one public final field per
 * view with an id, with no bindable variables. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.f_search_products, and the library builds
 * the concrete binding. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.R;

/**
 * Exposes each view as a final field assigned once in the constructor. The layout root has no id,
 * so it is not among these fields.
 */
public abstract class FSearchProductsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final ImageView pictureForEmptyMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchTags;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textForEmptyMenu;

  @NonNull
  public final TextView textHeaderForEmptyMenu;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * The subclass resolves every view from the inflated layout before calling this.
   * _localFieldCount is the number of observable fields watched, and the concrete binding passes
   * 0.
   */
  protected FSearchProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, View divider, Group emptyViewGroup, ImageView pictureForEmptyMenu,
      RecyclerView recyclerView, RecyclerView searchTags, SearchView searchView,
      TextView textForEmptyMenu, TextView textHeaderForEmptyMenu, ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.emptyViewGroup = emptyViewGroup;
    this.pictureForEmptyMenu = pictureForEmptyMenu;
    this.recyclerView = recyclerView;
    this.searchTags = searchTags;
    this.searchView = searchView;
    this.textForEmptyMenu = textForEmptyMenu;
    this.textHeaderForEmptyMenu = textHeaderForEmptyMenu;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FSearchProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FSearchProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FSearchProductsBinding>inflateInternal(inflater, R.layout.f_search_products, root, attachToRoot, component);
  }

  @NonNull
  public static FSearchProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FSearchProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<FSearchProductsBinding>inflateInternal(inflater, R.layout.f_search_products, null, false, component);
  }

  public static FSearchProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FSearchProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast narrows the
    // general result to this type.
    return (FSearchProductsBinding)bind(component, view, R.layout.f_search_products);
  }
}
