/*
 * Declares the views of the f_delivery_step_third layout and a bindable DeliveryInfo, leaving
 * setDeliveryInfo to a subclass. Each static factory ends in ViewDataBinding.inflateInternal or
 * bind with that same layout id, so callers never construct the binding directly. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.presentation.model.DeliveryInfo;
import ru.talnotec.guest.view.widget.TextInputPhone;

public abstract class FDeliveryStepThirdBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextInputEditText comment;
    @NonNull
    public final TextInputEditText personCount;
    @NonNull
    public final TextInputEditText personName;
    @NonNull
    public final TextInputPhone personPhone;

    /**
     * Read by getDeliveryInfo and by the subclass, which reports changes to it under id 6.
     */
    @Bindable
    protected DeliveryInfo mDeliveryInfo;

    protected FDeliveryStepThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView address, LinearLayout addressContainer, LinearLayout addressLayout,
        TextInputEditText comment, TextInputEditText personCount, TextInputEditText personName,
        TextInputPhone personPhone) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.addressContainer = addressContainer;
        this.addressLayout = addressLayout;
        this.comment = comment;
        this.personCount = personCount;
        this.personName = personName;
        this.personPhone = personPhone;
    }

    /**
     * The value may be null. The implementation stores it, marks the data dirty and requests a
     * rebind rather than updating views at once.
     */
    public abstract void setDeliveryInfo(@Nullable DeliveryInfo deliveryInfo);

    @Nullable
    public DeliveryInfo getDeliveryInfo() {
        return mDeliveryInfo;
    }

    @NonNull
    public static FDeliveryStepThirdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root, so root must then be
        // non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepThirdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FDeliveryStepThirdBinding>inflateInternal(inflater, ru.talnotec.guest.R.layout.f_delivery_step_third, root, attachToRoot, component);
    }

    @NonNull
    public static FDeliveryStepThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepThirdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.<FDeliveryStepThirdBinding>inflateInternal(inflater, ru.talnotec.guest.R.layout.f_delivery_step_third, null, false, component);
    }

    @NonNull
    public static FDeliveryStepThirdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepThirdBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view using the f_delivery_step_third layout id and casts it
        // to this type.
        return (FDeliveryStepThirdBinding)bind(component, view, ru.talnotec.guest.R.layout.f_delivery_step_third);
    }
}
