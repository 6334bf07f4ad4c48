/*
 * Keeps the booking form's views and a Booking item in step in both directions. executeBindings
 * copies the item's persons count and phone number into two text fields, and two inverse listeners
 * copy user edits back into the item. Changes are recorded as bits in mDirtyFlags under a lock:
 * setItem sets 0x1 and invalidateAll sets 0x2. A later executeBindings pass takes and clears those
 * bits, so several setItem calls made before one pass collapse into a single refresh. The 0x2 bit
 * also gates the one-time setup of text watchers and key listeners, which the constructor triggers
 * by calling invalidateAll last.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.R;

public class FBookingBindingImpl extends FBookingBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5–15 of the bindings array for views only reached by id. Slots 0–4
     * hold the root and the four fields the bindings write to, which are found through their
     * layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.phoneContainer, 6);
        sViewsWithIds.put(R.id.guestCountContainer, 7);
        sViewsWithIds.put(R.id.dateContainer, 8);
        sViewsWithIds.put(R.id.timeContainer, 9);
        sViewsWithIds.put(R.id.sendOrderFab, 10);
        sViewsWithIds.put(R.id.bookingSuccessImage, 11);
        sViewsWithIds.put(R.id.bookingSuccessTitle, 12);
        sViewsWithIds.put(R.id.bookingSuccessText, 13);
        sViewsWithIds.put(R.id.bookingFieldsGroup, 14);
        sViewsWithIds.put(R.id.bookingSuccessGroup, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener personCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when personCount's text changes: it reads the current text and stores it into the
        // bound item through setPersonsCount.
        @Override
        public void onChange() {
            // Inverse of item.personsCount
            //         is item.setPersonsCount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personCount);
            // localize variables for thread safety
            // item
            ru.talnotec.guest.presentation.model.Booking item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            itemJavaLangObjectNull = (item) != (null);
            // With no item bound the typed text is not stored anywhere and stays only in the view.
            if (itemJavaLangObjectNull) {




                item.setPersonsCount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip as the persons-count listener, but for personPhone and setPhoneNumber.
     */
    private androidx.databinding.InverseBindingListener personPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.phoneNumber
            //         is item.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personPhone);
            // localize variables for thread safety
            // item
            ru.talnotec.guest.presentation.model.Booking item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and fills a 16-slot array, indexed as described for
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Each cast index must match the slot that mapping
        // assigned to that view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (ru.talnotec.guest.view.widget.TextInputPhone) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the layout tags used during mapping, now that the views are stored in fields.
        this.datePicker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personCount.setTag(null);
        this.personPhone.setTag(null);
        this.timePicker.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the 0x2 pass also satisfies the 0x3 check, so a
                // pending 0x1 bit needs no separate record.
                mDirtyFlags = 0x2L;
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
        // 10 is the variable id for item. Any other id returns false and leaves this binding
        // unchanged. A value of the wrong type fails at the cast.
        if (10 == variableId) {
            setItem((ru.talnotec.guest.presentation.model.Booking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.talnotec.guest.presentation.model.Booking Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that variable 10 changed; requestRebind
        // then schedules the pass that applies it.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setItem arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ru.talnotec.guest.presentation.model.Booking item = mItem;
        // item.getPersonsCount()
        java.lang.String itemGetPersonsCount = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getPhoneNumber()
        java.lang.String itemGetPhoneNumber = null;

        // 0x3 means the item changed or there was a full invalidate. After setItem alone the flags
        // are 0x1, so this block runs while the 0x2 block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                    itemGetPersonsCount = item.getPersonsCount();
                    itemGetPhoneNumber = item.getPhoneNumber();
            }
        }
        // Only a full invalidate reinstalls the watchers, so the inverse listeners are attached
        // once and not again on every item change.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.talnotec.guest.view.adapter.BindingKt.setKeyListener(this.datePicker, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personPhoneandroidTextAttrChanged);
            ru.talnotec.guest.view.adapter.BindingKt.setKeyListener(this.timePicker, null);
        }
        // With a null item both values stay null, so both fields get null text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personCount, itemGetPersonsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personPhone, itemGetPhoneNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
