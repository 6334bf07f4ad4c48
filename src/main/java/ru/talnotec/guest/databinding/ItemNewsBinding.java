/*
 * Declares the bindable state of the item_news layout, a NewsItem and a NewsCallback, plus
 * factories that inflate that layout or bind an inflated view. The subclass implements the
 * abstract setters, which store the value, mark the binding dirty and schedule a rebind. The
 * getters return the last stored values, which may be null. No view fields are exposed, so callers
 * work only through these two variables.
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

public abstract class ItemNewsBinding extends ViewDataBinding {
  /**
   * The subclass reads it during binding and again when the row is clicked.
   */
  @Bindable
  protected NewsItem mNews;

  /**
   * Read when a click happens; while it is null, clicks do nothing.
   */
  @Bindable
  protected NewsCallback mCallback;

  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must set a dirty bit as well as the field, or the views would not refresh.
   */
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
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_news layout.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
