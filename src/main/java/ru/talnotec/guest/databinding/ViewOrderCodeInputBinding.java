/*
 * Exposes the text field and its surrounding TextInputLayout from view_order_code_input, created
 * either by inflating that layout or by binding an existing view. Each public overload without a
 * component argument looks up DataBindingUtil's default component and hands off to a deprecated
 * overload that names the layout id explicitly.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.R;

public abstract class ViewOrderCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  protected ViewOrderCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, TextInputLayout inputLayout) {
    // The superclass receives the root and local field count first, as Java requires the super
    // call to come before the two widgets are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static ViewOrderCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater build layout params for the new view; attachToRoot decides
    // whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderCodeInputBinding>inflateInternal(inflater, R.layout.view_order_code_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the root view comes back without layout params from a
    // container.
    return ViewDataBinding.<ViewOrderCodeInputBinding>inflateInternal(inflater, R.layout.view_order_code_input, null, false, component);
  }

  @NonNull
  public static ViewOrderCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderCodeInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOrderCodeInputBinding)bind(component, view, R.layout.view_order_code_input);
  }
}
