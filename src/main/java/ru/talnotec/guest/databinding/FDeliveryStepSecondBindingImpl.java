/*
 * Keeps a DeliveryInfo's payment.changeFrom and the change-amount text field in step, in both
 * directions. setDeliveryInfo and invalidateAll set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later takes and clears those bits and pushes the value
 * into the field. Typed text flows back through an inverse listener into the same payment object.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FDeliveryStepSecondBindingImpl extends FDeliveryStepSecondBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 2 to 6 of the mapped array. Slot 0 is the root layout and slot 1
        // the change field, which the constructor reads without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_type_cash, 2);
        sViewsWithIds.put(R.id.payment_type_card_offline, 3);
        sViewsWithIds.put(R.id.payment_type_card_online, 4);
        sViewsWithIds.put(R.id.payment_type_google_pay, 5);
        sViewsWithIds.put(R.id.changeLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener deliveryChangeFromandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the change field's text changes and stores that text into
        // deliveryInfo.payment. If deliveryInfo or its payment is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.payment.changeFrom
            //         is deliveryInfo.payment.setChangeFrom(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deliveryChangeFrom);
            // localize variables for thread safety
            // deliveryInfo
            ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;
            // deliveryInfo.payment
            ru.talnotec.guest.presentation.model.Payment deliveryInfoPayment = null;
            // deliveryInfo.payment != null
            boolean deliveryInfoPaymentJavaLangObjectNull = false;



            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {


                deliveryInfoPayment = deliveryInfo.getPayment();

                deliveryInfoPaymentJavaLangObjectNull = (deliveryInfoPayment) != (null);
                if (deliveryInfoPaymentJavaLangObjectNull) {




                    deliveryInfoPayment.setChangeFrom(callbackArg_0);
                }
            }
        }
    };

    public FDeliveryStepSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FDeliveryStepSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // answers false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[3]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[4]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[2]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[5]
            );
        // Clears the tags the mapping step read on these views, then ties this binding to the root
        // and schedules a first full bind.
        this.deliveryChangeFrom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. Nothing is lost,
                // because 0x2 & 0x3 is non-zero, so executeBindings still reads the data and also
                // reattaches the text listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, 0x1 from a new DeliveryInfo or 0x2 from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 is accepted; any other id returns false and changes nothing. A value
        // that is not a DeliveryInfo fails the cast with ClassCastException.
        boolean variableSet = true;
        // 6 is the variable id of deliveryInfo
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
            // Only bit 0x1 is added, so the next pass refreshes the text but leaves the listener
            // as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during the view updates
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryInfoPaymentChangeFrom = null;
        ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
        ru.talnotec.guest.presentation.model.Payment deliveryInfoPayment = null;

        // Example: after setDeliveryInfo alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 0x1, so
        // changeFrom is read. A null deliveryInfo or payment leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (deliveryInfo != null) {
                    // read deliveryInfo.payment
                    deliveryInfoPayment = deliveryInfo.getPayment();
                }


                if (deliveryInfoPayment != null) {
                    // read deliveryInfo.payment.changeFrom
                    deliveryInfoPaymentChangeFrom = deliveryInfoPayment.getChangeFrom();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryChangeFrom, deliveryInfoPaymentChangeFrom);
        }
        // With dirtyFlags 0x1, 0x1 & 0x2 is 0, so ordinary data changes do not reinstall the
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deliveryChangeFrom, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deliveryChangeFromandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
