/*
 * Binds an item model to a radio-style row. The check view shows the observable name and is
 * checked while the observable count is above zero; the price view shows price and currency and is
 * hidden when the price equals BigDecimal.ZERO. A click on the check view passes the current model
 * to the callback's onClickRadioButton. The setters and the two observed fields set bits in
 * mDirtyFlags under synchronized(this) and request a rebind, and executeBindings snapshots and
 * clears those bits, then refreshes only the views whose inputs changed.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemSpecRadiobuttonBindingImpl extends ItemSpecRadiobuttonBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the divider is found by id, at index 3; indexes 1 and 2 are the check view and the
        // price view.
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener radioClickListener;

    public ItemSpecRadiobuttonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: root, check view, price view and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSpecRadiobuttonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches specif.count and 1 watches specif.name, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.specificityCheck.setTag(null);
        this.specificPrice.setTag(null);
        setRootTag(root);
        // listeners
        this.radioClickListener = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 falls inside masks 0x18, 0x19 and 0x1a and matches 0x10 itself. The first pass
            // therefore fills the price, the checked state and the text, and it also attaches the
            // listener.
            mDirtyFlags = 0x10L;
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
        // Ids 3 and 22 route to the two setters, matching the ids they pass to
        // notifyPropertyChanged; any other id returns false.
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

    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.GravityMonitor Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x4 lies in no mask of executeBindings, so a new callback writes no view; the
            // click path reads mCallback fresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSpecif(@Nullable ru.talnotec.guest.presentation.model.SpecificityObservable Specif) {
        this.mSpecif = Specif;
        synchronized(this) {
            // 0x8 lies in masks 0x18, 0x19 and 0x1a, so a new model refreshes the price, the
            // checked state and the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot decides which handler runs: slot 0 for the count and slot 1 for the name.
        switch (localFieldId) {
            case 0 :
                return onChangeSpecifCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpecifName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecifCount(androidx.databinding.ObservableField<java.lang.Integer> SpecifCount, int fieldId) {
        // ObservableField.set reports field id 0. A count change sets 0x1, which falls only in
        // mask 0x19, so only the checked state is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecifName(androidx.databinding.ObservableField<java.lang.String> SpecifName, int fieldId) {
        // A name change sets 0x2, which falls only in mask 0x1a, so only the check view's text is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it under the lock means changes made during the
            // view writes set bits for the next pass.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.view.adapter.GravityMonitor callback = mCallback;
        ru.talnotec.guest.presentation.model.SpecificityObservable specif = mSpecif;
        androidx.databinding.ObservableField<java.lang.Integer> specifCount = null;
        int specifPriceVISIBLEINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSpecifCount0 = false;
        java.math.BigDecimal specifPrice = null;
        androidx.databinding.ObservableField<java.lang.String> specifName = null;
        java.lang.String specifCurrency = null;
        java.lang.String specifNameValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxSpecifCount = 0;

        // 0x1b is the union of the three data masks, so a pass carrying only the callback bit 0x4
        // skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Price and currency are plain reads with no observable slot, so they refresh only
            // when the model is replaced or on the first pass.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (specif != null) {
                        // read specif.price
                        specifPrice = specif.getPrice();
                        // read specif.currency
                        specifCurrency = specif.getCurrency();
                    }


                    // read specif.price.equals(BigDecimal.ZERO)
                    boolean specifPriceEqualsBigDecimalZero = false;
                    // read BigDecimal.ZERO
                    java.math.BigDecimal bigDecimalZERO = java.math.BigDecimal.ZERO;
                    // read specif.price.equals(BigDecimal.ZERO)
                    boolean specifPriceEqualsBigDecimalZero1 = false;

                    // A null price leaves the result false, so the view stays VISIBLE.
                    // BigDecimal.equals also compares scale, so 0.00 is not equal to ZERO and
                    // stays visible, while 0 with scale 0 hides the view.
                    if (specifPrice != null) {
                        specifPriceEqualsBigDecimalZero1 = (specifPrice).equals(bigDecimalZERO);
                    }
                    specifPriceEqualsBigDecimalZero = specifPriceEqualsBigDecimalZero1;
                if((dirtyFlags & 0x18L) != 0) {
                    if(specifPriceEqualsBigDecimalZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read specif.price.equals(BigDecimal.ZERO) ? View.INVISIBLE : View.VISIBLE
                    specifPriceVISIBLEINVISIBLE = ((specifPriceEqualsBigDecimalZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (specif != null) {
                        // read specif.count
                        specifCount = specif.getCount();
                    }
                    // Points slot 0 at the current count field; a null model leaves nothing
                    // watched.
                    updateRegistration(0, specifCount);
                    // read ViewDataBinding.safeUnbox(specif.count.get())
                    androidxDatabindingViewDataBindingSafeUnboxSpecifCount = androidx.databinding.ViewDataBinding.safeUnbox(specifCount != null ? specifCount.get() : null);
                    // safeUnbox has turned a null count into 0. Example: a count of 3 gives
                    // checked, while 0, a negative count or null gives unchecked.
                    androidxDatabindingViewDataBindingSafeUnboxSpecifCount0 = (androidxDatabindingViewDataBindingSafeUnboxSpecifCount) > (0);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (specif != null) {
                        // read specif.name
                        specifName = specif.getName();
                    }
                    // Points slot 1 at the current name field, replacing the previous one.
                    updateRegistration(1, specifName);


                    if (specifName != null) {
                        // read specif.name.get()
                        specifNameValue = specifName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // INVISIBLE keeps the view's space in the row, so the row layout does not shift when
            // the price hides.
            this.specificPrice.setVisibility(specifPriceVISIBLEINVISIBLE);
            // Passes the price and currency to BindingKt.formatNumberValue, with null for its two
            // middle arguments.
            ru.talnotec.guest.view.adapter.BindingKt.formatNumberValue(this.specificPrice, specifPrice, null, null, specifCurrency);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.specificityCheck.setChecked(androidxDatabindingViewDataBindingSafeUnboxSpecifCount0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The same listener instance is attached on every pass that carries this bit.
            this.specificityCheck.setOnClickListener(radioClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or null name leaves specifNameValue null, and that null is what the
            // check view receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specificityCheck, specifNameValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // specif
        ru.talnotec.guest.presentation.model.SpecificityObservable specif = mSpecif;
        // callback
        ru.talnotec.guest.view.adapter.GravityMonitor callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // The model passed is whatever mSpecif holds at click time, which may be null; with no
        // callback set, the click is dropped.
        if (callbackJavaLangObjectNull) {




            callback.onClickRadioButton(specif);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specif.count
        flag 1 (0x2L): specif.name
        flag 2 (0x4L): callback
        flag 3 (0x8L): specif
        flag 4 (0x10L): null
        flag 5 (0x20L): specif.price.equals(BigDecimal.ZERO) ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): specif.price.equals(BigDecimal.ZERO) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
