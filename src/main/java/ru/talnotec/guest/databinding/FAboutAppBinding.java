/*
 * Declares the abstract data binding for the f_about_app layout, with typed references to its
 * views and to four nested bindings of the item_about_app layout. Its static factories either
 * inflate the layout or attach to a view that already exists, and each path ends in
 * ViewDataBinding machinery keyed by R.layout.f_about_app. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

@SuppressWarnings("deprecation")
public abstract class FAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout cellsLayout;

  @NonNull
  public final ImageView companyImage;

  /**
   * Nested binding for one included item_about_app row; icons, otherApps, rateApp and sendFeedback
   * are four separate instances of the same layout.
   */
  @NonNull
  public final ItemAboutAppBinding icons;

  @NonNull
  public final ItemAboutAppBinding otherApps;

  @NonNull
  public final ItemAboutAppBinding rateApp;

  @NonNull
  public final ItemAboutAppBinding sendFeedback;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 4, one for each nested item binding.
   */
  protected FAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, ImageView backButton, ConstraintLayout cellsLayout,
      ImageView companyImage, ItemAboutAppBinding icons, ItemAboutAppBinding otherApps,
      ItemAboutAppBinding rateApp, ItemAboutAppBinding sendFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.cellsLayout = cellsLayout;
    this.companyImage = companyImage;
    this.icons = icons;
    this.otherApps = otherApps;
    this.rateApp = rateApp;
    this.sendFeedback = sendFeedback;
  }

  /**
   * Delegates to the four-argument overload with the default component; attachToRoot decides
   * whether the inflated tree is added to root.
   */
  @NonNull
  public static FAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.f_about_app, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FAboutAppBinding>inflateInternal(inflater, R.layout.f_about_app, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so layout params that a parent would supply are
   * not applied.
   */
  @NonNull
  public static FAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.f_about_app, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns the layout's own root view as the binding root.
    return ViewDataBinding.<FAboutAppBinding>inflateInternal(inflater, R.layout.f_about_app, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from f_about_app instead of inflating a new tree.
   */
  @NonNull
  public static FAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FAboutAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding, so its result is cast to this type through the
    // mapping for R.layout.f_about_app.
    return (FAboutAppBinding)bind(bindingComponent, view, R.layout.f_about_app);
  }
}
