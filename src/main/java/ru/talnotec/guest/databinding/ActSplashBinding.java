/*
 * Wraps the root FrameLayout of the act_splash layout using plain view binding, which has no bound
 * variables and no rebinding. It exposes only getRoot and factories that inflate the layout or
 * wrap an existing root.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talnotec.guest.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so when attachToParent is
    // true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with a message naming the argument. The cast on the next step
    // then throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActSplashBinding((FrameLayout) rootView);
  }
}
