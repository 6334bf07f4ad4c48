/*
 * Declares the typed view holder for the act_main_navigation layout: seven non-null view
 * references plus static factories that either inflate that layout or attach to an already
 * inflated view. Every inflate and bind overload ends in the ViewDataBinding base, which creates
 * the concrete binding and passes the found views to the protected constructor. Overloads without
 * a component argument take it from DataBindingUtil.getDefaultComponent(). No bindable variables
 * are declared, so this binding only exposes views.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ru.talnotec.guest.R;

public abstract class ActMainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NavigationView sidePanel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionApp;

  protected ActMainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomNavigationView bottomBar, DrawerLayout drawer,
      FrameLayout fragmentContainer, NavigationView sidePanel, Toolbar toolbar,
      TextView versionApp) {
    // Hands the component, root and local field count to the base class; the seven views below are
    // stored as given and, being final, never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomBar = bottomBar;
    this.drawer = drawer;
    this.fragmentContainer = fragmentContainer;
    this.sidePanel = sidePanel;
    this.toolbar = toolbar;
    this.versionApp = versionApp;
  }

  @NonNull
  public static ActMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths share one inflateInternal call with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_main_navigation under root, attaching it only when attachToRoot
    // is true, and returns the binding for that layout.
    return ViewDataBinding.<ActMainNavigationBinding>inflateInternal(inflater, R.layout.act_main_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout comes back detached, and the caller must place getRoot() in the
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMainNavigationBinding>inflateInternal(inflater, R.layout.act_main_navigation, null, false, component);
  }

  @NonNull
  public static ActMainNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_main_navigation, since the base bind is
    // asked for the binding of that layout id.
    return (ActMainNavigationBinding)bind(component, view, R.layout.act_main_navigation);
  }
}
