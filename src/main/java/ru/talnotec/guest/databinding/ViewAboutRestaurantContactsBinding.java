/*
 * Abstract data-binding base for the restaurant contacts layout. It holds the address, phone,
 * rating, map and social views as public final fields, and keeps the Restaurant variable for
 * subclasses to fill through setRestaurant. The static inflate and bind methods go through
 * ViewDataBinding, which creates the binding for R.layout.view_about_restaurant_contacts; that
 * result is then cast to this type. Callers use these factories and never call the constructor
 * themselves.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Restaurant;
import ru.talnotec.guest.view.widget.GridRecyclerView;

public abstract class ViewAboutRestaurantContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout deliveryTime;

  @NonNull
  public final TextView estimate;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final View mapView;

  @NonNull
  public final LinearLayout primaryPhoneLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View ratingBarClickableOverlay;

  @NonNull
  public final LinearLayout secondaryPhoneLayout;

  @NonNull
  public final GridRecyclerView socialContainer;

  @NonNull
  public final TextView socialDescription;

  /**
   * Written only by the subclass's setRestaurant; getRestaurant returns it unchanged and may
   * return null.
   */
  @Bindable
  protected Restaurant mRestaurant;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; each view argument
   * must already come from the mapped layout.
   */
  protected ViewAboutRestaurantContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, LinearLayout addressLayout, LinearLayout deliveryTime,
      TextView estimate, FragmentContainerView map, View mapView, LinearLayout primaryPhoneLayout,
      RatingBar ratingBar, View ratingBarClickableOverlay, LinearLayout secondaryPhoneLayout,
      GridRecyclerView socialContainer, TextView socialDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressLayout = addressLayout;
    this.deliveryTime = deliveryTime;
    this.estimate = estimate;
    this.map = map;
    this.mapView = mapView;
    this.primaryPhoneLayout = primaryPhoneLayout;
    this.ratingBar = ratingBar;
    this.ratingBarClickableOverlay = ratingBarClickableOverlay;
    this.secondaryPhoneLayout = secondaryPhoneLayout;
    this.socialContainer = socialContainer;
    this.socialDescription = socialDescription;
  }

  /**
   * Implementations must store the value and schedule a rebind so the views show the new
   * restaurant.
   */
  public abstract void setRestaurant(@Nullable Restaurant restaurant);

  @Nullable
  public Restaurant getRestaurant() {
    return mRestaurant;
  }

  @NonNull
  public static ViewAboutRestaurantContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAboutRestaurantContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id,
    // which is why the cast holds. A null root with attachToRoot false leaves the view unattached.
    return (ViewAboutRestaurantContactsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_about_restaurant_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAboutRestaurantContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAboutRestaurantContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return (ViewAboutRestaurantContactsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_about_restaurant_contacts, null, false, component);
  }

  public static ViewAboutRestaurantContactsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAboutRestaurantContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_about_restaurant_contacts, or the returned binding will not be
    // of this type.
    return (ViewAboutRestaurantContactsBinding)bind(component, view, R.layout.view_about_restaurant_contacts);
  }
}
