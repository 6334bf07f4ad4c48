/*
 * Declares the binding for the la_restaurant_bar layout, which carries two bindable strings, the
 * restaurant name and address, and no public views. The subclass implements the abstract setters
 * and ties each string to its own dirty bit, so the two can be refreshed separately. The static
 * inflate and bind overloads create or attach the binding for R.layout.la_restaurant_bar, with the
 * plain ones supplying DataBindingUtil's default component.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class LaRestaurantBarBinding extends ViewDataBinding {
  /**
   * Both fields are nullable and change only through the setters. Writing them directly does not
   * request a rebind.
   */
  @Bindable
  protected String mRestaurantName;

  @Bindable
  protected String mRestaurantAddress;

  protected LaRestaurantBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRestaurantName(@Nullable String restaurantName);

  @Nullable
  public String getRestaurantName() {
    return mRestaurantName;
  }

  public abstract void setRestaurantAddress(@Nullable String restaurantAddress);

  @Nullable
  public String getRestaurantAddress() {
    return mRestaurantAddress;
  }

  @NonNull
  public static LaRestaurantBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaRestaurantBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LaRestaurantBarBinding>inflateInternal(inflater, R.layout.la_restaurant_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LaRestaurantBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaRestaurantBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root gets no layout parameters from a
    // parent and must be added by the caller.
    return ViewDataBinding.<LaRestaurantBarBinding>inflateInternal(inflater, R.layout.la_restaurant_bar, null, false, component);
  }

  @NonNull
  public static LaRestaurantBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaRestaurantBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a la_restaurant_bar layout for the cast to hold.
    return (LaRestaurantBarBinding)bind(component, view, R.layout.la_restaurant_bar);
  }
}
