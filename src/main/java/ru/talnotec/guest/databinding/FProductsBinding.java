/*
 * Exposes the views of the R.layout.f_products layout as typed, non-null fields. It also offers
 * static ways to get an instance, either by inflating that layout or by attaching to a view that
 * is already inflated. Every factory ends in ViewDataBinding, which builds the concrete subclass
 * for the layout. That subclass's constructor then hands the views it found to the protected
 * constructor here. The class holds no bindable variables, so callers only read the view fields.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ru.talnotec.guest.R;

public abstract class FProductsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingAppBarLayout;

  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final ImageView pictureForEmptyMenu;

  @NonNull
  public final DiscreteScrollView promosPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final TextView textForEmptyMenu;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views that the subclass found. _localFieldCount is the number of observable fields
   * the subclass tracks, and it goes straight to the base class.
   */
  protected FProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingAppBarLayout,
      Group emptyViewGroup, ImageView pictureForEmptyMenu, DiscreteScrollView promosPager,
      RecyclerView recyclerView, NestedScrollView rootScroll, TextView textForEmptyMenu,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingAppBarLayout = collapsingAppBarLayout;
    this.emptyViewGroup = emptyViewGroup;
    this.pictureForEmptyMenu = pictureForEmptyMenu;
    this.promosPager = promosPager;
    this.recyclerView = recyclerView;
    this.rootScroll = rootScroll;
    this.textForEmptyMenu = textForEmptyMenu;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which stays null unless one
    // has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters to the inflated view; the view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<FProductsBinding>inflateInternal(inflater, R.layout.f_products, root, attachToRoot, component);
  }

  @NonNull
  public static FProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<FProductsBinding>inflateInternal(inflater, R.layout.f_products, null, false, component);
  }

  @NonNull
  public static FProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an f_products layout, because the layout id passed here
    // decides which binding class is built.
    return (FProductsBinding)bind(component, view, R.layout.f_products);
  }
}
