/*
 * Holds the single RecyclerView of the item_recommendations layout and gives static ways to obtain
 * this binding. Each inflate and bind overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent(). It then delegates to the deprecated Object-typed
 * overload, which calls inflateInternal or bind with R.layout.item_recommendations.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.R;

public abstract class ItemRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recommendations;

  /**
   * The local field count goes straight to the superclass; the subclass decides how many
   * observable fields it tracks.
   */
  protected ItemRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recommendations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendations = recommendations;
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach flag to inflateInternal unchanged, together with the layout id
    // and component.
    return ViewDataBinding.<ItemRecommendationsBinding>inflateInternal(inflater, R.layout.item_recommendations, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is not added to any parent.
    return ViewDataBinding.<ItemRecommendationsBinding>inflateInternal(inflater, R.layout.item_recommendations, null, false, component);
  }

  public static ItemRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemRecommendationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, so the view given should be the root of an
    // item_recommendations layout.
    return (ItemRecommendationsBinding)bind(component, view, R.layout.item_recommendations);
  }
}
