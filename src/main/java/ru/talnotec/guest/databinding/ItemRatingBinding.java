/*
 * Abstract binding for the item_rating layout. It exposes the RatingBar and the title TextView as
 * final fields and holds one Rating variable whose setter a subclass provides. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_rating, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Rating;

public abstract class ItemRatingBinding extends ViewDataBinding {
  /**
   * These views come from the concrete binding's mapped array and are fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingTitle;

  /**
   * The binding reads this field on its next pass; setRating in the subclass stores it and
   * schedules that pass.
   */
  @Bindable
  protected Rating mRating;

  /**
   * The two views must be passed in the order ratingBar, ratingTitle; the subclass reads them from
   * slots 2 and 1.
   */
  protected ItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, TextView ratingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.ratingTitle = ratingTitle;
  }

  public abstract void setRating(@Nullable Rating rating);

  @Nullable
  public Rating getRating() {
    return mRating;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through; a non-null parent supplies layout params even
    // when attach is false.
    return ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, R.layout.item_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view gets no parent layout params.
    return ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, R.layout.item_rating, null, false, component);
  }

  public static ItemRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding for R.layout.item_rating is cast to this type.
    return (ItemRatingBinding)bind(component, view, R.layout.item_rating);
  }
}
