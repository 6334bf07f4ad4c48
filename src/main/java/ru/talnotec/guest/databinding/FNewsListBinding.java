/*
 * Holds the six views of the f_news_list layout for data binding: a list, an empty-state group
 * with picture and two texts, and a toolbar. No variables are declared, so the binding only
 * exposes views. Each static factory goes through ViewDataBinding.inflateInternal or bind with the
 * f_news_list layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.R;

public abstract class FNewsListBinding extends ViewDataBinding {
  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final ImageView pictureForEmptyMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textForEmptyMenu;

  @NonNull
  public final TextView textHeaderForEmptyMenu;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected, so instances come from a subclass that the library creates during inflate or bind,
   * with the views already located.
   */
  protected FNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group emptyViewGroup, ImageView pictureForEmptyMenu, RecyclerView recyclerView,
      TextView textForEmptyMenu, TextView textHeaderForEmptyMenu, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewGroup = emptyViewGroup;
    this.pictureForEmptyMenu = pictureForEmptyMenu;
    this.recyclerView = recyclerView;
    this.textForEmptyMenu = textForEmptyMenu;
    this.textHeaderForEmptyMenu = textHeaderForEmptyMenu;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the layout to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the component through unchanged; null is accepted per the annotation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.f_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static FNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.f_news_list, null, false, component);
  }

  @NonNull
  public static FNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view using the f_news_list layout id and casts it to this type.
    return (FNewsListBinding)bind(component, view, R.layout.f_news_list);
  }
}
