/*
 * Declares the binding for the d_address_edit layout: six text inputs for city, street, house,
 * flat, entrance and floor, each paired with its wrapping text input layout. It also holds one
 * bound Address variable. setAddress is abstract; the library's subclass implements it and copies
 * the address fields into the inputs on the next rebind. getAddress returns whichever Address was
 * last stored, or null if none has been set. The static factories inflate or bind
 * R.layout.d_address_edit, defaulting the component to DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.entity.Address;

public abstract class DAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText entrance;

  @NonNull
  public final TextInputLayout entranceLayout;

  @NonNull
  public final TextInputEditText flat;

  @NonNull
  public final TextInputLayout flatLayout;

  @NonNull
  public final TextInputEditText floor;

  @NonNull
  public final TextInputLayout floorLayout;

  @NonNull
  public final TextInputEditText house;

  @NonNull
  public final TextInputLayout houseLayout;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputLayout streetLayout;

  @Bindable
  protected Address mAddress;

  /**
   * The twelve view arguments arrive in this fixed order from the subclass, which casts them out
   * of its bindings array. Swapping two of them would put the wrong input behind a field.
   */
  protected DAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText city, TextInputLayout cityLayout, TextInputEditText entrance,
      TextInputLayout entranceLayout, TextInputEditText flat, TextInputLayout flatLayout,
      TextInputEditText floor, TextInputLayout floorLayout, TextInputEditText house,
      TextInputLayout houseLayout, TextInputEditText street, TextInputLayout streetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.cityLayout = cityLayout;
    this.entrance = entrance;
    this.entranceLayout = entranceLayout;
    this.flat = flat;
    this.flatLayout = flatLayout;
    this.floor = floor;
    this.floorLayout = floorLayout;
    this.house = house;
    this.houseLayout = houseLayout;
    this.street = street;
    this.streetLayout = streetLayout;
  }

  /**
   * Implemented by the subclass, which stores the value in mAddress, marks it dirty and schedules
   * a rebind; null is allowed and leaves every input with a null text.
   */
  public abstract void setAddress(@Nullable Address address);

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  @NonNull
  public static DAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates d_address_edit and returns the subclass instance whose address starts null until
    // setAddress is called.
    return (DAddressEditBinding)ViewDataBinding.<DAddressEditBinding>inflateInternal(inflater, R.layout.d_address_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return (DAddressEditBinding)ViewDataBinding.<DAddressEditBinding>inflateInternal(inflater, R.layout.d_address_edit, null, false, component);
  }

  public static DAddressEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from d_address_edit; the address must still be
    // set separately.
    return (DAddressEditBinding)bind(component, view, R.layout.d_address_edit);
  }
}
