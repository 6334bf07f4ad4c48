/*
 * Two-way binds a DeliveryInfo to the third delivery step: address, comment, and the person's
 * name, phone and count. setDeliveryInfo and invalidateAll mark bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings copies model strings into the fields and
 * mirrors the address into an image's content description. Five inverse listeners, attached only
 * on a 0x2 pass, write edited text back into DeliveryInfo or its Person. Each write is skipped
 * when the target object is null.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FDeliveryStepThirdBindingImpl extends FDeliveryStepThirdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 7 and 8 come from ids. The constructor shows the rest: 0 root, 1 name, 2
        // phone, 3 address, 4 image, 5 count, 6 comment.
        sViewsWithIds.put(R.id.addressContainer, 7);
        sViewsWithIds.put(R.id.addressLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This image has no field in the superclass. Its only binding is a content description equal
     * to the localized address.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.localizedAddress
            //         is deliveryInfo.setLocalizedAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // localize variables for thread safety
            // deliveryInfo
            ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;



            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {




                deliveryInfo.setLocalizedAddress(callbackArg_0);
            }
        }
    };
    /**
     * Copies the comment text into deliveryInfo.comment, skipped when deliveryInfo is null.
     */
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.comment
            //         is deliveryInfo.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // deliveryInfo
            ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;



            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {




                deliveryInfo.setComment(callbackArg_0);
            }
        }
    };
    /**
     * Stores the count field's text as a String into person.personsCount with no parsing, so an
     * empty field yields an empty string. Nothing is stored when deliveryInfo or its person is
     * null.
     */
    private androidx.databinding.InverseBindingListener personCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.person.personsCount
            //         is deliveryInfo.person.setPersonsCount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personCount);
            // localize variables for thread safety
            // deliveryInfo
            ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
            // deliveryInfo.person
            ru.talnotec.guest.presentation.model.Person deliveryInfoPerson = null;
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;
            // deliveryInfo.person != null
            boolean deliveryInfoPersonJavaLangObjectNull = false;


            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {


                deliveryInfoPerson = deliveryInfo.getPerson();

                deliveryInfoPersonJavaLangObjectNull = (deliveryInfoPerson) != (null);
                if (deliveryInfoPersonJavaLangObjectNull) {




                    deliveryInfoPerson.setPersonsCount(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the name text into deliveryInfo.person.name, requiring both objects to be non-null.
     */
    private androidx.databinding.InverseBindingListener personNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.person.name
            //         is deliveryInfo.person.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personName);
            // localize variables for thread safety
            // deliveryInfo
            ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
            // deliveryInfo.person
            ru.talnotec.guest.presentation.model.Person deliveryInfoPerson = null;
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;
            // deliveryInfo.person != null
            boolean deliveryInfoPersonJavaLangObjectNull = false;


            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {


                deliveryInfoPerson = deliveryInfo.getPerson();

                deliveryInfoPersonJavaLangObjectNull = (deliveryInfoPerson) != (null);
                if (deliveryInfoPersonJavaLangObjectNull) {




                    deliveryInfoPerson.setName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads the phone widget's text through the TextView adapter and stores that string into
     * person.phone, again only when deliveryInfo and person exist.
     */
    private androidx.databinding.InverseBindingListener personPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.person.phone
            //         is deliveryInfo.person.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personPhone);
            // localize variables for thread safety
            // deliveryInfo
            ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
            // deliveryInfo.person
            ru.talnotec.guest.presentation.model.Person deliveryInfoPerson = null;
            // deliveryInfo != null
            boolean deliveryInfoJavaLangObjectNull = false;
            // deliveryInfo.person != null
            boolean deliveryInfoPersonJavaLangObjectNull = false;


            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {


                deliveryInfoPerson = deliveryInfo.getPerson();

                deliveryInfoPersonJavaLangObjectNull = (deliveryInfoPerson) != (null);
                if (deliveryInfoPersonJavaLangObjectNull) {




                    deliveryInfoPerson.setPhone(callbackArg_0);
                }
            }
        }
    };

    public FDeliveryStepThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the highest slot the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FDeliveryStepThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views by slot in its parameter order, so address is slot 3 and
        // personName slot 1. Reordering the slots requires changing these casts together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (ru.talnotec.guest.view.widget.TextInputPhone) bindings[2]
            );
        // Clears the tags the mapping step read on every view touched by bindings; the two
        // id-mapped containers keep theirs.
        this.address.setTag(null);
        this.comment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.personCount.setTag(null);
        this.personName.setTag(null);
        this.personPhone.setTag(null);

        // Ties this binding to the root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 and drops any pending 0x1. That is harmless, because 0x2 & 0x3
                // is non-zero, so a full pass still reads all fields and also attaches the five
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 6 is the only variable; other ids return false with no change, and a non-DeliveryInfo
        // value throws ClassCastException at the cast.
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
            // Only 0x1 is added, so the next pass refreshes texts without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a count of 0, so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setDeliveryInfo during this pass set
        // new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryInfoPersonsCount = null;
        java.lang.String deliveryInfoComment = null;
        java.lang.String deliveryInfoPersonPhone = null;
        java.lang.String deliveryInfoLocalizedAddress = null;
        java.lang.String deliveryInfoPersonName = null;
        ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
        ru.talnotec.guest.presentation.model.Person deliveryInfoPerson = null;

        // Example: deliveryInfo set with a null person gives dirtyFlags 0x1, and 0x1 & 0x3 is
        // non-zero. Address and comment are read, while name, phone and count stay null and clear
        // their fields.
        if ((dirtyFlags & 0x3L) != 0) {



                if (deliveryInfo != null) {
                    // read deliveryInfo.localizedAddress
                    deliveryInfoLocalizedAddress = deliveryInfo.getLocalizedAddress();
                    // read deliveryInfo.comment
                    deliveryInfoComment = deliveryInfo.getComment();
                    // read deliveryInfo.person
                    deliveryInfoPerson = deliveryInfo.getPerson();
                }


                // The person's values are read only after deliveryInfo supplied a non-null person.
                if (deliveryInfoPerson != null) {
                    // read deliveryInfo.person.personsCount
                    deliveryInfoPersonsCount = deliveryInfoPerson.getPersonsCount();
                    // read deliveryInfo.person.name
                    deliveryInfoPersonName = deliveryInfoPerson.getName();
                    // read deliveryInfo.person.phone
                    deliveryInfoPersonPhone = deliveryInfoPerson.getPhone();
                }
        }
        // All five texts are written together, so a new DeliveryInfo replaces every field,
        // including with null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, deliveryInfoLocalizedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, deliveryInfoComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personCount, deliveryInfoPersonsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personName, deliveryInfoPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personPhone, deliveryInfoPersonPhone);
            // The content description is set only when the reported build SDK is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView4.setContentDescription(deliveryInfoLocalizedAddress);
            }
        }
        // Listeners are attached only on 0x2 passes from invalidateAll. Texts set just above are
        // written before the listeners are attached on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personPhoneandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
