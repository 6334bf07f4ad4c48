/*
 * Binds an item model to a counter row: the title text follows the model's observable name, and a
 * click on the title is forwarded to the callback's onClickTitle. All state is a bit set in
 * mDirtyFlags, guarded by synchronized(this). The setters and the observed name field set bits and
 * request a rebind, and executeBindings snapshots and clears those bits, then writes only the
 * views whose bits are set. The stepper, price and divider views are located for callers, but this
 * class does not write to them.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemSpecCounterBindingImpl extends ItemSpecCounterBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is an index into the bindings array that mapBindings fills; the title at
        // index 1 is not listed here.
        sViewsWithIds.put(R.id.itemSpecCounterStepper, 2);
        sViewsWithIds.put(R.id.specific_price, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener titleClickListener;

    public ItemSpecCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of binding slots: root, title, stepper, price and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSpecCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 watches specif.name.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (ru.talnotec.guest.view.widget.CountStepper) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the bound views after mapBindings has read them.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.titleClickListener = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the bit. 0x8 falls inside mask 0xd and inside 0x8, so the
            // pass that follows both rereads the title text and attaches the click listener.
            mDirtyFlags = 8L;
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
        // Id 3 routes to setCallback and id 22 to setSpecif, matching the ids each setter passes
        // to notifyPropertyChanged. Any other id returns false, so the caller knows the variable
        // was not taken.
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
            // Bit 0x2 lies outside every mask in executeBindings, so a new callback causes no view
            // write; the click path reads mCallback when the click fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSpecif(@Nullable ru.talnotec.guest.presentation.model.SpecificityObservable Specif) {
        this.mSpecif = Specif;
        synchronized(this) {
            // Example: setSpecif(model) sets 0x4. On the next pass 0x4 & 0xd is non-zero, so the
            // new name field is read, slot 0 is moved onto it and the title is rewritten.
            mDirtyFlags |= 0x4L;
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
        // ObservableField.set reports field id 0, so only whole-value changes set bit 0x1; any
        // other id returns false and nothing is marked.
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
            // Copying and then zeroing the bits under the lock means a change made while the views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.view.adapter.GravityMonitor callback = mCallback;
        ru.talnotec.guest.presentation.model.SpecificityObservable specif = mSpecif;
        androidx.databinding.ObservableField<java.lang.String> specifName = null;
        java.lang.String specifNameValue = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (specif != null) {
                    // read specif.name
                    specifName = specif.getName();
                }
                // Moves slot 0 onto the current name field. With a null model or a null name
                // field, the old field is unregistered and nothing is watched.
                updateRegistration(0, specifName);


                if (specifName != null) {
                    // read specif.name.get()
                    specifNameValue = specifName.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.title.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or null name leaves specifNameValue null, and that null is what the
            // title receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, specifNameValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        ru.talnotec.guest.view.adapter.GravityMonitor callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, the click is dropped.
        if (callbackJavaLangObjectNull) {




            callback.onClickTitle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specif.name
        flag 1 (0x2L): callback
        flag 2 (0x4L): specif
        flag 3 (0x8L): null
    flag mapping end*/
}
