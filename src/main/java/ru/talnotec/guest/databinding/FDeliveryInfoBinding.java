/*
 * Declares the view handles and the DeliveryInfo variable for the f_delivery_info layout: three
 * buttons in a frame, a linear container, and three sub-bindings for the delivery steps.
 * Subclasses supply setDeliveryInfo. The static inflate and bind methods create an instance from
 * that layout, or wrap a view already inflated from it, using the default binding component unless
 * one is passed.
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

public abstract class FDeliveryInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button backStep;
    @NonNull
    public final android.widget.FrameLayout buttonContainer;
    @NonNull
    public final android.widget.Button nextStep;
    @NonNull
    public final android.widget.Button sendOrder;
    /**
     * Child bindings for the three included step layouts, each with its own views and its own
     * DeliveryInfo variable.
     */
    @NonNull
    public final ru.talnotec.guest.databinding.FDeliveryStepFirstBinding stepFirst;
    @NonNull
    public final ru.talnotec.guest.databinding.FDeliveryStepSecondBinding stepSecond;
    @NonNull
    public final ru.talnotec.guest.databinding.FDeliveryStepThirdBinding stepThird;
    @NonNull
    public final android.widget.LinearLayout stepsContainer;
    /**
     * Marked bindable so its changes can be announced by property id. It is written through
     * setDeliveryInfo and read by getDeliveryInfo.
     */
    @Bindable
    protected ru.talnotec.guest.presentation.model.DeliveryInfo mDeliveryInfo;

    /**
     * Every view argument is stored unchanged. _localFieldCount, the number of observed fields the
     * subclass tracks, goes to the superclass.
     */
    protected FDeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backStep
        , android.widget.FrameLayout buttonContainer
        , android.widget.Button nextStep
        , android.widget.Button sendOrder
        , ru.talnotec.guest.databinding.FDeliveryStepFirstBinding stepFirst
        , ru.talnotec.guest.databinding.FDeliveryStepSecondBinding stepSecond
        , ru.talnotec.guest.databinding.FDeliveryStepThirdBinding stepThird
        , android.widget.LinearLayout stepsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backStep = backStep;
        this.buttonContainer = buttonContainer;
        this.nextStep = nextStep;
        this.sendOrder = sendOrder;
        this.stepFirst = stepFirst;
        this.stepSecond = stepSecond;
        this.stepThird = stepThird;
        this.stepsContainer = stepsContainer;
    }
    /**
     * Implementations store the value and decide when the views and step bindings receive it.
     */
    public abstract void setDeliveryInfo(@Nullable ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo);
    @Nullable
    public ru.talnotec.guest.presentation.model.DeliveryInfo getDeliveryInfo() {
        return mDeliveryInfo;
    }
    @NonNull
    public static FDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FDeliveryInfoBinding>inflateInternal(inflater, R.layout.f_delivery_info, root, attachToRoot, component);
    }
    @NonNull
    public static FDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FDeliveryInfoBinding>inflateInternal(inflater, R.layout.f_delivery_info, null, false, component);
    }
    @NonNull
    public static FDeliveryInfoBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from f_delivery_info, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FDeliveryInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FDeliveryInfoBinding)bind(component, view, R.layout.f_delivery_info);
    }
}
