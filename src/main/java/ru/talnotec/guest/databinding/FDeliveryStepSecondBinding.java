/*
 * Declares the views of the second delivery step: four DeliveryButton views named for payment
 * types, and a text input deliveryChangeFrom inside changeLayout. It also declares the
 * DeliveryInfo variable that the parent form passes down. The static inflate and bind methods
 * build an instance from the f_delivery_step_second layout, or wrap a view already inflated from
 * it. The overloads without a component use the default one from DataBindingUtil.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class FDeliveryStepSecondBinding extends ViewDataBinding {
    /**
     * changeLayout is the TextInputLayout around deliveryChangeFrom; both are non-null once bound.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout changeLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText deliveryChangeFrom;
    /**
     * Four payment DeliveryButton views, which the parent form reaches through its stepSecond
     * field.
     */
    @NonNull
    public final ru.talnotec.guest.view.widget.DeliveryButton paymentTypeCardOffline;
    @NonNull
    public final ru.talnotec.guest.view.widget.DeliveryButton paymentTypeCardOnline;
    @NonNull
    public final ru.talnotec.guest.view.widget.DeliveryButton paymentTypeCash;
    @NonNull
    public final ru.talnotec.guest.view.widget.DeliveryButton paymentTypeGooglePay;
    /**
     * Filled by the parent form through setDeliveryInfo whenever the parent's deliveryInfo bit or
     * invalidate-all bit is set.
     */
    @Bindable
    protected ru.talnotec.guest.presentation.model.DeliveryInfo mDeliveryInfo;

    /**
     * Each view argument is assigned unchanged to its final field, and the local field count goes
     * to the superclass.
     */
    protected FDeliveryStepSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout changeLayout
        , com.google.android.material.textfield.TextInputEditText deliveryChangeFrom
        , ru.talnotec.guest.view.widget.DeliveryButton paymentTypeCardOffline
        , ru.talnotec.guest.view.widget.DeliveryButton paymentTypeCardOnline
        , ru.talnotec.guest.view.widget.DeliveryButton paymentTypeCash
        , ru.talnotec.guest.view.widget.DeliveryButton paymentTypeGooglePay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeLayout = changeLayout;
        this.deliveryChangeFrom = deliveryChangeFrom;
        this.paymentTypeCardOffline = paymentTypeCardOffline;
        this.paymentTypeCardOnline = paymentTypeCardOnline;
        this.paymentTypeCash = paymentTypeCash;
        this.paymentTypeGooglePay = paymentTypeGooglePay;
    }
    /**
     * Implemented by the concrete binding, which decides whether a new value triggers a rebind.
     */
    public abstract void setDeliveryInfo(@Nullable ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo);
    @Nullable
    public ru.talnotec.guest.presentation.model.DeliveryInfo getDeliveryInfo() {
        return mDeliveryInfo;
    }
    @NonNull
    public static FDeliveryStepSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; attachToRoot decides
        // whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds through inflateInternal with R.layout.f_delivery_step_second, the same layout
        // that bind expects.
        return androidx.databinding.ViewDataBinding.<FDeliveryStepSecondBinding>inflateInternal(inflater, R.layout.f_delivery_step_second, root, attachToRoot, component);
    }
    @NonNull
    public static FDeliveryStepSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached until the caller adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FDeliveryStepSecondBinding>inflateInternal(inflater, R.layout.f_delivery_step_second, null, false, component);
    }
    @NonNull
    public static FDeliveryStepSecondBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepSecondBinding bind(@NonNull View view, @Nullable Object component) {
        return (FDeliveryStepSecondBinding)bind(component, view, R.layout.f_delivery_step_second);
    }
}
