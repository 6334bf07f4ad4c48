/*
 * Exposes the day, month and year number pickers of the date-picker layout, with static factories
 * to inflate that layout or attach to an already inflated view. It declares no bindable variable,
 * so it carries no model; callers work with the three pickers directly through the public fields.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class DDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * The pickers arrive from the concrete subclass, which casts them from the layout's mapped
   * views.
   */
  protected DDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker dayPicker, NumberPicker monthPicker, NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public static DDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.d_date_picker under the given parent and returns the
    // binding typed as this class.
    return ViewDataBinding.<DDatePickerBinding>inflateInternal(inflater, R.layout.d_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is built without being attached
    // anywhere.
    return ViewDataBinding.<DDatePickerBinding>inflateInternal(inflater, R.layout.d_date_picker, null, false, component);
  }

  public static DDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from d_date_picker and casts it to this type.
    return (DDatePickerBinding)bind(component, view, R.layout.d_date_picker);
  }
}
