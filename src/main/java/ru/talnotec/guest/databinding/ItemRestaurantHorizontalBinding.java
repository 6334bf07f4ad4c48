/*
 * Declares the views and bindable state of the item_restaurant_horizontal layout: address and name
 * texts and one image. It carries the same RestaurantsAdapter.Callback and RestaurantItem
 * variables as the vertical restaurant row. Getters return the protected fields, and the setters
 * are abstract, left to a subclass that records the change and rebinds. The static inflate and
 * bind overloads supply the default component when none is given and resolve against
 * R.layout.item_restaurant_horizontal.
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
import ru.talnotec.guest.presentation.model.RestaurantItem;
import ru.talnotec.guest.view.adapter.RestaurantsAdapter;

public abstract class ItemRestaurantHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  /**
   * Stays null until setCallback stores a value, and getCallback returns it unchanged.
   */
  @Bindable
  protected RestaurantsAdapter.Callback mCallback;

  /**
   * Stays null until setRestaurant runs, and getRestaurant returns the last value stored.
   */
  @Bindable
  protected RestaurantItem mRestaurant;

  /**
   * The three views are kept in final fields, so they stay fixed for the life of the binding.
   */
  protected ItemRestaurantHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView imageView, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.imageView = imageView;
    this.name = name;
  }

  public abstract void setCallback(@Nullable RestaurantsAdapter.Callback callback);

  @Nullable
  public RestaurantItem getRestaurant() {
    return mRestaurant;
  }

  public abstract void setRestaurant(@Nullable RestaurantItem restaurant);

  @Nullable
  public RestaurantsAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemRestaurantHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component, keeping the parent
    // and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRestaurantHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRestaurantHorizontalBinding>inflateInternal(inflater, R.layout.item_restaurant_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRestaurantHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and with attachToRoot false, so the view is not added to any
    // parent.
    return ViewDataBinding.<ItemRestaurantHorizontalBinding>inflateInternal(inflater, R.layout.item_restaurant_horizontal, null, false, component);
  }

  public static ItemRestaurantHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemRestaurantHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, so the view should be the root of an
    // item_restaurant_horizontal layout.
    return (ItemRestaurantHorizontalBinding)bind(component, view, R.layout.item_restaurant_horizontal);
  }
}
