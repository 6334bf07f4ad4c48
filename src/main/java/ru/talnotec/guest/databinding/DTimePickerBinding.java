/*
 * Declares the binding type for the d_time_picker layout: two NumberPickers and a TextView are
 * exposed as fields, and no bindable variables are declared. The inflate and bind overloads use
 * DataBindingUtil's default component when none is given and delegate to ViewDataBinding's helpers
 * with R.layout.d_time_picker, which produce the concrete binding.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class DTimePickerBinding extends ViewDataBinding {
  /**
   * hourPicker and minutesPicker are plain NumberPickers; nothing in this type sets their range or
   * value.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final TextView timeSeparator;

  /**
   * Receives views that are already located; _localFieldCount is passed to ViewDataBinding as is.
   */
  protected DTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker hourPicker, NumberPicker minutesPicker, TextView timeSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourPicker = hourPicker;
    this.minutesPicker = minutesPicker;
    this.timeSeparator = timeSeparator;
  }

  @NonNull
  public static DTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates d_time_picker into root, attaching it only if attachToRoot is true,
    // and binds it with the given component.
    return ViewDataBinding.<DTimePickerBinding>inflateInternal(inflater, R.layout.d_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DTimePickerBinding>inflateInternal(inflater, R.layout.d_time_picker, null, false, component);
  }

  @NonNull
  public static DTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding.bind result to this type for views inflated from
    // d_time_picker.
    return (DTimePickerBinding)bind(component, view, R.layout.d_time_picker);
  }
}
