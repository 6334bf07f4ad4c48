/*
 * Fills an item_brand row from a BrandItem and forwards taps on the row to a
 * BrandsInfoAdapter.Callback. The setters record the item or callback plus a dirty bit, then
 * request a rebind. executeBindings later reads the bits to decide what to refresh: a new item
 * reloads the image and name, and a full invalidation also attaches the click listener. Clicks
 * come through mCallback1, which calls _internalCallbackOnClick, and that method reads the current
 * item and callback at tap time. mDirtyFlags, guarded by this, is the state shared by the setters
 * and the binding pass.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemBrandBindingImpl extends ItemBrandBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every bound view is found by its binding tag, which gives the three
        // slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. executeBindings tests it for the click
                // listener and, through the 0x5 mask, for the item refresh.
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
        // Id 10 matches notifyPropertyChanged(10) in setItem, and id 3 matches setCallback. Any
        // other id returns false, telling the caller this binding has no such variable.
        if (10 == variableId) {
            setItem((ru.talnotec.guest.presentation.model.BrandItem) variable);
        }
        else if (3 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.BrandsInfoAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.talnotec.guest.presentation.model.BrandItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // bit set during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 10, then schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.BrandsInfoAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x2 is recorded, but no view depends on the callback, so a change to the callback
            // alone refreshes nothing. For example, flags 0x2 give 0x2 & 0x5 = 0 and 0x2 & 0x4 =
            // 0.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that both getters below see the same item even if setItem runs
        // in between.
        ru.talnotec.guest.presentation.model.BrandItem item = mItem;
        java.lang.String itemImage = null;
        java.lang.String itemName = null;

        // The 0x5 mask means the item bit (0x1) or full invalidation (0x4). A null item leaves
        // both strings null, so the name text and the image URL are set to null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Attached only on full invalidation because mCallback1 never changes; the callback itself
        // is looked up at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the image URL argument is supplied; every other parameter is passed as null or
            // false.
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.mboundView1, null, itemImage, null, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ru.talnotec.guest.presentation.model.BrandItem item = mItem;
        // callback
        ru.talnotec.guest.view.adapter.BrandsInfoAdapter.Callback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // sourceId is not checked because this binding has only one listener, with id 1. The
        // locals keep the null check and the call on the same object.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            // item may be null if none was set; it is passed on unchanged.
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
