/*
 * Holds typed references to the views of the act_qr_capture_zxing layout: a text view, two image
 * views and a barcode scanner view from the zxing-based journeyapps library. Its static factories
 * either inflate that layout or attach to a view tree already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id, so the object returned is
 * whatever concrete subclass the data binding library maps to this layout. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import ru.talnotec.guest.R;

public abstract class ActQrCaptureZxingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addManually;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CompoundBarcodeView scanner;

  @NonNull
  public final ImageView torchButton;

  /**
   * Protected, so instances come only from a subclass that the library builds. The three leading
   * arguments go to ViewDataBinding unchanged, and each view reference is stored once and never
   * reassigned.
   */
  protected ActQrCaptureZxingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addManually, ImageView backButton, CompoundBarcodeView scanner,
      ImageView torchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addManually = addManually;
    this.backButton = backButton;
    this.scanner = scanner;
    this.torchButton = torchButton;
  }

  @NonNull
  public static ActQrCaptureZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout with the same parent handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActQrCaptureZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the four view fields are filled from that
    // layout's tree. If attachToRoot is true, the new tree is added to root.
    return (ActQrCaptureZxingBinding)ViewDataBinding.<ActQrCaptureZxingBinding>inflateInternal(inflater, R.layout.act_qr_capture_zxing, root, attachToRoot, component);
  }

  @NonNull
  public static ActQrCaptureZxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActQrCaptureZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root view is created detached and without parent
    // layout params, so the caller must add it to a container itself.
    return (ActQrCaptureZxingBinding)ViewDataBinding.<ActQrCaptureZxingBinding>inflateInternal(inflater, R.layout.act_qr_capture_zxing, null, false, component);
  }

  public static ActQrCaptureZxingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActQrCaptureZxingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from act_qr_capture_zxing, because the fields
    // are looked up in that layout's structure.
    return (ActQrCaptureZxingBinding)bind(component, view, R.layout.act_qr_capture_zxing);
  }
}
