/*
 * Declares the typed binding for the act_product layout: thirteen non-null view references, two
 * bindable variables (a Product and a dopInfo string) and static factories that inflate the layout
 * or attach to an existing view. The setters are abstract so a concrete subclass can store the
 * value and schedule the rebind that writes it into the views; the getters just return the stored
 * field. Every factory ends in the ViewDataBinding base, and the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Product;

public abstract class ActProductBinding extends ViewDataBinding {
  @NonNull
  public final Button addToOrder;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView estimate;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final FlexboxLayout tags;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductTitle;

  /**
   * Product shown on the screen, read at rebind time; assigning it directly without setProduct
   * changes no view.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Extra text for the tvCount view; in the concrete binding it also decides that view's
   * visibility.
   */
  @Bindable
  protected String mDopInfo;

  protected ActProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addToOrder, ImageView backButton, ConstraintLayout coordinatorLayout,
      TextView description, TextView estimate, ImageView favoriteButton, ImageView productImage,
      RatingBar ratingBar, FlexboxLayout tags, View toolbar, TextView tvCount, TextView tvPrice,
      TextView tvProductTitle) {
    // The views arrive in declaration order, and the concrete subclass maps its bindings array
    // slots onto these parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToOrder = addToOrder;
    this.backButton = backButton;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.estimate = estimate;
    this.favoriteButton = favoriteButton;
    this.productImage = productImage;
    this.ratingBar = ratingBar;
    this.tags = tags;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
  }

  /**
   * Null is accepted; an implementation must request a rebind so the views pick up the change.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  public abstract void setDopInfo(@Nullable String dopInfo);

  @Nullable
  public String getDopInfo() {
    return mDopInfo;
  }

  @NonNull
  public static ActProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_product under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActProductBinding>inflateInternal(inflater, R.layout.act_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root comes back detached and the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<ActProductBinding>inflateInternal(inflater, R.layout.act_product, null, false, component);
  }

  @NonNull
  public static ActProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_product, since the base bind is asked for
    // that layout id.
    return (ActProductBinding)bind(component, view, R.layout.act_product);
  }
}
