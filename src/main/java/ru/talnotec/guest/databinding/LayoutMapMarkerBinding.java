/*
 * Holds the three views of the layout_map_marker layout, an icon ImageView and name and address
 * TextViews, as final public fields set once by the constructor. It has no bindable variables, so
 * callers write to the views directly. Instances come from the static inflate and bind overloads,
 * which all end in inflateInternal or bind with R.layout.layout_map_marker.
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

public abstract class LayoutMapMarkerBinding extends ViewDataBinding {
  @NonNull
  public final TextView restAddress;

  @NonNull
  public final ImageView restIcon;

  @NonNull
  public final TextView restName;

  /**
   * The views arrive already located by the subclass. The parameters follow the field names
   * alphabetically, so restName comes last.
   */
  protected LayoutMapMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView restAddress, ImageView restIcon, TextView restName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restAddress = restAddress;
    this.restIcon = restIcon;
    this.restName = restName;
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutMapMarkerBinding>inflateInternal(inflater, R.layout.layout_map_marker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<LayoutMapMarkerBinding>inflateInternal(inflater, R.layout.layout_map_marker, null, false, component);
  }

  @NonNull
  public static LayoutMapMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_map_marker layout for the cast to this binding type to
    // hold.
    return (LayoutMapMarkerBinding)bind(component, view, R.layout.layout_map_marker);
  }
}
