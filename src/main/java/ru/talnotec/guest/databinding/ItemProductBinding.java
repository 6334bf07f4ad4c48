/*
 * Holds the views of the item_product layout: the clickable area, image, favourite icon, name,
 * order button with its container, count, price and a tag container. It also holds the product and
 * the callback they show. The static inflate and bind methods both end in ViewDataBinding helpers
 * that return a subclass tied to R.layout.item_product. Variables change only through the abstract
 * setters, which a subclass implements so that it can mark itself dirty and rebind.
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

import com.google.android.flexbox.FlexboxLayout;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.view.behavior.ProductsCallback;

public abstract class ItemProductBinding extends ViewDataBinding {
  /**
   * These view references are filled once in the constructor from slots found in the layout, and
   * they never change afterwards.
   */
  public final ConstraintLayout constraint;

  public final TextView count;

  public final ImageView imageView;

  public final ImageView imageViewFavorite;

  public final TextView name;

  public final ImageView order;

  public final FrameLayout orderContainer;

  public final TextView price;

  public final FlexboxLayout searchTags;

  /**
   * This field is written only by the subclass's setProduct. The getter returns whatever was
   * stored last, which may be null.
   */
  @Bindable
  protected ProductItem mProduct;

  /**
   * This callback receives the clicks on the item, the favourite icon and the order button in the
   * subclass.
   */
  @Bindable
  protected ProductsCallback mCallback;

  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, TextView count, ImageView imageView, ImageView imageViewFavorite,
      TextView name, ImageView order, FrameLayout orderContainer, TextView price,
      FlexboxLayout searchTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.count = count;
    this.imageView = imageView;
    this.imageViewFavorite = imageViewFavorite;
    this.name = name;
    this.order = order;
    this.orderContainer = orderContainer;
    this.price = price;
    this.searchTags = searchTags;
  }

  public abstract void setProduct(@Nullable ProductItem product);

  @Nullable
  public ProductItem getProduct() {
    return mProduct;
  }

  public abstract void setCallback(@Nullable ProductsCallback callback);

  @Nullable
  public ProductsCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_product under root, attaching it only if attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
  }

  public static ItemProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists. The result is cast to this type, so the view must come
    // from item_product.
    return (ItemProductBinding)bind(component, view, R.layout.item_product);
  }
}
