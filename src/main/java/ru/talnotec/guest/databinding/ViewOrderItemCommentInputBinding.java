/*
 * Wraps a text field and its TextInputLayout taken from view_order_item_comment_input. A binding
 * comes from one of the static factories: inflate creates the views from the layout, and bind
 * attaches to views already inflated from it. The overloads without a component default to
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts.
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

public abstract class ViewOrderItemCommentInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  protected ViewOrderItemCommentInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText input, TextInputLayout inputLayout) {
    // _localFieldCount tells the base class how many observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static ViewOrderItemCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderItemCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload in this class ends here or in the two-argument form below, both keyed
    // by view_order_item_comment_input.
    return ViewDataBinding.<ViewOrderItemCommentInputBinding>inflateInternal(inflater, R.layout.view_order_item_comment_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderItemCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderItemCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderItemCommentInputBinding>inflateInternal(inflater, R.layout.view_order_item_comment_input, null, false, component);
  }

  @NonNull
  public static ViewOrderItemCommentInputBinding bind(@NonNull View view) {
    // view must not be null; the annotation alone does not enforce that at run time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderItemCommentInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the one view was inflated from, since the result is
    // cast to this class.
    return (ViewOrderItemCommentInputBinding)bind(component, view, R.layout.view_order_item_comment_input);
  }
}
