/*
 * Binds the item_profile_card layout so that a tap on the card's inner ConstraintLayout calls
 * onClickProfile on a NewsCallback. The constructor maps five views, keeps the CardView root and
 * the inner layout, and calls invalidateAll. executeBindings only attaches the click listener, and
 * only on the full-invalidate bit 0x4. setNews just stores the item and nothing here reads it.
 * setCallback marks bit 0x2 and requests a rebind, but no mask in executeBindings tests that bit,
 * so such a pass changes no view. The click handler reads mCallback at click time.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.view.behavior.NewsCallback;

public class ItemProfileCardBindingImpl extends ItemProfileCardBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids and get slots 2 to 4. The root (0) and the inner
        // ConstraintLayout (1) are found through their binding tags.
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public ItemProfileCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover the root, the inner layout and the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProfileCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (description, imageView, title), which
        // is why the slot indexes read 4, 2, 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // This starts with the full bit, so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than ORing is enough, because the only mask tested is 0x4.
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
        // Id 11 routes to setNews and id 3 to setCallback; any other id returns false.
        if (11 == variableId) {
            setNews((ru.talnotec.guest.presentation.model.NewsItem) variable);
        }
        else if (3 == variableId) {
            setCallback((ru.talnotec.guest.view.behavior.NewsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsItem News) {
        // No dirty bit and no rebind are needed, since neither executeBindings nor the click
        // handler reads mNews.
        this.mNews = News;
    }
    @Override
    public void setCallback(@Nullable NewsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings true and schedules a pass, but that pass only acts
            // on bit 0x4.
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
            // The flags are cleared under the lock so that bits set during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.view.behavior.NewsCallback callback = mCallback;

        // The listener goes on the inner ConstraintLayout (slot 1), not on the CardView root.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        ru.talnotec.guest.view.behavior.NewsCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // With a null callback the tap is ignored.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            // The news item is not passed; the callback gets no data about which card was tapped.
            callback.onClickProfile();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
