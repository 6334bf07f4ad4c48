/*
 * Resolves the three child views of the f_restaurants_map layout by id. Unlike the data bindings,
 * it has no variables, dirty flags or rebind scheduling. inflate builds the layout and passes its
 * root to bind, which looks up each required child in turn and either returns a binding holding
 * them or throws NullPointerException naming the first id that was not found.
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

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ru.talnotec.guest.R;

/**
 * Final and built only through bind, so every instance holds non-null views.
 */
public final class FRestaurantsMapBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView restaurantsMap;

  @NonNull
  public final DiscreteScrollView restaurantsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FRestaurantsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView restaurantsMap,
      @NonNull DiscreteScrollView restaurantsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.restaurantsMap = restaurantsMap;
    this.restaurantsRecyclerView = restaurantsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FRestaurantsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FRestaurantsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the layout's own root and not the parent.
    // A parent null with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.f_restaurants_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FRestaurantsMapBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the error path, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.restaurantsMap;
      FragmentContainerView restaurantsMap = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsMap == null) {
        break missingId;
      }

      id = R.id.restaurantsRecyclerView;
      DiscreteScrollView restaurantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FRestaurantsMapBinding((ConstraintLayout) rootView, restaurantsMap,
          restaurantsRecyclerView, toolbar);
    }
    // getResourceName gives the full name, such as package:id/toolbar for R.id.toolbar, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
