/*
 * Abstract data-binding type for the item_attached_image layout, exposing the delete icon, its
 * background and the image. It carries two bindable variables: an AttachItem and an
 * AttachedImagesAdapter.Callback. The concrete subclass implements both setters, storing into
 * mItem and mCallback and scheduling a rebind; the getters read those fields directly. Inflation
 * and binding overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated overloads, which name the layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.AttachItem;
import ru.talnotec.guest.view.adapter.AttachedImagesAdapter;

public abstract class ItemAttachedImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionDeleteBackground;

  @NonNull
  public final ImageView image;

  /**
   * Read when the delete icon is clicked, not when bindings execute, so a change takes effect on
   * the next click.
   */
  @Bindable
  protected AttachedImagesAdapter.Callback mCallback;

  /**
   * Supplies the image URL shown and the value handed to the callback on delete; it may be null.
   */
  @Bindable
  protected AttachItem mItem;

  protected ItemAttachedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionDelete, ImageView actionDeleteBackground, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.actionDeleteBackground = actionDeleteBackground;
    this.image = image;
  }

  /**
   * Implementations must store the callback; passing null makes a later delete click do nothing.
   */
  public abstract void setCallback(@Nullable AttachedImagesAdapter.Callback callback);

  @Nullable
  public AttachedImagesAdapter.Callback getCallback() {
    return mCallback;
  }

  /**
   * Implementations must store the item and mark it dirty so the image reloads on the next binding
   * pass.
   */
  public abstract void setItem(@Nullable AttachItem item);

  @Nullable
  public AttachItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAttachedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree joins it.
    return ViewDataBinding.<ItemAttachedImageBinding>inflateInternal(inflater, R.layout.item_attached_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemAttachedImageBinding>inflateInternal(inflater, R.layout.item_attached_image, null, false, component);
  }

  public static ItemAttachedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachedImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_attached_image.
    return (ItemAttachedImageBinding)bind(component, view, R.layout.item_attached_image);
  }
}
