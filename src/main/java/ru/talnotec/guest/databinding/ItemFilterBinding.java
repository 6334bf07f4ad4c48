/*
 * Exposes the three radio buttons of the item_filter layout and holds one bindable FilterVM. It
 * also supplies factories that inflate that layout or bind an inflated view. The subclass
 * implements setFilter, which stores the filter and schedules a rebind; during binding, one button
 * is checked per the filter's status. getFilter returns the last value set, which may be null.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.FilterVM;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton filterNoMatter;

  @NonNull
  public final RadioButton filterOff;

  @NonNull
  public final RadioButton filterOn;

  /**
   * Change it only through setFilter so that the dirty flag is set; the subclass reads it during
   * binding.
   */
  @Bindable
  protected FilterVM mFilter;

  /**
   * Parameter order is filterNoMatter, filterOff, filterOn, and the subclass must pass its views
   * in that order.
   */
  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton filterNoMatter, RadioButton filterOff, RadioButton filterOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterNoMatter = filterNoMatter;
    this.filterOff = filterOff;
    this.filterOn = filterOn;
  }

  public abstract void setFilter(@Nullable FilterVM filter);

  @Nullable
  public FilterVM getFilter() {
    return mFilter;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_filter layout.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
