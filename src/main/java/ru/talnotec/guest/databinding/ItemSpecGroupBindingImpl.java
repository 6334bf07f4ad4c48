/*
 * Keeps the title of a group row in step with the item model's observable name. Setting the model,
 * or changing that name, sets a bit in mDirtyFlags under synchronized(this) and requests a rebind.
 * executeBindings then takes and clears the bits, rereads the name and writes it to the title.
 * This binding has no click handling.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSpecGroupBindingImpl extends ItemSpecGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSpecGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSpecGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, watches specif.name.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x7, so the first pass reads the name and sets the title
            // even before a model arrives; with no model the title receives null.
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
        // Only id 22 is accepted, which matches the id that setSpecif passes to
        // notifyPropertyChanged; every other id returns false.
        if (22 == variableId) {
            setSpecif((ru.talnotec.guest.presentation.model.SpecificityObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpecif(@Nullable ru.talnotec.guest.presentation.model.SpecificityObservable Specif) {
        this.mSpecif = Specif;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so replacing the model always rereads the name and
            // moves the registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpecifName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpecifName(androidx.databinding.ObservableField<java.lang.String> SpecifName, int fieldId) {
        // ObservableField.set reports field id 0, so only that id sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            // view write set bits for the next pass.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.SpecificityObservable specif = mSpecif;
        androidx.databinding.ObservableField<java.lang.String> specifName = null;
        java.lang.String specifNameValue = null;

        // Mask 0x7 covers the name, model and initial bits. For example, a changed name sets 0x1,
        // and 0x1 & 0x7 is non-zero, so the title is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (specif != null) {
                    // read specif.name
                    specifName = specif.getName();
                }
                // Points slot 0 at the current name field; a null model leaves nothing watched.
                updateRegistration(0, specifName);


                if (specifName != null) {
                    // read specif.name.get()
                    specifNameValue = specifName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, specifNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specif.name
        flag 1 (0x2L): specif
        flag 2 (0x4L): null
    flag mapping end*/
}
