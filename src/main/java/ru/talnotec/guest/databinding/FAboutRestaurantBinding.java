/*
 * Declares the abstract data binding for f_about_restaurant, with typed references to its toolbar,
 * tabs, title and description text, a divider and a nested contacts binding, plus a bindable
 * Restaurant variable. The subclass implements setRestaurant so that assigning a restaurant queues
 * a rebind that copies its fields into the views, while getRestaurant returns the last value set.
 * The static inflate and bind overloads mirror each other, and the ones without a component fill
 * in DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Restaurant;

@SuppressWarnings("deprecation")
public abstract class FAboutRestaurantBinding extends ViewDataBinding {
  /**
   * Child binding for the included contacts layout; the subclass forwards invalidation, rebinding
   * and the lifecycle owner to it.
   */
  @NonNull
  public final ViewAboutRestaurantContactsBinding contactsLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView restaurantDescription;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Restaurant mRestaurant;

  /**
   * The subclass passes 1 for _localFieldCount, the single observed child contactsLayout.
   */
  protected FAboutRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAboutRestaurantContactsBinding contactsLayout, View divider,
      TextView restaurantDescription, TabLayout tabs, TextView titleTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsLayout = contactsLayout;
    this.divider = divider;
    this.restaurantDescription = restaurantDescription;
    this.tabs = tabs;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setRestaurant(@Nullable Restaurant restaurant);

  /**
   * Returns the field as last set, which is null until setRestaurant is called.
   */
  @Nullable
  public Restaurant getRestaurant() {
    return mRestaurant;
  }

  /**
   * Shortcut that passes the default component to the deprecated four-argument overload.
   */
  @NonNull
  public static FAboutRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.f_about_restaurant, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FAboutRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates f_about_restaurant and returns the binding registered for that
    // layout id.
    return ViewDataBinding.<FAboutRestaurantBinding>inflateInternal(inflater, R.layout.f_about_restaurant, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FAboutRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.f_about_restaurant, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FAboutRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FAboutRestaurantBinding>inflateInternal(inflater, R.layout.f_about_restaurant, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from f_about_restaurant rather than inflating a new tree.
   */
  @NonNull
  public static FAboutRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FAboutRestaurantBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FAboutRestaurantBinding)bind(bindingComponent, view, R.layout.f_about_restaurant);
  }
}
