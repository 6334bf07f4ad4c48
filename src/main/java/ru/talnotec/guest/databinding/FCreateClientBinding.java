/*
 * Declares the binding for the create-client form: public references to its input fields, their
 * wrapping layouts and the toolbar, plus one bindable variable, client. The getter returns the
 * last value stored in mClient; setClient is abstract and left to a subclass that performs the
 * view updates. Static factories inflate or bind the f_create_client layout, and the overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class FCreateClientBinding extends ViewDataBinding {
    /**
     * Each input field below has a matching layout field that wraps it, such as birthday with
     * birthdayLayout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText birthday;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout birthdayLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText email;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText name;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    /**
     * A custom phone widget; callers use it through this typed field without a cast.
     */
    @NonNull
    public final ru.talnotec.guest.view.widget.TextInputPhone phone;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected ru.talnotec.guest.presentation.model.ClientDetails mClient;

    /**
     * All nine views are assigned once here and are final afterwards. _localFieldCount goes to the
     * base class unchanged.
     */
    protected FCreateClientBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText birthday
        , com.google.android.material.textfield.TextInputLayout birthdayLayout
        , com.google.android.material.textfield.TextInputEditText email
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputEditText name
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , ru.talnotec.guest.view.widget.TextInputPhone phone
        , com.google.android.material.textfield.TextInputLayout phoneLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthday = birthday;
        this.birthdayLayout = birthdayLayout;
        this.email = email;
        this.emailLayout = emailLayout;
        this.name = name;
        this.nameLayout = nameLayout;
        this.phone = phone;
        this.phoneLayout = phoneLayout;
        this.toolbar = toolbar;
    }
    /**
     * The subclass decides which fields read from the client; the views do not change until its
     * rebind pass runs.
     */
    public abstract void setClient(@Nullable ru.talnotec.guest.presentation.model.ClientDetails Client);
    @Nullable
    public ru.talnotec.guest.presentation.model.ClientDetails getClient() {
        return mClient;
    }
    @NonNull
    public static ru.talnotec.guest.databinding.FCreateClientBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ru.talnotec.guest.databinding.FCreateClientBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which layout is inflated, and the result is cast to this type.
        return androidx.databinding.ViewDataBinding.<ru.talnotec.guest.databinding.FCreateClientBinding>inflateInternal(inflater, R.layout.f_create_client, root, attachToRoot, component);
    }
    @NonNull
    public static ru.talnotec.guest.databinding.FCreateClientBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout
        // parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ru.talnotec.guest.databinding.FCreateClientBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ru.talnotec.guest.databinding.FCreateClientBinding>inflateInternal(inflater, R.layout.f_create_client, null, false, component);
    }
    @NonNull
    public static ru.talnotec.guest.databinding.FCreateClientBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ru.talnotec.guest.databinding.FCreateClientBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the base class can tie the view to this layout.
        return (ru.talnotec.guest.databinding.FCreateClientBinding)bind(component, view, R.layout.f_create_client);
    }
}
