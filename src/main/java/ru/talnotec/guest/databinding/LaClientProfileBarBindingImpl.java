/*
 * Shows a client's name and phone in two TextViews under a LinearLayout root. setClient stores the
 * ClientDetails, sets dirty bit 0x1 and asks for a rebind. executeBindings takes and clears the
 * flags under the lock, reads name and phone when bit 0x1 or the invalidate bit 0x2 is set, and
 * writes them to the views. The constructor raises 0x2, so the views are written once even if no
 * client is ever set.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class LaClientProfileBarBindingImpl extends LaClientProfileBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views carry binding tags rather than ids, so mapBindings fills slots 0 to 2 from
        // those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LaClientProfileBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LaClientProfileBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 receives the name and slot 2 the phone in executeBindings.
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
        // Matches the id that setClient also passes to notifyPropertyChanged. Any other id returns
        // false.
        if (4 == variableId) {
            setClient((ru.talnotec.guest.presentation.model.ClientDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClient(@Nullable ru.talnotec.guest.presentation.model.ClientDetails Client) {
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for property changes on this binding are told the client changed
        // before the view update runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock is held only to copy and reset the flags. A setClient that arrives during the
        // view writes sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.ClientDetails client = mClient;
        java.lang.String clientName = null;
        java.lang.String clientPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null client both strings stay null. For example, after setClient(null)
                // the flags are 0x1, the mask 0x3 matches, and both TextViews are set to null.
                if (client != null) {
                    // read client.name
                    clientName = client.getName();
                    // read client.phone
                    clientPhone = client.getPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, clientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, clientPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): client
        flag 1 (0x2L): null
    flag mapping end*/
}
