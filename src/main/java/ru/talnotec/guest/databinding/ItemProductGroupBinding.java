/*
 * Holds the views of the item_product_group layout, an image and a name, together with the product
 * and callback bound to them. The inflate and bind entry points resolve to
 * R.layout.item_product_group through ViewDataBinding helpers. Values reach the views only through
 * the abstract setters that a subclass implements.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.view.behavior.ProductsCallback;

public abstract class ItemProductGroupBinding extends ViewDataBinding {
  /**
   * Both view references are set once by the constructor and are final.
   */
  public final ImageView imageView;

  public final TextView name;

  /**
   * Stored by the subclass's setProduct. The getter may return null.
   */
  @Bindable
  protected ProductItem mProduct;

  /**
   * Receives clicks on the group card in the subclass.
   */
  @Bindable
  protected ProductsCallback mCallback;

  protected ItemProductGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.name = name;
  }

  /**
   * Implementations must mark themselves dirty and request a rebind so that the image and name
   * update.
   */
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
  public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_product_group, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemProductGroupBinding>inflateInternal(inflater, R.layout.item_product_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no layout params from a parent are applied.
    return ViewDataBinding.<ItemProductGroupBinding>inflateInternal(inflater, R.layout.item_product_group, null, false, component);
  }

  public static ItemProductGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_product_group, because the result is cast to this type.
    return (ItemProductGroupBinding)bind(component, view, R.layout.item_product_group);
  }
}
