/*
 * Binds one ProductItem to a product-history row and sends row clicks to a
 * ProductsHistoryAdapter.Callback. The constructor maps the inflated views, keeps the root
 * ConstraintLayout, and calls invalidateAll so the first pass binds everything. setItem marks bit
 * 0x1 in mDirtyFlags and asks for a rebind. executeBindings later reads and clears the flags under
 * the lock and writes the item's values to the two text views. It attaches the click listener only
 * when the full-invalidate bit is set. A click comes back through the shared OnClickListener
 * wrapper to _internalCallbackOnClick, which reads mCallback and mItem at that moment.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.view.adapter.ProductsHistoryAdapter;

public class ItemProductHistoryBindingImpl extends ItemProductHistoryBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no binding expression, so mapBindings stores it in slot 3 only
        // so the base class can expose it.
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;

    public ItemProductHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots: root 0, title 1, orderDate 2 and divider 3, matching the
        // indexes read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are in the bindings array, the binding tags left on them by the layout
        // are cleared.
        this.mboundView0.setTag(null);
        this.orderDate.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // With mDirtyFlags set to 0x4, the first executeBindings passes both mask tests, so the
        // texts are filled from mItem (null at first) and the listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x4. That
                // is enough because every mask in executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 matches the id setItem notifies with; an unknown id leaves the binding untouched
        // and returns false.
        if (10 == variableId) {
            setItem((ru.talnotec.guest.core.model.talnotec.ProductItem) variable);
        }
        else if (3 == variableId) {
            setCallback((ProductsHistoryAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProductItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ProductsHistoryAdapter.Callback Callback) {
        // No dirty bit or rebind is needed: the callback is used only by the click handler, which
        // reads mCallback when the click happens.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter that runs during
            // binding sets new bits for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemCurrency = null;
        java.math.BigDecimal itemPrice = null;
        ru.talnotec.guest.core.model.talnotec.ProductItem item = mItem;

        // 0x5 is the item bit 0x1 plus the full bit 0x4. The callback bit 0x2 alone skips this
        // block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, name, currency and price all stay null, and null values are
                // passed on to the views.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.currency
                    itemCurrency = item.getCurrency();
                    // read item.price
                    itemPrice = item.getPrice();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Price and currency are handed to BindingKt.formatNumberValue, which writes them into
            // the orderDate text view; the two middle arguments are null.
            ru.talnotec.guest.view.adapter.BindingKt.formatNumberValue(this.orderDate, itemPrice, null, null, itemCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
        // The listener object never changes, so it is set only on a full invalidation and not
        // again on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ProductsHistoryAdapter.Callback callback = mCallback;
        ru.talnotec.guest.core.model.talnotec.ProductItem item = mItem;
        boolean callbackJavaLangObjectNull = false;

        // With no callback the click does nothing. The item is passed as is, even when it is null.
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
