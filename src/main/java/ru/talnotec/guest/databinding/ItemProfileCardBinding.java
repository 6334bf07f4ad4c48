/*
 * Abstract binding for the item_profile_card layout. It exposes the layout's description, image
 * and title views as final fields and holds the news and callback variables for a subclass to
 * bind. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_profile_card. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.view.behavior.NewsCallback;

public abstract class ItemProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  /**
   * The getters return these fields directly. Whether a setter also schedules a rebind is decided
   * by the concrete subclass.
   */
  @Bindable
  protected NewsItem mNews;

  @Bindable
  protected NewsCallback mCallback;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete class
   * passes 0.
   */
  protected ItemProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView imageView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageView = imageView;
    this.title = title;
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
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still gives the inflated view layout params from
    // that parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCardBinding>inflateInternal(inflater, R.layout.item_profile_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the view is inflated with no parent layout
    // params.
    return ViewDataBinding.<ItemProfileCardBinding>inflateInternal(inflater, R.layout.item_profile_card, null, false, component);
  }

  public static ItemProfileCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding returns for this layout id is cast to the layout's own
    // type.
    return (ItemProfileCardBinding)bind(component, view, R.layout.item_profile_card);
  }
}
