/*
 * Exposes the toolbar and the frame layout container of the act_single_fragment layout as final
 * fields. Its static factories inflate that layout or bind to an already inflated root. Each
 * overload either forwards with DataBindingUtil.getDefaultComponent() or calls
 * ViewDataBinding.inflateInternal or bind with R.layout.act_single_fragment. Because of that, the
 * caller receives the library's concrete subclass for this layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class ActSingleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass can call this; it passes the library arguments to ViewDataBinding and keeps
   * the two view references for the life of the binding.
   */
  protected ActSingleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers without a custom DataBindingComponent get the
    // same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates act_single_fragment under root. With attachToRoot false, root only supplies layout
    // params and the caller adds the view later.
    return (ActSingleFragmentBinding)ViewDataBinding.<ActSingleFragmentBinding>inflateInternal(inflater, R.layout.act_single_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActSingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is neither attached nor given parent layout params, which
    // suits setContentView-style use where the caller places the root.
    return (ActSingleFragmentBinding)ViewDataBinding.<ActSingleFragmentBinding>inflateInternal(inflater, R.layout.act_single_fragment, null, false, component);
  }

  public static ActSingleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActSingleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from act_single_fragment; the view passed must be that
    // layout's root.
    return (ActSingleFragmentBinding)bind(component, view, R.layout.act_single_fragment);
  }
}
