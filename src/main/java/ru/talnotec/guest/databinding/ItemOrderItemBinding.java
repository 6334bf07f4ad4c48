/*
 * Gives typed access to the views of one order line: a constraint container, a CountStepper, and
 * text views for name, additions, comment and total. No bindable variables are declared, so
 * callers set these views directly through the final public fields. The static inflate and bind
 * overloads resolve the item_order_item layout through ViewDataBinding, supplying
 * DataBindingUtil's default component when none is passed. The swipable row binding in this
 * package holds an instance of this as its main layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.view.widget.CountStepper;

public abstract class ItemOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CountStepper counterStepper;

  @NonNull
  public final TextView productAdditional;

  @NonNull
  public final TextView productComment;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView total;

  /**
   * Each field is assigned once from a view the subclass has already resolved and is never
   * reassigned.
   */
  protected ItemOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, CountStepper counterStepper, TextView productAdditional,
      TextView productComment, TextView productName, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.counterStepper = counterStepper;
    this.productAdditional = productAdditional;
    this.productComment = productComment;
    this.productName = productName;
    this.total = total;
  }

  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a given root only supplies layout params; with true the inflated
    // layout is added to it.
    return ViewDataBinding.<ItemOrderItemBinding>inflateInternal(inflater, R.layout.item_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<ItemOrderItemBinding>inflateInternal(inflater, R.layout.item_order_item, null, false, component);
  }

  public static ItemOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_order_item; the layout id selects the matching
    // binding.
    return (ItemOrderItemBinding)bind(component, view, R.layout.item_order_item);
  }
}
