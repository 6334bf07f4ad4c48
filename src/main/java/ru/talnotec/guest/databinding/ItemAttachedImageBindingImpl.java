/*
 * Concrete binding for item_attached_image that loads the item's image and forwards delete clicks
 * to the callback. mapBindings fills a four-slot array: the root ConstraintLayout, the image, the
 * delete icon and, by ID, the delete background. Setting the item or the callback sets bits in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings reloads the image
 * when bit 0x1 or 0x4 is set and attaches the click listener only on a full invalidate. Clicks
 * come back through _internalCallbackOnClick, which reads the current fields.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemAttachedImageBindingImpl extends ItemAttachedImageBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete background is found by ID, into slot 3; it has no bound expressions.
        sViewsWithIds.put(R.id.actionDeleteBackground, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener instance, created once with source id 1, routes the delete icon's clicks
     * to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback12;

    public ItemAttachedImageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAttachedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.actionDelete.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first binding pass attaches it
        // to the delete icon.
        mCallback12 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "invalidate all". It passes both the 0x5 and 0x4 tests, so the
                // first pass loads the image and sets the listener.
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
        // Id 10 sets the item and id 3 sets the callback; any other id returns false. A value of
        // the wrong type throws ClassCastException.
        if (10 == variableId) {
            setItem((ru.talnotec.guest.presentation.model.AttachItem) variable);
        }
        else if (3 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.AttachedImagesAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.talnotec.guest.presentation.model.AttachItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 triggers an image reload on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.AttachedImagesAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings; the callback needs no view update
            // because the click handler reads mCallback when the click happens.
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
            // The flags are copied and cleared under the lock, so setter calls made while the
            // views update are kept for the next pass.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.AttachItem item = mItem;
        ru.talnotec.guest.view.adapter.AttachedImagesAdapter.Callback callback = mCallback;
        java.lang.String itemImageUrl = null;

        // With a null item the URL stays null, and the loader is still called with it.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when bit 0x4 is set, that is after invalidateAll, so the listener is
            // attached once rather than on every item change.
            this.actionDelete.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.image, null, itemImageUrl, null, null, null, false, false);
        }
    }
    /**
     * sourceId is not checked, so every click through this binding is treated as a delete. The
     * item is passed to the callback even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.talnotec.guest.presentation.model.AttachItem item = mItem;
        ru.talnotec.guest.view.adapter.AttachedImagesAdapter.Callback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onDelete(item);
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
