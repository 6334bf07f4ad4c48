/*
 * Binds one SocialNetwork to an icon inside a FrameLayout and reports clicks on that frame to a
 * SocialNetworkAdapter.Callback. setItem and setCallback store the value, mark a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * reloads the icon only when the item bit 0x1 or the full-refresh bit 0x4 is set. The click
 * listener is attached once, on a full refresh, and reads the current item and callback at click
 * time.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSocialNetworkBindingImpl extends ItemSocialNetworkBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback14;

    public ItemSocialNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root FrameLayout and index 1 is the facebook icon;
        // there are no includes and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSocialNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.facebook.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Ends construction with a full refresh so the first pass loads the icon and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing drops any narrower bits, which are redundant
                // because both masks checked in executeBindings contain 0x4.
                mDirtyFlags = 0x4L;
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
        // Id 10 goes to setItem and id 3 to setCallback; any other id returns false and changes
        // nothing.
        if (10 == variableId) {
            setItem((ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork) variable);
        }
        else if (3 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem after the first bind leaves dirtyFlags 0x1; 0x1 & 0x5 is non-zero,
            // so the icon reloads, while 0x1 & 0x4 is zero, so the listener is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so swapping the callback redraws
            // nothing; the new one is used on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock, so changes made during
            // the pass set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork item = mItem;
        java.lang.String itemIcon = null;
        ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback callback = mCallback;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemIcon null, and the loader is then called with a null URL.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the icon URL varies; every other argument is a fixed null or boolean.
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.facebook, null, itemIcon, null, null, null, false, true);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // item
        ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork item = mItem;
        // callback
        ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback callback = mCallback;



        // Clicks made while no callback is set are dropped; the item is passed even if it is null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
