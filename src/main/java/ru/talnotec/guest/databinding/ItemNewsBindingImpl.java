/*
 * Fills an item_news row from a NewsItem, showing an image, a title and a description, and
 * forwards taps on the row to a NewsCallback. setNews and setCallback store their value, set a
 * dirty bit and request a rebind. executeBindings then refreshes the three views only when the
 * news item changed or everything was invalidated, and attaches the click listener only on full
 * invalidation. Clicks go through mCallback1 into _internalCallbackOnClick, which reads the
 * current news and callback at tap time. mDirtyFlags, guarded by this, is the state shared by the
 * setters and the binding pass.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemNewsBindingImpl extends ItemNewsBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table, so the root and the three content views are found by binding tags in slots
        // 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, tested alone for the click listener and inside
                // the 0x5 mask for the content views.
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
        // Id 11 matches notifyPropertyChanged(11) in setNews, and id 3 matches setCallback; any
        // other id returns false.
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
    public void setNews(@Nullable ru.talnotec.guest.presentation.model.NewsItem News) {
        this.mNews = News;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // bit set during a pass survives to the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.behavior.NewsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x2 is recorded, but no view reads the callback, so a change to the callback alone
            // updates nothing. For example, flags 0x2 give 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0.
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
        // Read once so that all three getters below see the same news item.
        ru.talnotec.guest.presentation.model.NewsItem news = mNews;
        java.lang.String newsImageUrl = null;
        java.lang.String newsTitle = null;
        java.lang.String newsDescription = null;

        // The 0x5 mask means the news bit (0x1) or full invalidation (0x4). A null news item
        // leaves all three strings null, and those nulls are then pushed into the views.
        if ((dirtyFlags & 0x5L) != 0) {

                if (news != null) {
                    // read news.imageUrl
                    newsImageUrl = news.getImageUrl();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.description
                    newsDescription = news.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation because mCallback1 never changes; the current
            // callback is looked up when the click happens.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The three setters are independent of each other; only the image URL argument is
            // supplied to loadImageWithProgressBar, and its other parameters are passed as null or
            // false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newsDescription);
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.mboundView1, null, newsImageUrl, null, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newsTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // news
        ru.talnotec.guest.presentation.model.NewsItem news = mNews;
        // callback
        ru.talnotec.guest.view.behavior.NewsCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // sourceId is not checked because this binding has only one listener. The locals keep the
        // null check and the call on the same callback object.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            // news may be null if none was set; it is passed to the callback unchanged.
            callback.onClick(news);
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
