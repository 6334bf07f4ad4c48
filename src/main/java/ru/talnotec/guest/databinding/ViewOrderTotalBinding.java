/*
 * Gives typed access to view_order_total, whose root is itself the single TextView, so rootView
 * and total always refer to the same widget. inflate builds the view and hands it to bind, which
 * does the null check and casting.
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

public final class ViewOrderTotalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView total;

  private ViewOrderTotalBinding(@NonNull TextView rootView, @NonNull TextView total) {
    this.rootView = rootView;
    this.total = total;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new view rather than the parent while still using parent
    // for layout params; attaching happens below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_order_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderTotalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView total = (TextView) rootView;

    return new ViewOrderTotalBinding((TextView) rootView, total);
  }
}
