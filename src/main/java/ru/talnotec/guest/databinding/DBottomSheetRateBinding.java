/*
 * Declares the views of the rating bottom-sheet layout and the Review it shows, plus static
 * factories that either inflate that layout or attach to a view already inflated from it.
 * Subclasses supply setReview, and getReview only returns the last value stored in mReview.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Review;

public abstract class DBottomSheetRateBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setReview; null until a review is assigned.
   */
  @Bindable
  protected Review mReview;

  /**
   * The view arguments arrive already cast from the subclass's slot array and are kept as final
   * public fields for direct access.
   */
  protected DBottomSheetRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText comment, TextInputLayout commentLayout, TextView productName,
      RatingBar ratingBar, Button sendButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.sendButton = sendButton;
    this.title = title;
  }

  public abstract void setReview(@Nullable Review review);

  @Nullable
  public Review getReview() {
    return mReview;
  }

  @NonNull
  public static DBottomSheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so it behaves like the four-argument overload with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DBottomSheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.d_bottom_sheet_rate under the given parent and returns the
    // binding typed as this class.
    return ViewDataBinding.<DBottomSheetRateBinding>inflateInternal(inflater, R.layout.d_bottom_sheet_rate, root, attachToRoot, component);
  }

  @NonNull
  public static DBottomSheetRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DBottomSheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the view tree without attaching it anywhere.
    return ViewDataBinding.<DBottomSheetRateBinding>inflateInternal(inflater, R.layout.d_bottom_sheet_rate, null, false, component);
  }

  public static DBottomSheetRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DBottomSheetRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from d_bottom_sheet_rate and casts it to this type.
    return (DBottomSheetRateBinding)bind(component, view, R.layout.d_bottom_sheet_rate);
  }
}
