/*
 * Declares the binding type for the d_search layout, exposing the filters list and the searchInput
 * field plus one bindable String, mSearch. setSearch is abstract and implemented by
 * DSearchBindingImpl, which stores the value and schedules a rebind; getSearch returns the stored
 * value as is. The inflate and bind overloads use DataBindingUtil's default component when none is
 * given and delegate to ViewDataBinding's helpers with R.layout.d_search.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.R;

public abstract class DSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filters;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * Holds the last value passed to setSearch; what the user types into searchInput is not copied
   * back here.
   */
  @Bindable
  protected String mSearch;

  protected DSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filters, TextInputEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filters = filters;
    this.searchInput = searchInput;
  }

  /**
   * A null value is accepted, and the next rebind sets searchInput's text from null.
   */
  public abstract void setSearch(@Nullable String search);

  @Nullable
  public String getSearch() {
    return mSearch;
  }

  @NonNull
  public static DSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DSearchBinding>inflateInternal(inflater, R.layout.d_search, root, attachToRoot, component);
  }

  @NonNull
  public static DSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DSearchBinding>inflateInternal(inflater, R.layout.d_search, null, false, component);
  }

  @NonNull
  public static DSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding.bind result to this type for views inflated from
    // d_search.
    return (DSearchBinding)bind(component, view, R.layout.d_search);
  }
}
