/*
 * Declares the views and bindable state of the item_restaurant layout: address and name texts,
 * four images, a chevron and a divider. The bindable state is a RestaurantsAdapter.Callback and a
 * RestaurantItem. The getters return the protected fields directly, while the setters are abstract
 * so a subclass can record the change and request a rebind. The static inflate and bind overloads
 * supply the default component when none is given and resolve the binding for
 * R.layout.item_restaurant.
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

public abstract class ItemRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView giftsImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newsImage;

  /**
   * Stays null until setCallback stores a value, and getCallback returns it unchanged.
   */
  @Bindable
  protected RestaurantsAdapter.Callback mCallback;

  /**
   * Likewise null until setRestaurant runs; getRestaurant returns whatever was stored last.
   */
  @Bindable
  protected RestaurantItem mRestaurant;

  /**
   * The views arrive in the order the subclass casts them from its bindings array. They are kept
   * in final fields, so they stay the same for the life of the binding.
   */
  protected ItemRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView bonusImage, ImageView chevron, View divider,
      ImageView giftsImage, ImageView imageView, TextView name, ImageView newsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bonusImage = bonusImage;
    this.chevron = chevron;
    this.divider = divider;
    this.giftsImage = giftsImage;
    this.imageView = imageView;
    this.name = name;
    this.newsImage = newsImage;
  }

  /**
   * ItemRestaurantBindingImpl implements this by storing the value in mCallback, so getCallback
   * sees it, and then requesting a rebind.
   */
  public abstract void setCallback(@Nullable RestaurantsAdapter.Callback callback);

  @Nullable
  public RestaurantItem getRestaurant() {
    return mRestaurant;
  }

  /**
   * ItemRestaurantBindingImpl stores the value in mRestaurant and marks the restaurant bit, so the
   * next bind pass redraws the row.
   */
  public abstract void setRestaurant(@Nullable RestaurantItem restaurant);

  @Nullable
  public RestaurantsAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and passes the parent and attach flag through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRestaurantBinding>inflateInternal(inflater, R.layout.item_restaurant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the view is not added anywhere.
    return ViewDataBinding.<ItemRestaurantBinding>inflateInternal(inflater, R.layout.item_restaurant, null, false, component);
  }

  public static ItemRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result, so the view given should be the root of an item_restaurant
    // layout.
    return (ItemRestaurantBinding)bind(component, view, R.layout.item_restaurant);
  }
}
