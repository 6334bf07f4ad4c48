/*
 * Plain view binding for f_about_restaurant_map, holding the root ConstraintLayout, a fragment
 * container for the map and a toolbar, with no observable state and no rebinding. inflate always
 * inflates without attaching and adds the root to the parent itself when asked. bind then resolves
 * both required children by id and throws if either is absent.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talnotec.guest.R;

public final class FAboutRestaurantMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView restaurantMap;

  @NonNull
  public final Toolbar toolbar;

  private FAboutRestaurantMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView restaurantMap, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.restaurantMap = restaurantMap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAboutRestaurantMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAboutRestaurantMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // receives that root while parent still supplies layout params; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.f_about_restaurant_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAboutRestaurantMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.restaurantMap;
      FragmentContainerView restaurantMap = ViewBindings.findChildViewById(rootView, id);
      if (restaurantMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout's root view to be a ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new FAboutRestaurantMapBinding((ConstraintLayout) rootView, restaurantMap, toolbar);
    }
    // id still holds the id of the lookup that failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
