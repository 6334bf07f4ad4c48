/*
 * Connects a card with one text view to a minimum order sum and a currency, and turns both into a
 * single formatted line of text. Each setter stores its value, sets its own dirty bit under the
 * object lock, announces the change and asks for a rebind. When executeBindings runs, it takes a
 * snapshot of the flags, clears them and passes the sum, the currency and the order_min_sum string
 * resource to BindingKt.formatNumberValue, which fills the text view.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemOrderMinSumBindingImpl extends ItemOrderMinSumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemOrderMinSumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the root for 2 views, filling slot 0 with the card and slot 1 with
        // the text. No included layouts and no extra id lookups are needed, so both tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOrderMinSumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // After lookup, the tags of the bound views are cleared. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so formatNumberValue runs once even if neither variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed. Bit 2 by itself is enough because
                // executeBindings tests the mask 0x7, which includes it.
                mDirtyFlags = 0x4L;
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
        // Ids 13 and 5 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable was not taken. A value of the wrong type
        // fails at the cast.
        if (13 == variableId) {
            setOrderMinSum((java.math.BigDecimal) variable);
        }
        else if (5 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderMinSum(@Nullable java.math.BigDecimal OrderMinSum) {
        this.mOrderMinSum = OrderMinSum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step. A setter that runs during binding
            // therefore sets a new bit and causes another pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        java.math.BigDecimal orderMinSum = mOrderMinSum;
        java.lang.String currency = mCurrency;
        // 0x7 covers the sum, the currency and invalidate-all. For example, setCurrency sets 0x2,
        // and 0x2 & 0x7 = 2, so the text is rebuilt, also with the current sum, because both feed
        // one call.
        if ((dirtyFlags & 0x7L) != 0) {
            ru.talnotec.guest.view.adapter.BindingKt.formatNumberValue(this.mboundView1, orderMinSum, null, mboundView1.getResources().getString(R.string.order_min_sum), currency);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderMinSum
        flag 1 (0x2L): currency
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
