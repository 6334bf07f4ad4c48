/*
 * Wraps view_star_toggle, a layout whose root is a lone ImageView, with no other widget
 * references. inflate creates the view and passes it to bind, which checks for null and casts.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talnotec.guest.R;

public final class ViewStarToggleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewStarToggleBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the ImageView itself; it is added to parent manually, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_star_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarToggleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewStarToggleBinding((ImageView) rootView);
  }
}
