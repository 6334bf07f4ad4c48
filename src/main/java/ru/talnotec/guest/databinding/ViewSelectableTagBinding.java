/*
 * Declares the binding contract for view_selectable_tag: four widgets (a LinearLayout background,
 * two ImageViews and a title TextView) and one bindable ProductTagItem variable. Subclasses
 * implement setItem to store the item and schedule a rebind, while getItem just reads the stored
 * field back. Static inflate and bind factories create instances from the layout id, with the
 * component-free overloads filling in DataBindingUtil's default component.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.ProductTagItem;

public abstract class ViewSelectableTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSelected;

  @NonNull
  public final TextView title;

  @Bindable
  protected ProductTagItem mItem;

  protected ViewSelectableTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, ImageView imageView, ImageView imageViewSelected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.imageView = imageView;
    this.imageViewSelected = imageViewSelected;
    this.title = title;
  }

  /**
   * Implementations must assign mItem, because getItem reads that field directly.
   */
  public abstract void setItem(@Nullable ProductTagItem item);

  @Nullable
  public ProductTagItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewSelectableTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectableTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories here pass R.layout.view_selectable_tag to the library, which builds the
    // binding for that layout.
    return ViewDataBinding.<ViewSelectableTagBinding>inflateInternal(inflater, R.layout.view_selectable_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectableTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectableTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectableTagBinding>inflateInternal(inflater, R.layout.view_selectable_tag, null, false, component);
  }

  @NonNull
  public static ViewSelectableTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectableTagBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_selectable_tag hierarchy for the cast to this type to
    // succeed.
    return (ViewSelectableTagBinding)bind(component, view, R.layout.view_selectable_tag);
  }
}
