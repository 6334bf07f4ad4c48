/*
 * Declares the typed handle to the f_online_payment layout, exposing its Button and WebView as
 * public final fields that the subclass constructor fills once. Callers get an instance either by
 * inflating the layout with inflate or by attaching to an already inflated view with bind. The
 * short overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take a component.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class FOnlinePaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackToOrder;

  @NonNull
  public final WebView paymentInfo;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields it
   * tracks; the subclass passes 0.
   */
  protected FOnlinePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBackToOrder, WebView paymentInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToOrder = buttonBackToOrder;
    this.paymentInfo = paymentInfo;
  }

  @NonNull
  public static FOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates f_online_payment into root when attachToRoot is true; with a null root, the
    // inflated view gets no parent layout params.
    return ViewDataBinding.<FOnlinePaymentBinding>inflateInternal(inflater, R.layout.f_online_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned binding's
    // root view to a hierarchy.
    return ViewDataBinding.<FOnlinePaymentBinding>inflateInternal(inflater, R.layout.f_online_payment, null, false, component);
  }

  @NonNull
  public static FOnlinePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FOnlinePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of view for the f_online_payment layout and casts it. The cast assumes
    // that view was inflated from that layout.
    return (FOnlinePaymentBinding)bind(component, view, R.layout.f_online_payment);
  }
}
