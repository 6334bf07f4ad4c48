/*
 * Abstract binding for the item_promo layout. It exposes no view fields and holds a news item and
 * a NewsCallback for a subclass to bind. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_promo, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.view.behavior.NewsCallback;

public abstract class ItemPromoBinding extends ViewDataBinding {
  @Bindable
  protected NewsItem mNews;

  @Bindable
  protected NewsCallback mCallback;

  /**
   * No view arguments are taken, because the layout's views are reached only by the concrete
   * binding.
   */
  protected ItemPromoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNews(@Nullable NewsItem news);

  @Nullable
  public NewsItem getNews() {
    return mNews;
  }

  public abstract void setCallback(@Nullable NewsCallback callback);

  @Nullable
  public NewsCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in, and the parent and attach flag are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPromoBinding>inflateInternal(inflater, R.layout.item_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is inflated with no parent layout params.
    return ViewDataBinding.<ItemPromoBinding>inflateInternal(inflater, R.layout.item_promo, null, false, component);
  }

  public static ItemPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding returned for R.layout.item_promo is cast to this type.
    return (ItemPromoBinding)bind(component, view, R.layout.item_promo);
  }
}
