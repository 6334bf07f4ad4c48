/*
 * Declares the binding type for the d_review layout: four child views as fields plus one bindable
 * variable, a Review. The Review is set through the abstract setReview, which DReviewBindingImpl
 * implements to store the value in mReview and schedule a rebind; getReview returns the stored
 * value as is. The inflate and bind overloads use DataBindingUtil's default component when none is
 * given and delegate to ViewDataBinding's helpers with R.layout.d_review.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Review;
import ru.talnotec.guest.view.widget.GridRecyclerView;

public abstract class DReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final GridRecyclerView images;

  @NonNull
  public final RecyclerView ratings;

  @Bindable
  protected Review mReview;

  protected DReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText comment, TextInputLayout commentLayout, GridRecyclerView images,
      RecyclerView ratings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.images = images;
    this.ratings = ratings;
  }

  /**
   * A null Review is accepted; the next rebind then sets the comment field's text from null.
   */
  public abstract void setReview(@Nullable Review review);

  @Nullable
  public Review getReview() {
    return mReview;
  }

  @NonNull
  public static DReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DReviewBinding>inflateInternal(inflater, R.layout.d_review, root, attachToRoot, component);
  }

  @NonNull
  public static DReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DReviewBinding>inflateInternal(inflater, R.layout.d_review, null, false, component);
  }

  @NonNull
  public static DReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding.bind result to this type for views inflated from
    // d_review.
    return (DReviewBinding)bind(component, view, R.layout.d_review);
  }
}
