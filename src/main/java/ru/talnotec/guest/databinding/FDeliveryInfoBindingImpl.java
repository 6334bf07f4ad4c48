/*
 * Drives the three delivery step bindings from one DeliveryInfo value. setDeliveryInfo raises a
 * dirty bit; executeBindings then passes the value to each step and runs each step's own pending
 * bindings. The steps are observed as local fields, so a whole-object change reported by any of
 * them marks this binding dirty. Invalidation, pending-binding checks and lifecycle owners are all
 * forwarded to the three steps.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FDeliveryInfoBindingImpl extends FDeliveryInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are used. Slot 1, the steps container, holds three includes at slots 2, 3 and
        // 4, in the order first, second, third.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"f_delivery_step_first", "f_delivery_step_second", "f_delivery_step_third"},
            new int[] {2, 3, 4},
            new int[] {ru.talnotec.guest.R.layout.f_delivery_step_first,
                ru.talnotec.guest.R.layout.f_delivery_step_second,
                ru.talnotec.guest.R.layout.f_delivery_step_third});
        // Id-only views: the button frame at slot 5, and the back, next and send buttons at 6, 7
        // and 8. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonContainer, 5);
        sViewsWithIds.put(R.id.back_step, 6);
        sViewsWithIds.put(R.id.next_step, 7);
        sViewsWithIds.put(R.id.sendOrder, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FDeliveryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FDeliveryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: the step bindings are observed as local fields 0, 1 and 2, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (ru.talnotec.guest.databinding.FDeliveryStepFirstBinding) bindings[2]
            , (ru.talnotec.guest.databinding.FDeliveryStepSecondBinding) bindings[3]
            , (ru.talnotec.guest.databinding.FDeliveryStepThirdBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks each step binding as contained in this one; executeBindings below then runs them
        // explicitly.
        setContainedBinding(this.stepFirst);
        setContainedBinding(this.stepSecond);
        setContainedBinding(this.stepThird);
        this.stepsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which passes the 0x18 test, so the next pass hands
                // DeliveryInfo to all steps. Each step is also invalidated.
                mDirtyFlags = 0x10L;
        }
        stepFirst.invalidateAll();
        stepSecond.invalidateAll();
        stepThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any step counts as pending here, because the steps' bindings are run
        // from this binding's executeBindings.
        if (stepFirst.hasPendingBindings()) {
            return true;
        }
        if (stepSecond.hasPendingBindings()) {
            return true;
        }
        if (stepThird.hasPendingBindings()) {
            return true;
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
        this.mDeliveryInfo = DeliveryInfo;
        synchronized(this) {
            // Bit 0x8 marks the new value. For example, 0x8 & 0x18 = 0x8, which is nonzero, so the
            // steps receive the value on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the steps observe data under the same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        stepFirst.setLifecycleOwner(lifecycleOwner);
        stepSecond.setLifecycleOwner(lifecycleOwner);
        stepThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids 0 to 2 are the steps in constructor order; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStepFirst((ru.talnotec.guest.databinding.FDeliveryStepFirstBinding) object, fieldId);
            case 1 :
                return onChangeStepSecond((ru.talnotec.guest.databinding.FDeliveryStepSecondBinding) object, fieldId);
            case 2 :
                return onChangeStepThird((ru.talnotec.guest.databinding.FDeliveryStepThirdBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the first step (field id 0) sets bit 0x1. Specific property
     * ids return false and leave the flags unchanged.
     */
    private boolean onChangeStepFirst(ru.talnotec.guest.databinding.FDeliveryStepFirstBinding StepFirst, int fieldId) {
        // field id 0 stands for any change
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the second step, using bit 0x2.
     */
    private boolean onChangeStepSecond(ru.talnotec.guest.databinding.FDeliveryStepSecondBinding StepSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the third step, using bit 0x4.
     */
    private boolean onChangeStepThird(ru.talnotec.guest.databinding.FDeliveryStepThirdBinding StepThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;

        // Mask 0x18 covers deliveryInfo and invalidate all. A step change alone, such as bit 0x1,
        // fails this test, and the steps keep the value they already hold.
        if ((dirtyFlags & 0x18L) != 0) {
            stepFirst.setDeliveryInfo(deliveryInfo);
            stepSecond.setDeliveryInfo(deliveryInfo);
            stepThird.setDeliveryInfo(deliveryInfo);
        }
        // Runs whatever the flags, so any pending work in a step is done within this pass.
        executeBindingsOn(stepFirst);
        executeBindingsOn(stepSecond);
        executeBindingsOn(stepThird);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepFirst
        flag 1 (0x2L): stepSecond
        flag 2 (0x4L): stepThird
        flag 3 (0x8L): deliveryInfo
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
