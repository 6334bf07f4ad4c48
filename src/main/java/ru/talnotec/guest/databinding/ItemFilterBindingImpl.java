/*
 * Shows a FilterVM in an item_filter row: an icon, a name and three radio buttons that reflect the
 * filter's status. setFilter records the filter plus a dirty bit and requests a rebind.
 * executeBindings then reads the filter once, works out one boolean for each status value, and
 * pushes them into the buttons along with the icon URL and the name. The binding only writes to
 * the views; nothing here copies a button's state back into the filter. mDirtyFlags, guarded by
 * this, is shared by setFilter and the binding pass.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemFilterBindingImpl extends ItemFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table, so all six views are found by binding tags: the root in slot 0, icon and
        // name in slots 1 and 2, and the radio buttons in slots 3 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots run opposite to the parameter order: filterNoMatter is bindings[5], filterOff is
        // bindings[4] and filterOn is bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            );
        // The radio buttons are bound views as well, so their binding tags are cleared like the
        // others.
        this.filterNoMatter.setTag(null);
        this.filterOff.setTag(null);
        this.filterOn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is full invalidation; combined with the filter bit 0x1 it forms the 0x3 mask
                // used in executeBindings.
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
        // Id 8 matches notifyPropertyChanged(8) in setFilter; any other id returns false.
        if (8 == variableId) {
            setFilter((ru.talnotec.guest.presentation.FilterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable ru.talnotec.guest.presentation.FilterVM Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags, so the bit
            // is not lost during a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        // Read once so that all three getters below see the same filter.
        ru.talnotec.guest.presentation.FilterVM filter = mFilter;
        java.lang.String filterIconUrl = null;
        java.lang.String filterName = null;
        ru.talnotec.guest.presentation.FilterStatus filterStatus = null;
        boolean filterStatusON = false;
        boolean filterStatusOFF = false;
        boolean filterStatusNOMATTER = false;

        // Either bit triggers a full refresh; there is no finer split because every bound view
        // depends on the filter.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null filter leaves filterStatus null, so all three comparisons below are false
                // and every button ends up unchecked. For example, status OFF gives on false, off
                // true and noMatter false.
                if (filter != null) {
                    // read filter.iconUrl
                    filterIconUrl = filter.getIconUrl();
                    // read filter.name
                    filterName = filter.getName();
                    // read filter.status
                    filterStatus = filter.getStatus();
                }

                // read filter.status == FilterStatus.ON
                filterStatusON = (filterStatus) == (ru.talnotec.guest.presentation.FilterStatus.ON);
                // read filter.status == FilterStatus.OFF
                filterStatusOFF = (filterStatus) == (ru.talnotec.guest.presentation.FilterStatus.OFF);
                // read filter.status == FilterStatus.NO_MATTER
                filterStatusNOMATTER = (filterStatus) == (ru.talnotec.guest.presentation.FilterStatus.NO_MATTER);
        }
        // Same mask as the block above, so values computed there are always applied here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterNoMatter, filterStatusNOMATTER);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterOff, filterStatusOFF);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterOn, filterStatusON);
            // Only the icon URL argument is supplied; every other parameter is passed as null or
            // false.
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.mboundView1, null, filterIconUrl, null, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, filterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
