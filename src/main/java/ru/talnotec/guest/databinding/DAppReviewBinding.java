/*
 * Declares the binding for the d_app_review layout: a rating bar, four check boxes, a comment
 * input with its text input layout, and a constraint layout Group that holds the review details.
 * It also carries one bound AppReview variable. setAppReview is abstract and left to the library's
 * subclass. getAppReview returns the last stored value, or null before one is set. The static
 * factories inflate or bind R.layout.d_app_review, using either the supplied component or
 * DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.AppReview;

public abstract class DAppReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CheckBox review1;

  @NonNull
  public final CheckBox review2;

  @NonNull
  public final CheckBox review3;

  @NonNull
  public final CheckBox review4;

  @NonNull
  public final Group reviewDetailsGroup;

  @Bindable
  protected AppReview mAppReview;

  /**
   * The eight view arguments must arrive in this order; each is stored once in a final field. The
   * Group affects the visibility of the views it references rather than containing them as
   * children.
   */
  protected DAppReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText comment, TextInputLayout commentLayout, RatingBar ratingBar,
      CheckBox review1, CheckBox review2, CheckBox review3, CheckBox review4,
      Group reviewDetailsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.ratingBar = ratingBar;
    this.review1 = review1;
    this.review2 = review2;
    this.review3 = review3;
    this.review4 = review4;
    this.reviewDetailsGroup = reviewDetailsGroup;
  }

  /**
   * The subclass implements this by storing the value and scheduling a rebind; null is accepted.
   */
  public abstract void setAppReview(@Nullable AppReview appReview);

  @Nullable
  public AppReview getAppReview() {
    return mAppReview;
  }

  @NonNull
  public static DAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates d_app_review; if attachToRoot is true, the tree is added to root, otherwise root
    // only supplies layout params.
    return (DAppReviewBinding)ViewDataBinding.<DAppReviewBinding>inflateInternal(inflater, R.layout.d_app_review, root, attachToRoot, component);
  }

  @NonNull
  public static DAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given parent layout params, so the caller
    // must place it, for example as a dialog's content view.
    return (DAppReviewBinding)ViewDataBinding.<DAppReviewBinding>inflateInternal(inflater, R.layout.d_app_review, null, false, component);
  }

  public static DAppReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DAppReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from d_app_review; the AppReview still has to
    // be set before the views show its data.
    return (DAppReviewBinding)bind(component, view, R.layout.d_app_review);
  }
}
