/*
 * Fills the tag chip layout from a ProductTagItem: the title text, plus an image loaded from its
 * URL. setItem stores the item, raises bit 0x1 and schedules a rebind. executeBindings then
 * snapshots and clears the flags under the lock, reads both fields from the item and pushes them
 * into the views. Bit 0x2 is the invalidate-all flag raised by the constructor, so the first pass
 * writes the views even before any item is set.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemTagBindingImpl extends ItemTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views are located by their binding tags and fill slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Both child views are tagged for binding, so their tags are cleared along with the
        // root's.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // The same id is passed to notifyPropertyChanged in setItem. Any other id is rejected with
        // false.
        if (10 == variableId) {
            setItem((ru.talnotec.guest.core.model.talnotec.ProductTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.talnotec.guest.core.model.talnotec.ProductTagItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps the invalidate bit if it is still pending from the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // The lock is held only to copy and reset the flags. A setItem that arrives during the
            // view writes sets a fresh bit and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.core.model.talnotec.ProductTagItem item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;

        // Mask 0x3 covers both the item bit and the invalidate bit. After setItem the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both values null. The title is then set to null and the image
                // loader is handed a null URL; the calls are not skipped.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.imageView, null, itemImageUrl, null, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
