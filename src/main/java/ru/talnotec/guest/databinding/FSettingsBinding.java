/*
 * Abstract data-binding type for the f_settings layout, exposing the about-application and
 * restore-account rows, the push notification switch and the toolbar. It declares no bindable
 * variables. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass the f_settings layout ID to ViewDataBinding's
 * inflateInternal or bind, which create the concrete binding for that layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class FSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutApplicationLayout;

  @NonNull
  public final Switch pushNotification;

  @NonNull
  public final LinearLayout restoreAccountLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view fields are filled once here from views the concrete subclass resolves;
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected FSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutApplicationLayout, Switch pushNotification,
      LinearLayout restoreAccountLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutApplicationLayout = aboutApplicationLayout;
    this.pushNotification = pushNotification;
    this.restoreAccountLayout = restoreAccountLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is given, attachToRoot decides whether the inflated tree is added
    // to it.
    return ViewDataBinding.<FSettingsBinding>inflateInternal(inflater, R.layout.f_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FSettingsBinding>inflateInternal(inflater, R.layout.f_settings, null, false, component);
  }

  public static FSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the f_settings layout or the
    // cast fails.
    return (FSettingsBinding)bind(component, view, R.layout.f_settings);
  }
}
