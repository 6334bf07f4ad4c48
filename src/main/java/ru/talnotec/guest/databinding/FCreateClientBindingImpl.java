/*
 * Binds a ClientDetails object to four text inputs (name, phone, email and birthday) in both
 * directions. setClient stores the object and raises a dirty bit. executeBindings later copies the
 * name, phone, email and formatted birthday into the views, and on a full invalidation it also
 * installs the text watchers. When the user edits a field, its watcher reads the text back and
 * writes it into the current client through the matching setter. The dirty-flag field is shared
 * under the object's lock between the setters, which raise bits, and executeBindings, which reads
 * and clears them.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FCreateClientBindingImpl extends FCreateClientBinding  {

    /**
     * No layouts are included in this form, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 5 to 9 come from these ids, slots 1 to 4 are the bound inputs, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.nameLayout, 6);
        sViewsWithIds.put(R.id.phoneLayout, 7);
        sViewsWithIds.put(R.id.emailLayout, 8);
        sViewsWithIds.put(R.id.birthdayLayout, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FCreateClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are used: the root at 0, the four bound inputs at 1 to 4 and the five id-only
        // views at 5 to 9. The private constructor then hands each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FCreateClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Arguments follow
        // the superclass constructor's order, so birthday comes from slot 4, email from 3, name
        // from 1 and phone from 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (ru.talnotec.guest.view.widget.TextInputPhone) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Tags used to find the bound views during mapping are cleared so they do not stay on the
        // views.
        this.birthday.setTag(null);
        this.email.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // Field initialisers have already run at this point. This replaces the all-ones start
        // value with the single bit 0x2 and schedules the first bind, which installs the watchers
        // and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending client bit is dropped. That is harmless: 0x2 alone
        // still passes both the 0x2 and the 0x3 tests in executeBindings.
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
        // variable id of client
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
        // The field is written outside the lock; only the flag update is synchronised.
        this.mClient = Client;
        synchronized(this) {
            // Bit 0x1 marks the client as changed. For example, a new client after the first bind
            // leaves dirty at 0x1. That passes the 0x3 test, so the text is rewritten, but fails
            // the 0x2 test, so the watchers are not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 4, the same id setVariable uses for the client.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so a setter called during the pass
        // raises fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameString = null;
        java.lang.String phoneString = null;
        java.lang.String emailString = null;
        ru.talnotec.guest.presentation.model.ClientDetails client = mClient;
        java.lang.Long clientBirthday = null;

        // Values are read only when the client or the whole binding is dirty. With a null client
        // all four values stay null, and null is what gets written to the views.
        if ((dirtyFlags & 0x3L) != 0) {


                if (client != null) {
                    // read client.name
                    nameString = client.getName();
                    // read client.phone
                    phoneString = client.getPhone();
                    // read client.birthday
                    clientBirthday = client.getBirthday();
                    // read client.email
                    emailString = client.getEmail();
                }
        }
        // Watchers are installed only when bit 0x2 is set, which happens on construction or an
        // explicit invalidateAll. Birthday gets a null key listener instead of a watcher, and no
        // listener here writes it back.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.talnotec.guest.view.adapter.BindingKt.setKeyListener(this.birthday, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The birthday is a nullable Long passed with the pattern d MMM. yyyy; the other two
            // optional arguments are null.
            ru.talnotec.guest.view.adapter.BindingKt.formatDate(this.birthday, clientBirthday, (java.lang.Long)null, (java.lang.String)"d MMM. yyyy", (java.lang.Boolean)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, emailString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, phoneString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reads the email text and stores it on the current client, dropping the edit when no client
     * is set. It raises no dirty bit, so a user edit does not by itself schedule a rebind.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of client.email
            //         is client.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // client != null
            boolean clientJavaLangObjectNull = false;
            // client
            ru.talnotec.guest.presentation.model.ClientDetails client = mClient;



            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {




                client.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back as for email, applied to the name input and setName.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of client.name
            //         is client.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // client != null
            boolean clientJavaLangObjectNull = false;
            // client
            ru.talnotec.guest.presentation.model.ClientDetails client = mClient;



            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {




                client.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back for the phone widget, whose text is read as a plain string and passed to
     * setPhone.
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of client.phone
            //         is client.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // client != null
            boolean clientJavaLangObjectNull = false;
            // client
            ru.talnotec.guest.presentation.model.ClientDetails client = mClient;



            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {




                client.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
}
