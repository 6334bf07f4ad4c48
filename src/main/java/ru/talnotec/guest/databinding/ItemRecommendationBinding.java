/*
 * Abstract binding for the item_recommendation layout. It exposes seven views as final fields: the
 * constraint container, count, image, name, order icon with its FrameLayout container, and price.
 * It also holds a ProductItem and a ProductsCallback for a concrete subclass to bind. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_recommendation. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.view.behavior.ProductsCallback;

public abstract class ItemRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView order;

  @NonNull
  public final FrameLayout orderContainer;

  @NonNull
  public final TextView price;

  /**
   * The subclass's executeBindings reads the product and callback fields; the getters only return
   * them.
   */
  @Bindable
  protected ProductItem mProduct;

  @Bindable
  protected ProductsCallback mCallback;

  /**
   * The views must arrive in this parameter order, which the subclass matches to its own mapped
   * slot indexes.
   */
  protected ItemRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, TextView count, ImageView imageView, TextView name,
      ImageView order, FrameLayout orderContainer, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.count = count;
    this.imageView = imageView;
    this.name = name;
    this.order = order;
    this.orderContainer = orderContainer;
    this.price = price;
  }

  /**
   * Subclasses decide whether storing a product also marks a dirty bit and schedules a rebind.
   */
  public abstract void setProduct(@Nullable ProductItem product);

  @Nullable
  public ProductItem getProduct() {
    return mProduct;
  }

  /**
   * As with the product, any rebind or click wiring for the callback lives in the subclass.
   */
  public abstract void setCallback(@Nullable ProductsCallback callback);

  @Nullable
  public ProductsCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in, and the parent and attach flag are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root at once.
    return ViewDataBinding.<ItemRecommendationBinding>inflateInternal(inflater, R.layout.item_recommendation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached view with no parent layout params.
    return ViewDataBinding.<ItemRecommendationBinding>inflateInternal(inflater, R.layout.item_recommendation, null, false, component);
  }

  public static ItemRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for R.layout.item_recommendation is cast to this type.
    return (ItemRecommendationBinding)bind(component, view, R.layout.item_recommendation);
  }
}
