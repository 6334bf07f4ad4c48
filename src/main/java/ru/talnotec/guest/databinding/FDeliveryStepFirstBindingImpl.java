/*
 * Connects the four buttons of the first step to their slots and keeps the DeliveryInfo value the
 * parent hands in. setDeliveryInfo only stores that value, and executeBindings only clears the
 * dirty flags. executeBindings writes nothing to the views, so the buttons are driven through
 * their public fields.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FDeliveryStepFirstBindingImpl extends FDeliveryStepFirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each button is found by id at slots 1 to 4; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delivery_type_courier, 1);
        sViewsWithIds.put(R.id.delivery_type_pickup, 2);
        sViewsWithIds.put(R.id.delivery_time_now, 3);
        sViewsWithIds.put(R.id.delivery_time_by_time, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FDeliveryStepFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FDeliveryStepFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: by-time is slot 4, now is 3, courier is 1 and
        // pickup is 2.
        super(bindingComponent, root, 0
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[4]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[3]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[1]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first pass clears it.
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
        // variable id of deliveryInfo
        if (6 == variableId) {
            setDeliveryInfo((ru.talnotec.guest.presentation.model.DeliveryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryInfo(@Nullable ru.talnotec.guest.presentation.model.DeliveryInfo DeliveryInfo) {
        // Stores the value for getDeliveryInfo only; it sets no flag and requests no rebind.
        this.mDeliveryInfo = DeliveryInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false for every call, since no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, as there are no view updates to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
