/*
 * Abstract data-binding type for the item_about_app layout, holding the arrow image and the item
 * name text. It declares no bindable variables, so callers fill the views directly through the
 * public fields. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass the item_about_app layout ID to inflateInternal
 * or bind.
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

import ru.talnotec.guest.R;

public abstract class ItemAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView itemName;

  /**
   * Both view fields are assigned once here from views resolved by the concrete subclass.
   */
  protected ItemAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.itemName = itemName;
  }

  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree joins it.
    return ViewDataBinding.<ItemAboutAppBinding>inflateInternal(inflater, R.layout.item_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<ItemAboutAppBinding>inflateInternal(inflater, R.layout.item_about_app, null, false, component);
  }

  public static ItemAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_about_app.
    return (ItemAboutAppBinding)bind(component, view, R.layout.item_about_app);
  }
}
