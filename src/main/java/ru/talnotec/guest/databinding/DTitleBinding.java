/*
 * Wraps the d_title layout, whose root is itself a TextView, so the binding looks up no children
 * and holds only that root. Both inflate overloads end in bind, which checks for null and casts.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talnotec.guest.R;

public final class DTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.d_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be a TextView, otherwise the cast throws ClassCastException.
    return new DTitleBinding((TextView) rootView);
  }
}
