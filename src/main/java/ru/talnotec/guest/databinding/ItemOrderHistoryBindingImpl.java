/*
 * Fills an order-history row from an Order and forwards row clicks to an
 * OrdersHistoryAdapter.Callback. Setting either variable ORs a bit into mDirtyFlags, fires a
 * property change and asks for a rebind. executeBindings later takes and clears the flags under
 * the lock and only touches the views those bits affect. A single click listener, made in the
 * constructor and attached on the first full pass, reads the current callback and order at click
 * time, so replacing either needs no new listener.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.R;
import ru.talnotec.guest.generated.callback.OnClickListener;

public class ItemOrderHistoryBindingImpl extends ItemOrderHistoryBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that only need a reference to their slots; slots 0 and 1, the root and
        // the date text, are not listed here and are the two whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.chevron, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback13;

    public ItemOrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills five slots: 0 root, 1 order date, 2 title, 3
        // chevron, 4 divider, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing here is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the full pass; it replaces the flags, and since 0x4 is inside the
                // 0x6 mask the date is rebound as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind was requested but executeBindings has not yet taken
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 12 match the ones the two setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.OrdersHistoryAdapter.Callback) variable);
        }
        else if (12 == variableId) {
            setOrder((ru.talnotec.guest.core.model.talnotec.entity.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.OrdersHistoryAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 drives no view work: the listener reads the callback itself when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable ru.talnotec.guest.core.model.talnotec.entity.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass reformats the date.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Copying then zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.view.adapter.OrdersHistoryAdapter.Callback callback = mCallback;
        ru.talnotec.guest.core.model.talnotec.entity.Order order = mOrder;
        long androidxDatabindingViewDataBindingSafeUnboxOrderDate = 0;

        // 0x6 covers an order change (0x2) and the full pass (0x4); a null order gives 0. Example:
        // getDate() of 1700000000 is passed on as 1700000000000.
        if ((dirtyFlags & 0x6L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxOrderDate = (order != null) ? order.getDate() : 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full pass attaches the listener; later callback or order changes leave it
            // in place.
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the order date is in seconds, formatDate expects milliseconds
            ru.talnotec.guest.view.adapter.BindingKt.formatDate(this.orderDate, null, androidxDatabindingViewDataBindingSafeUnboxOrderDate * 1000, "dd.MM.yyyy", null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.talnotec.guest.view.adapter.OrdersHistoryAdapter.Callback callback = mCallback;
        ru.talnotec.guest.core.model.talnotec.entity.Order order = mOrder;
        boolean callbackJavaLangObjectNull = false;

        callbackJavaLangObjectNull = (callback) != (null);
        // Without a callback the click is dropped; with one, a null order is still passed through.
        if (callbackJavaLangObjectNull) {
            callback.onClick(order);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
