/*
 * Implements the d_address_edit binding by copying the six string fields of the bound Address into
 * the six text inputs. Edits to the house input are written back into that Address; the other five
 * inputs are bound one way only. Pending work is tracked in the mDirtyFlags bitmask: 0x1 marks a
 * changed address and 0x2 marks a full rebind. setAddress and invalidateAll set bits and call
 * requestRebind, and executeBindings later reads and clears the bits under the object's lock and
 * applies only the marked work.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.entity.Address;

public class DAddressEditBindingImpl extends DAddressEditBinding {
  /**
   * This layout includes no other layouts, so there is no include table for mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of the six text input layouts to slots 7 to 12 of the bindings array. Slots 0 to
   * 6 hold the root scroll view and the six inputs that carry binding expressions.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cityLayout, 7);
    sViewsWithIds.put(R.id.streetLayout, 8);
    sViewsWithIds.put(R.id.houseLayout, 9);
    sViewsWithIds.put(R.id.flatLayout, 10);
    sViewsWithIds.put(R.id.entranceLayout, 11);
    sViewsWithIds.put(R.id.floorLayout, 12);
  }
  @NonNull
  private final ScrollView mboundView0;

  public DAddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array, covering slots 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DAddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order. For example, bindings[1] is
    // city and bindings[7] is cityLayout, while bindings[5] is entrance and bindings[11] is
    // entranceLayout. The zero is the local field count, since no observable fields are watched.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        );
    // Clears the view tags that mapBindings used to locate these views, leaving the tags free for
    // other code.
    this.city.setTag(null);
    this.entrance.setTag(null);
    this.flat.setTag(null);
    this.floor.setTag(null);
    this.house.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.street.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the inputs are filled and the house watcher is
    // installed even before any address is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the initial all-ones value with just the
        // full-rebind bit. The next executeBindings therefore sets every text and installs the
        // watcher.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pending pass, whether it is an address change or a full rebind.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the address. Any other id leaves state untouched and returns false, so the
    // caller can tell the variable was not accepted.
    if (1 == variableId) {
      setAddress((Address) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAddress(@Nullable Address Address) {
    // The field is written before the dirty bit is set, so a pass triggered by the bit always
    // reads the new value. notifyPropertyChanged(1) then tells registered listeners that the
    // address property changed.
    this.mAddress = Address;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding observes no fields, so no field change can require a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock so that a setAddress arriving during the
    // pass sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String addressFloor = null;
    java.lang.String addressEntrance = null;
    java.lang.String addressCity = null;
    java.lang.String addressStreet = null;
    java.lang.String addressHouse = null;
    java.lang.String addressFlat = null;
    ru.talnotec.guest.core.model.talnotec.entity.Address address = mAddress;

    // Mask 0x3 runs on either an address change or a full rebind. With a null address, every
    // string stays null and that null is what each input receives.
    if ((dirtyFlags & 0x3L) != 0) {



                if (address != null) {
                    // read address.floor
                    addressFloor = address.getFloor();
                    // read address.entrance
                    addressEntrance = address.getEntrance();
                    // read address.city
                    addressCity = address.getCity();
                    // read address.street
                    addressStreet = address.getStreet();
                    // read address.house
                    addressHouse = address.getHouse();
                    // read address.flat
                    addressFlat = address.getFlat();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, addressCity);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrance, addressEntrance);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flat, addressFlat);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floor, addressFloor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.house, addressHouse);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.street, addressStreet);
    }
    // The watcher is installed only on a full rebind. A setAddress alone gives dirty flags 0x1,
    // which updates the six texts but skips this step because 0x1 AND 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.house, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, houseandroidTextAttrChanged);
    }
  }

  /**
   * Runs when the house text changes: it reads the current text and stores it in the bound
   * Address. With no address bound, the edit is not stored anywhere.
   */
  private InverseBindingListener houseandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of address.house
      //         is address.setHouse((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(house);
      ru.talnotec.guest.core.model.talnotec.entity.Address address = mAddress;
      // address != null
      boolean addressJavaLangObjectNull = false;



      addressJavaLangObjectNull = (address != null);
      if (addressJavaLangObjectNull) {
        address.setHouse(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
