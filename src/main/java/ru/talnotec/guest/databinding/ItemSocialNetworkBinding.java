/*
 * Declares the binding for the social network list item: one ImageView named facebook, with a
 * SocialNetwork item and a SocialNetworkAdapter.Callback as bindable variables. Static factories
 * either inflate R.layout.item_social_network or bind a view already inflated from it. The setters
 * are abstract, so the concrete class decides how a new value reaches the views, while the getters
 * return whatever that class last stored.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class ItemSocialNetworkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView facebook;

    /**
     * Kept here so getItem can return the last value stored by the subclass setter; the callback
     * field below follows the same pattern.
     */
    @Bindable
    protected ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork mItem;
    @Bindable
    protected ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback mCallback;

    /**
     * Receives the facebook view already located by the subclass; the base ViewDataBinding keeps
     * the root view and the number of observable fields the subclass may register.
     */
    protected ItemSocialNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView facebook
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facebook = facebook;
    }
    public abstract void setItem(@Nullable ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork Item);
    @Nullable
    public ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork getItem() {
        return mItem;
    }
    public abstract void setCallback(@Nullable ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback Callback);
    @Nullable
    public ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback getCallback() {
        return mCallback;
    }
    /**
     * The plain inflate overloads delegate to the deprecated variants, passing DataBindingUtil's
     * default component.
     */
    @NonNull
    public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSocialNetworkBinding)ViewDataBinding.<ItemSocialNetworkBinding>inflateInternal(inflater, R.layout.item_social_network, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the caller must add the returned
        // root to a container itself.
        return (ItemSocialNetworkBinding)ViewDataBinding.<ItemSocialNetworkBinding>inflateInternal(inflater, R.layout.item_social_network, null, false, component);
    }
    @NonNull
    public static ItemSocialNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSocialNetworkBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the item_social_network layout id and casts the
        // result, so the view is expected to come from that layout.
        return (ItemSocialNetworkBinding)bind(component, view, R.layout.item_social_network);
    }
}
