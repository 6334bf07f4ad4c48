/*
 * Binds a side-menu layout whose root ConstraintLayout holds two included layouts, a QR-code card
 * and a bonus card, and declares no variables of its own. Its work is passing invalidation,
 * pending-binding checks, the lifecycle owner and binding execution down to the two included
 * bindings. The dirty flags use bit 0 and bit 1 for changes reported by the QR-code and bonus
 * bindings and bit 2 for a full invalidation. The constructor maps the views, links both included
 * bindings to this one and then calls invalidateAll to schedule the first pass.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ru.talnotec.guest.BR;

public class SideMenuCardsBindingImpl extends SideMenuCardsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root container, and 1 and 2 are the two includes.
        // setIncludes(0, ...) says both includes sit inside the view in slot 0 and gives each
        // one's slot and layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_qr_code_card", "view_bonus_card"},
            new int[] {1, 2},
            new int[] {ru.talnotec.guest.R.layout.view_qr_code_card,
                ru.talnotec.guest.R.layout.view_bonus_card});
        // No views are looked up by ID here; every view reaches this class through the include
        // table.
        sViewsWithIds = null;
    }

    public SideMenuCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-element array in the slot order set up in the static block: [0]
        // container, [1] QR-code card binding, [2] bonus card binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SideMenuCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per included binding, which match localFieldId 0 and 1 in
        // onFieldChange. Slot 2 (bonus) is passed before slot 1 (QR-code) to fit the parameter
        // order of the superclass constructor.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ru.talnotec.guest.databinding.ViewBonusCardBinding) bindings[2]
            , (ru.talnotec.guest.databinding.ViewQrCodeCardBinding) bindings[1]
            );
        // Clears the tag that view mapping used to find the container.
        this.cardsContainer.setTag(null);
        // Links each included binding to this parent so that its rebind requests are routed
        // through this binding.
        setContainedBinding(this.includeViewBonusCard);
        setContainedBinding(this.includeViewQrCodeCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only flag 2, the full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so their own expressions also rerun on the next
        // pass.
        includeViewQrCodeCard.invalidateAll();
        includeViewBonusCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any flag set or either included binding has
            // work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeViewQrCodeCard.hasPendingBindings()) {
            return true;
        }
        if (includeViewBonusCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored and every id gets true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings, so all three observe with one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeViewQrCodeCard.setLifecycleOwner(lifecycleOwner);
        includeViewBonusCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the QR-code binding and field 1 the bonus binding. Any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeViewQrCodeCard((ru.talnotec.guest.databinding.ViewQrCodeCardBinding) object, fieldId);
            case 1 :
                return onChangeIncludeViewBonusCard((ru.talnotec.guest.databinding.ViewBonusCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeViewQrCodeCard(ru.talnotec.guest.databinding.ViewQrCodeCardBinding IncludeViewQrCodeCard, int fieldId) {
        // Only a change reported for BR._all (the whole child) marks this binding dirty; any other
        // fieldId returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeViewBonusCard(ru.talnotec.guest.databinding.ViewBonusCardBinding IncludeViewBonusCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared first because this binding has no expressions of its own; the only
        // work is running each child's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeViewQrCodeCard);
        executeBindingsOn(includeViewBonusCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeViewQrCodeCard
        flag 1 (0x2L): includeViewBonusCard
        flag 2 (0x4L): null
    flag mapping end*/
}
