/*
 * Binds the bottom_tab_badge layout, exposing a badge image view and its frame layout container as
 * final fields. Its static inflate and bind overloads call ViewDataBinding.inflateInternal or bind
 * with R.layout.bottom_tab_badge. They pass either the supplied component or
 * DataBindingUtil.getDefaultComponent(), so the result is the library's concrete subclass for this
 * layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class BottomTabBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout badgeContainer;

  /**
   * Reachable only from a subclass; it hands the library arguments to ViewDataBinding and stores
   * the badge and its container once.
   */
  protected BottomTabBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badge, FrameLayout badgeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.badgeContainer = badgeContainer;
  }

  @NonNull
  public static BottomTabBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this and the four-argument overload inflate the same
    // layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomTabBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated badge tree is added to root; with false, root only
    // provides layout params for it.
    return (BottomTabBadgeBinding)ViewDataBinding.<BottomTabBadgeBinding>inflateInternal(inflater, R.layout.bottom_tab_badge, root, attachToRoot, component);
  }

  @NonNull
  public static BottomTabBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomTabBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout params from a
    // container until the caller adds it to one.
    return (BottomTabBadgeBinding)ViewDataBinding.<BottomTabBadgeBinding>inflateInternal(inflater, R.layout.bottom_tab_badge, null, false, component);
  }

  public static BottomTabBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomTabBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from bottom_tab_badge so that badge and
    // badgeContainer resolve to its views.
    return (BottomTabBadgeBinding)bind(component, view, R.layout.bottom_tab_badge);
  }
}
