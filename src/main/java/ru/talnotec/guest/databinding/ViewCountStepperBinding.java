/*
 * Wraps the count stepper layout: a count text, decrease and increase images, and a background
 * image. The root ConstraintLayout is also exposed as stepperContainer. inflate hands the new root
 * to bind, which finds the four children in a fixed order and builds the binding only when all are
 * present.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talnotec.guest.R;

public final class ViewCountStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView decreaseCount;

  @NonNull
  public final ImageView increaseCount;

  @NonNull
  public final ImageView stepperBackground;

  @NonNull
  public final ConstraintLayout stepperContainer;

  private ViewCountStepperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView decreaseCount, @NonNull ImageView increaseCount,
      @NonNull ImageView stepperBackground, @NonNull ConstraintLayout stepperContainer) {
    this.rootView = rootView;
    this.count = count;
    this.decreaseCount = decreaseCount;
    this.increaseCount = increaseCount;
    this.stepperBackground = stepperBackground;
    this.stepperContainer = stepperContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_count_stepper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountStepperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. The first child not found breaks out with its own ID,
    // so the error names exactly that view; for example, a missing decreaseCount reports
    // R.id.decreaseCount even when later children are also absent.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.decreaseCount;
      ImageView decreaseCount = ViewBindings.findChildViewById(rootView, id);
      if (decreaseCount == null) {
        break missingId;
      }

      id = R.id.increaseCount;
      ImageView increaseCount = ViewBindings.findChildViewById(rootView, id);
      if (increaseCount == null) {
        break missingId;
      }

      id = R.id.stepperBackground;
      ImageView stepperBackground = ViewBindings.findChildViewById(rootView, id);
      if (stepperBackground == null) {
        break missingId;
      }

      // The root view doubles as the stepper container.
      ConstraintLayout stepperContainer = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all four
      // children were found.
      return new ViewCountStepperBinding((ConstraintLayout) rootView, count, decreaseCount,
          increaseCount, stepperBackground, stepperContainer);
    }
    // The resource name of the first missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
