/*
 * Wires the swipable row together: the included item_order_item layout becomes a child data
 * binding, and the options view is wrapped in its own ViewBinding. This binding has no variables
 * of its own, so its job is to keep the child in step. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to mainLayout. The child is registered as
 * observed local field 0, and a change it reports with field id 0 sets dirty bit 0x1.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOrderItemSwipableBindingImpl extends ItemOrderItemSwipableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; the include inside root slot 0 goes to slot 2 and is turned into an
        // ItemOrderItemBinding rather than kept as a raw view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_order_item"},
            new int[] {2},
            new int[] {ru.talnotec.guest.R.layout.item_order_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // optionsLayout is stored in slot 1 as a plain view and wrapped by
        // ItemOrderItemOptionsBinding.bind in the constructor.
        sViewsWithIds.put(ru.talnotec.guest.R.id.optionsLayout, 1);
    }

    public ItemOrderItemSwipableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderItemSwipableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field, the child binding that onFieldChange handles
        // as id 0.
        super(bindingComponent, root, 1
            , (ru.talnotec.guest.databinding.ItemOrderItemBinding) bindings[2]
            , (bindings[1] != null) ? ru.talnotec.guest.databinding.ItemOrderItemOptionsBinding.bind((android.view.View) bindings[1]) : null
            , (ru.talnotec.guest.view.widget.SwipeRevealLayoutCompat) bindings[0]
            );
        // Links mainLayout to this binding so its rebind requests are handled through this parent.
        setContainedBinding(this.mainLayout);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too lets a full refresh reach the inner row's bindings.
        mainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since this binding runs it.
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so any lifecycle-aware values it observes follow this row.
        mainLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is mainLayout, the only one registered.
        switch (localFieldId) {
            case 0 :
                return onChangeMainLayout((ru.talnotec.guest.databinding.ItemOrderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainLayout(ru.talnotec.guest.databinding.ItemOrderItemBinding MainLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; returning true tells the library a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bindings of its own, so the flags are just cleared before the child's
            // pending bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
