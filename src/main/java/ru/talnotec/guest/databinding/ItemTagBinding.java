/*
 * Declares the typed view holder for the item_tag layout: the ImageView, the title TextView and
 * the bindable ProductTagItem that the subclass pushes into them. The static inflate and bind
 * overloads are the entry points. Each non-deprecated overload fills in DataBindingUtil's default
 * component and forwards to a deprecated twin, which does the real work with R.layout.item_tag.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.ProductTagItem;

public abstract class ItemTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setItem; getItem only reads it back. Assigning the field directly
   * therefore skips the dirty flag and the rebind.
   */
  @Bindable
  protected ProductTagItem mItem;

  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.title = title;
  }

  /**
   * The implementation stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable ProductTagItem item);

  @Nullable
  public ProductTagItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, null, false, component);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_tag layout; the generic bind result is cast to this
    // type.
    return (ItemTagBinding)bind(component, view, R.layout.item_tag);
  }
}
