/*
 * Holds typed references to the email text field and its TextInputLayout from the view_email_input
 * layout, and offers static factories that either inflate that layout or bind an already inflated
 * view. The shorter overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to the data binding library.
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

public abstract class ViewEmailInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  protected ViewEmailInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both view references are final and set once here, so a binding never points at a different
    // field after construction.
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static ViewEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmailInputBinding>inflateInternal(inflater, R.layout.view_email_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmailInputBinding>inflateInternal(inflater, R.layout.view_email_input, null, false, component);
  }

  @NonNull
  public static ViewEmailInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmailInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from the layout id given here, and the result is cast to this
    // type, so view must be the root of view_email_input.
    return (ViewEmailInputBinding)bind(component, view, R.layout.view_email_input);
  }
}
