/*
 * Writes the restaurant name and address into two TextViews under a LinearLayout root. Each value
 * is tracked by its own dirty bit: 0x1 for the name, 0x2 for the address and 0x4 for
 * invalidate-all. The setters store the string, set their bit, notify observers and request a
 * rebind. executeBindings copies and clears the flags, then updates only the views whose own bit
 * or the invalidate bit is set. Because both setters share mDirtyFlags, two calls before a pass
 * merge into one.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class LaRestaurantBarBindingImpl extends LaRestaurantBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map, so the three views are found by their binding tags and fill slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LaRestaurantBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LaRestaurantBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the invalidate bit alone. Both masks in executeBindings include 0x4, so
                // every view is rewritten.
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
        // Two ids are recognised, one per setter, and each matches the id that setter notifies.
        // Anything else returns false.
        if (19 == variableId) {
            setRestaurantName((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setRestaurantAddress((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurantName(@Nullable java.lang.String RestaurantName) {
        this.mRestaurantName = RestaurantName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setRestaurantAddress(@Nullable java.lang.String RestaurantAddress) {
        this.mRestaurantAddress = RestaurantAddress;
        synchronized(this) {
            // A separate bit from the name, so changing only the address leaves the name view
            // untouched on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            mDirtyFlags = 0;
        }
        // Both strings are read after the flags are cleared, so a value set meanwhile is shown now
        // and also schedules a further pass.
        java.lang.String restaurantName = mRestaurantName;
        java.lang.String restaurantAddress = mRestaurantAddress;

        // Mask 0x5 is the name bit plus the invalidate bit. After only setRestaurantName the flags
        // are 0x1, so 0x1 & 0x5 is nonzero while 0x1 & 0x6 is zero, and the address view is left
        // as is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, restaurantName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, restaurantAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restaurantName
        flag 1 (0x2L): restaurantAddress
        flag 2 (0x4L): null
    flag mapping end*/
}
