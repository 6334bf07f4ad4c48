/*
 * Exposes the views of the nearest-restaurant offer layout: an icon plus three text views for the
 * title, name and address. It has no bindable variable, so nothing is pushed into these views
 * automatically, and callers fill them through the public fields. Static factories either inflate
 * the layout or attach to a view already inflated from it.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class DNearestRestaurantOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView restAddress;

  @NonNull
  public final ImageView restIcon;

  @NonNull
  public final TextView restName;

  @NonNull
  public final TextView restTitle;

  /**
   * The four views come from the concrete subclass, already cast from the layout's mapped views,
   * and stay fixed for the life of the binding.
   */
  protected DNearestRestaurantOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView restAddress, ImageView restIcon, TextView restName,
      TextView restTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restAddress = restAddress;
    this.restIcon = restIcon;
    this.restName = restName;
    this.restTitle = restTitle;
  }

  @NonNull
  public static DNearestRestaurantOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so it behaves like the four-argument overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DNearestRestaurantOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.d_nearest_restaurant_offer under the given parent and
    // returns the binding typed as this class.
    return ViewDataBinding.<DNearestRestaurantOfferBinding>inflateInternal(inflater, R.layout.d_nearest_restaurant_offer, root, attachToRoot, component);
  }

  @NonNull
  public static DNearestRestaurantOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DNearestRestaurantOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false produces a detached view tree.
    return ViewDataBinding.<DNearestRestaurantOfferBinding>inflateInternal(inflater, R.layout.d_nearest_restaurant_offer, null, false, component);
  }

  public static DNearestRestaurantOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DNearestRestaurantOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from d_nearest_restaurant_offer and casts it to this
    // type.
    return (DNearestRestaurantOfferBinding)bind(component, view, R.layout.d_nearest_restaurant_offer);
  }
}
