/*
 * Wraps the side_menu_loyalty layout, whose root is a CardView, without referencing any child
 * views. inflate builds the view tree and hands its root to bind, which checks it for null and
 * casts it to CardView.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.talnotec.guest.R;

public final class SideMenuLoyaltyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private SideMenuLoyaltyBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value returned is the new root and not the parent; it is
    // attached by hand below.
    View root = inflater.inflate(R.layout.side_menu_loyalty, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuLoyaltyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails here with ClassCastException.
    return new SideMenuLoyaltyBinding((CardView) rootView);
  }
}
