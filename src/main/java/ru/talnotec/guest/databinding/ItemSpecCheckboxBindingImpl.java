/*
 * Binds one SpecificityObservable to a checkbox row. The name becomes the CheckedTextView text, a
 * count above zero checks it, and the isIncreaseAvailable flag enables it; the price is formatted
 * with its currency and hidden when it equals zero. The current specif's count,
 * isIncreaseAvailable and name ObservableFields are registered in slots 0 to 2. A change to any of
 * them reaches onFieldChange, sets its own dirty bit and triggers a rebind of only the affected
 * view. executeBindings takes and clears mDirtyFlags under the lock and groups its work by bit
 * masks, while a click on the checkbox passes the current specif to the current GravityMonitor.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemSpecCheckboxBindingImpl extends ItemSpecCheckboxBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback17;

    public ItemSpecCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the CheckedTextView, 2 the price TextView and
        // 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSpecCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the three registration slots that updateRegistration
        // fills in executeBindings.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.specificPrice.setTag(null);
        this.specificityCheck.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // A full refresh at the end of construction makes the first pass compute every view and
        // attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every mask tested in executeBindings contains it,
                // so this bit alone rebinds every view and attaches the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setCallback and 22 to setSpecif; any other id returns false.
        if (3 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.GravityMonitor) variable);
        }
        else if (22 == variableId) {
            setSpecif((ru.talnotec.guest.presentation.model.SpecificityObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.GravityMonitor Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new callback changes no
            // view and is picked up on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSpecif(@Nullable ru.talnotec.guest.presentation.model.SpecificityObservable Specif) {
        this.mSpecif = Specif;
        synchronized(this) {
            // Bit 0x10 falls in every specif-dependent mask (0x30, 0x31, 0x32, 0x34). A new specif
            // therefore re-reads price, currency, count, availability and name, and moves the
            // three registrations onto the new object's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for count, 1 for
        // isIncreaseAvailable, 2 for name. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSpecifCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpecifIsIncreaseAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSpecifName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecifCount(androidx.databinding.ObservableField<java.lang.Integer> SpecifCount, int fieldId) {
        // An ObservableField reports a new value with field id 0, and other ids are ignored.
        // Example: setting specif.count from 0 to 1 sets bit 0x1, and the next pass, matching mask
        // 0x31, checks the box.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecifIsIncreaseAvailable(androidx.databinding.ObservableField<java.lang.Boolean> SpecifIsIncreaseAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0x32 among the narrow masks, so just the enabled
                    // state is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecifName(androidx.databinding.ObservableField<java.lang.String> SpecifName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches only mask 0x34 among the narrow masks, so just the checkbox
                    // text is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so field changes
            // arriving during the pass set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.view.adapter.GravityMonitor callback = mCallback;
        boolean specifIsIncreaseAvailableGet = false;
        java.lang.String currencyValue = null;
        java.lang.String specifNameGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> specifCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> specifIsIncreaseAvailable = null;
        androidx.databinding.ObservableField<java.lang.String> specifName = null;
        java.math.BigDecimal specifPrice = null;
        boolean specifPriceEqualsZero = false;
        int specifPriceEqualsZeroViewINVISIBLEViewVISIBLE = 0;
        ru.talnotec.guest.presentation.model.SpecificityObservable specif = mSpecif;
        java.lang.Integer specifCountGet = null;
        int specifCountGetInt = 0;
        boolean specifCountGetIntG0 = false;

        // 0x37 combines every bit that drives a computed value, so a pass caused only by the
        // callback bit 0x8 skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                        if (specif != null) {
                            // read specif.price
                            specifPrice = specif.getPrice();
                            // read specif.currency
                            currencyValue = specif.getCurrency();
                        }


                        // BigDecimal.equals compares scale as well as value, so a price of 0 hides
                        // the label while 0.00 keeps it visible; a null price counts as non-zero
                        // and stays visible.
                        if (specifPrice != null) {
                            // read specif.price.equals(BigDecimal.ZERO)
                            specifPriceEqualsZero = specifPrice.equals(java.math.BigDecimal.ZERO);
                        }
                if((dirtyFlags & 0x30L) != 0) {
                    if(specifPriceEqualsZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                        // read specif.price.equals(BigDecimal.ZERO) ? View.INVISIBLE : View.VISIBLE
                        specifPriceEqualsZeroViewINVISIBLEViewVISIBLE = ((specifPriceEqualsZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // Example: a count holding 3 unboxes to 3, and 3 > 0 checks the box; a null specif,
            // null field or null value unboxes to 0 and leaves the box unchecked.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (specif != null) {
                            // read specif.count
                            specifCount = specif.getCount();
                        }
                        // Re-registers slot 0 on whichever count field the current specif holds,
                        // so listening follows the specif; with a null field the slot observes
                        // nothing.
                        updateRegistration(0, specifCount);


                        if (specifCount != null) {
                            // read specif.count.get()
                            specifCountGet = specifCount.get();
                        }


                        // read safeUnbox(specif.count.get())
                        specifCountGetInt = androidx.databinding.ViewDataBinding.safeUnbox(specifCountGet);


                        // read (safeUnbox(specif.count.get())) > (0)
                        specifCountGetIntG0 = (specifCountGetInt) > (0);
            }

            if ((dirtyFlags & 0x32L) != 0) {

                        if (specif != null) {
                            // read specif.isIncreaseAvailable
                            specifIsIncreaseAvailable = specif.isIncreaseAvailable();
                        }
                        // safeUnbox turns a missing field or a null value into false, which
                        // disables the checkbox.
                        updateRegistration(1, specifIsIncreaseAvailable);


                        // read safeUnbox((specif.isIncreaseAvailable != null) ? (specif.isIncreaseAvailable.get()) : (null))
                        specifIsIncreaseAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(((specifIsIncreaseAvailable != null) ? (specifIsIncreaseAvailable.get()) : (null)));
            }

            if ((dirtyFlags & 0x34L) != 0) {

                        if (specif != null) {
                            // read specif.name
                            specifName = specif.getName();
                        }
                        // Slot 2 follows the current name field; if the field or its value is
                        // null, the checkbox text is set to null.
                        updateRegistration(2, specifName);


                        if (specifName != null) {
                            // read specif.name.get()
                            specifNameGet = specifName.get();
                        }
            }
        }
        // INVISIBLE rather than GONE keeps the price's space in the row when the price is zero.
        if ((dirtyFlags & 0x30L) != 0) {

            this.specificPrice.setVisibility(specifPriceEqualsZeroViewINVISIBLEViewVISIBLE);
            // formatNumberValue receives the price and the currency string, with the two middle
            // arguments always null.
            ru.talnotec.guest.view.adapter.BindingKt.formatNumberValue(this.specificPrice, specifPrice, null, null, currencyValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.specificityCheck.setChecked(specifCountGetIntG0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.specificityCheck.setEnabled(specifIsIncreaseAvailableGet);
        }
        // The listener is attached only on a full refresh; it does not depend on specif or
        // callback, because both are read when the row is clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.specificityCheck.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specificityCheck, specifNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        ru.talnotec.guest.view.adapter.GravityMonitor callback = mCallback;
        // specif
        ru.talnotec.guest.presentation.model.SpecificityObservable specif = mSpecif;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // Clicks with no callback set are dropped; the specif is passed even if it is null, and
        // sourceId is unused because the row has one clickable view.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClick(specif);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specif.count
        flag 1 (0x2L): specif.isIncreaseAvailable
        flag 2 (0x4L): specif.name
        flag 3 (0x8L): callback
        flag 4 (0x10L): specif
        flag 5 (0x20L): null
        flag 6 (0x40L): specif.price.equals(BigDecimal.ZERO) ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): specif.price.equals(BigDecimal.ZERO) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
