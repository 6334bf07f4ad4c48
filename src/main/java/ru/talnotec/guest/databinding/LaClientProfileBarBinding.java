/*
 * Declares the binding for the la_client_profile_bar layout, whose only bound value is a
 * ClientDetails. It exposes no view fields: the subclass keeps its views private and fills them
 * from mClient. Instances come from the static inflate and bind overloads. The plain forms pass
 * DataBindingUtil's default component to the deprecated forms, which carry the layout id.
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
import ru.talnotec.guest.presentation.model.ClientDetails;

public abstract class LaClientProfileBarBinding extends ViewDataBinding {
  /**
   * Set through setClient in the subclass, which also schedules the rebind. It may hold null.
   */
  @Bindable
  protected ClientDetails mClient;

  protected LaClientProfileBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClient(@Nullable ClientDetails client);

  @Nullable
  public ClientDetails getClient() {
    return mClient;
  }

  @NonNull
  public static LaClientProfileBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaClientProfileBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LaClientProfileBarBinding>inflateInternal(inflater, R.layout.la_client_profile_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LaClientProfileBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaClientProfileBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a container.
    return ViewDataBinding.<LaClientProfileBarBinding>inflateInternal(inflater, R.layout.la_client_profile_bar, null, false, component);
  }

  @NonNull
  public static LaClientProfileBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaClientProfileBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding found for this view and layout id, so the view must be the root of
    // la_client_profile_bar.
    return (LaClientProfileBarBinding)bind(component, view, R.layout.la_client_profile_bar);
  }
}
