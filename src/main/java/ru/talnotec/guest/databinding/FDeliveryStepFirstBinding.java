/*
 * Declares the four DeliveryButton views of the first delivery step, named for delivery type and
 * delivery time, plus the DeliveryInfo variable that the parent form passes down. The static
 * inflate and bind methods build an instance from the f_delivery_step_first layout, or wrap a view
 * already inflated from it, using the default binding component unless one is given.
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

public abstract class FDeliveryStepFirstBinding extends ViewDataBinding {
    @NonNull
    public final ru.talnotec.guest.view.widget.DeliveryButton deliveryTimeByTime;
    @NonNull
    public final ru.talnotec.guest.view.widget.DeliveryButton deliveryTimeNow;
    @NonNull
    public final ru.talnotec.guest.view.widget.DeliveryButton deliveryTypeCourier;
    @NonNull
    public final ru.talnotec.guest.view.widget.DeliveryButton deliveryTypePickup;
    /**
     * Read through getDeliveryInfo. The parent form sets it whenever the parent's deliveryInfo bit
     * or its invalidate-all bit is pending.
     */
    @Bindable
    protected ru.talnotec.guest.presentation.model.DeliveryInfo mDeliveryInfo;

    /**
     * Buttons are stored exactly as passed; the subclass chooses the local field count.
     */
    protected FDeliveryStepFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.talnotec.guest.view.widget.DeliveryButton deliveryTimeByTime
        , ru.talnotec.guest.view.widget.DeliveryButton deliveryTimeNow
        , ru.talnotec.guest.view.widget.DeliveryButton deliveryTypeCourier
        , ru.talnotec.guest.view.widget.DeliveryButton deliveryTypePickup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryTimeByTime = deliveryTimeByTime;
        this.deliveryTimeNow = deliveryTimeNow;
        this.deliveryTypeCourier = deliveryTypeCourier;
        this.deliveryTypePickup = deliveryTypePickup;
    }
    /**
     * Abstract, so the concrete binding decides whether storing the value also schedules a rebind.
     */
    public abstract void setDeliveryInfo(@Nullable ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo);
    @Nullable
    public ru.talnotec.guest.presentation.model.DeliveryInfo getDeliveryInfo() {
        return mDeliveryInfo;
    }
    @NonNull
    public static FDeliveryStepFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.f_delivery_step_first through inflateInternal, typed to this class.
        return androidx.databinding.ViewDataBinding.<FDeliveryStepFirstBinding>inflateInternal(inflater, R.layout.f_delivery_step_first, root, attachToRoot, component);
    }
    @NonNull
    public static FDeliveryStepFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout built with no parent, so the caller must attach the root view.
        return androidx.databinding.ViewDataBinding.<FDeliveryStepFirstBinding>inflateInternal(inflater, R.layout.f_delivery_step_first, null, false, component);
    }
    @NonNull
    public static FDeliveryStepFirstBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryStepFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout with the given component.
        return (FDeliveryStepFirstBinding)bind(component, view, R.layout.f_delivery_step_first);
    }
}
