/*
 * Holds the views of the f_restaurant_rating layout for data binding, one public final field per
 * view with an id, plus a single bindable Review variable. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or bind with R.layout.f_restaurant_rating, and the
 * data-binding library builds the concrete binding for that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Subclasses implement setReview, which
 * stores into mReview and schedules a rebind, and getReview reads that same field back.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Review;
import ru.talnotec.guest.view.widget.GridRecyclerView;

/**
 * Declares every view as a final field set once in the constructor, so a caller may keep
 * references for the binding's lifetime.
 */
public abstract class FRestaurantRatingBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final LinearLayout connectImages;

  @NonNull
  public final Button fab;

  @NonNull
  public final NestedScrollView firstScene;

  @NonNull
  public final GridRecyclerView images;

  @NonNull
  public final ImageView pictureForEmptyMenu;

  @NonNull
  public final RecyclerView ratings;

  @NonNull
  public final ConstraintLayout successScene;

  @NonNull
  public final TextView textForEmptyMenu;

  @NonNull
  public final TextView textHeaderForEmptyMenu;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Last Review handed to setReview; it stays null until one is set, and the subclass reads it
   * during each binding pass and from the text listener.
   */
  @Bindable
  protected Review mReview;

  /**
   * The subclass resolves the views from the inflated layout and passes them in. _localFieldCount
   * is the number of observable fields the subclass watches, and the concrete binding passes 0.
   */
  protected FRestaurantRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText comment, TextInputLayout commentLayout, LinearLayout connectImages,
      Button fab, NestedScrollView firstScene, GridRecyclerView images,
      ImageView pictureForEmptyMenu, RecyclerView ratings, ConstraintLayout successScene,
      TextView textForEmptyMenu, TextView textHeaderForEmptyMenu, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.connectImages = connectImages;
    this.fab = fab;
    this.firstScene = firstScene;
    this.images = images;
    this.pictureForEmptyMenu = pictureForEmptyMenu;
    this.ratings = ratings;
    this.successScene = successScene;
    this.textForEmptyMenu = textForEmptyMenu;
    this.textHeaderForEmptyMenu = textHeaderForEmptyMenu;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value in mReview and request a rebind, so the UI updates on the
   * next binding pass rather than immediately.
   */
  public abstract void setReview(@Nullable Review review);

  @Nullable
  public Review getReview() {
    return mReview;
  }

  @NonNull
  public static FRestaurantRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FRestaurantRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FRestaurantRatingBinding>inflateInternal(inflater, R.layout.f_restaurant_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FRestaurantRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FRestaurantRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned binding's root is detached
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<FRestaurantRatingBinding>inflateInternal(inflater, R.layout.f_restaurant_rating, null, false, component);
  }

  public static FRestaurantRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FRestaurantRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast narrows the
    // general ViewDataBinding result to this type.
    return (FRestaurantRatingBinding)bind(component, view, R.layout.f_restaurant_rating);
  }
}
