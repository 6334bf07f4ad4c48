/*
 * Binds the view_qr_code_card layout, exposing the ImageView guestQrCode and the CardView
 * guestQrCodeCard. Instances come only from the static inflate and bind factories, since the class
 * is abstract and its constructor protected; the component-free overloads supply DataBindingUtil's
 * default component.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class ViewQrCodeCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guestQrCode;

  @NonNull
  public final CardView guestQrCodeCard;

  protected ViewQrCodeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guestQrCode, CardView guestQrCodeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are public and final, so callers read the widgets directly rather than through
    // getters.
    this.guestQrCode = guestQrCode;
    this.guestQrCodeCard = guestQrCodeCard;
  }

  @NonNull
  public static ViewQrCodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQrCodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then the inflated card gets no layout params from a parent and cannot be
    // attached.
    return ViewDataBinding.<ViewQrCodeCardBinding>inflateInternal(inflater, R.layout.view_qr_code_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewQrCodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQrCodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewQrCodeCardBinding>inflateInternal(inflater, R.layout.view_qr_code_card, null, false, component);
  }

  @NonNull
  public static ViewQrCodeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQrCodeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for an existing view tree; nothing is inflated.
    return (ViewQrCodeCardBinding)bind(component, view, R.layout.view_qr_code_card);
  }
}
