/*
 * Holds the views of the f_restaurants layout for data binding, one public final field per view
 * with an id, with no bindable variables. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.f_restaurants, and the library builds the
 * concrete binding. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.R;
import ru.talnotec.guest.view.widget.GridRecyclerView;

/**
 * Exposes each view of the layout as a final field set once in the constructor. Per the concrete
 * binding, coordinatorLayout is the layout's root.
 */
public abstract class FRestaurantsBinding extends ViewDataBinding {

  @NonNull
  public final GridRecyclerView brands;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView restaurants;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ProgressBar sortProgressBar;

  @NonNull
  public final ImageView sorting;

  /**
   * The subclass resolves every view from the inflated layout before calling this.
   * _localFieldCount is the number of observable fields watched, and the concrete binding passes
   * 0.
   */
  protected FRestaurantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridRecyclerView brands, ConstraintLayout constraint, CoordinatorLayout coordinatorLayout,
      View divider, ProgressBar progressBar, RecyclerView restaurants, Group searchGroup,
      ConstraintLayout searchLayout, SearchView searchView, ProgressBar sortProgressBar,
      ImageView sorting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brands = brands;
    this.constraint = constraint;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.progressBar = progressBar;
    this.restaurants = restaurants;
    this.searchGroup = searchGroup;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.sortProgressBar = sortProgressBar;
    this.sorting = sorting;
  }

  @NonNull
  public static FRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FRestaurantsBinding>inflateInternal(inflater, R.layout.f_restaurants, root, attachToRoot, component);
  }

  @NonNull
  public static FRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<FRestaurantsBinding>inflateInternal(inflater, R.layout.f_restaurants, null, false, component);
  }

  public static FRestaurantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FRestaurantsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast narrows the
    // general result to this type.
    return (FRestaurantsBinding)bind(component, view, R.layout.f_restaurants);
  }
}
