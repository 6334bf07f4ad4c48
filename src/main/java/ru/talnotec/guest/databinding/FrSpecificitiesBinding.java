/*
 * Abstract data-binding type for the fr_specificities layout, exposing the count stepper, product
 * image, list, progress bar and title. It carries one bindable variable, a
 * ProductWithSpecificities. The concrete subclass implements the setter, which stores the value in
 * mProductWithSpecificities and schedules a rebind, while the getter reads that field directly.
 * Inflation and binding overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads, which name the fr_specificities layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.ProductWithSpecificities;
import ru.talnotec.guest.view.widget.CountStepper;

public abstract class FrSpecificitiesBinding extends ViewDataBinding {
  @NonNull
  public final CountStepper counterStepperSpecificity;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar specificProgressBar;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass setter; the getter returns it even before the pending
   * bindings have run.
   */
  @Bindable
  protected ProductWithSpecificities mProductWithSpecificities;

  protected FrSpecificitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountStepper counterStepperSpecificity, ImageView productImage, RecyclerView recyclerView,
      ProgressBar specificProgressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterStepperSpecificity = counterStepperSpecificity;
    this.productImage = productImage;
    this.recyclerView = recyclerView;
    this.specificProgressBar = specificProgressBar;
    this.title = title;
  }

  /**
   * Implementations must store the value and mark it dirty so the views refresh on the next
   * binding pass; null is accepted and leaves the views showing empty values.
   */
  public abstract void setProductWithSpecificities(
      @Nullable ProductWithSpecificities productWithSpecificities);

  /**
   * Returns the last value passed to the setter, or null if none has been set yet.
   */
  @Nullable
  public ProductWithSpecificities getProductWithSpecificities() {
    return mProductWithSpecificities;
  }

  @NonNull
  public static FrSpecificitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSpecificitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<FrSpecificitiesBinding>inflateInternal(inflater, R.layout.fr_specificities, root, attachToRoot, component);
  }

  @NonNull
  public static FrSpecificitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSpecificitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply and the caller attaches the
    // root.
    return ViewDataBinding.<FrSpecificitiesBinding>inflateInternal(inflater, R.layout.fr_specificities, null, false, component);
  }

  public static FrSpecificitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrSpecificitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fr_specificities.
    return (FrSpecificitiesBinding)bind(component, view, R.layout.fr_specificities);
  }
}
