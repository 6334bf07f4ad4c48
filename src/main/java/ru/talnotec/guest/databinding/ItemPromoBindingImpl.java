/*
 * Binds a NewsItem's image URL into the promo card's ImageView and sends taps on that image to a
 * NewsCallback. The constructor maps two views, the CardView root and the ImageView, and calls
 * invalidateAll. setNews and setCallback each set their own dirty bit and request a rebind.
 * executeBindings reloads the image when the news bit 0x1 or the full bit 0x4 is set, and attaches
 * the listener only on 0x4. The click handler reads mNews and mCallback at click time and passes
 * the news item on.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.view.behavior.NewsCallback;

public class ItemPromoBindingImpl extends ItemPromoBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public ItemPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the CardView root at 0 and the ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes no views, so only the local field count 0 is passed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // The full bit makes the first pass load the image from mNews (null at first) and attach
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment is enough, because both masks in executeBindings include 0x4.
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
        // Id 11 is the news variable and id 3 is the callback; any other id returns false.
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
        // The field is set before the dirty bit, so the scheduled pass reads the new item.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable NewsCallback Callback) {
        // Bit 0x2 schedules a pass, but no mask there includes it. The callback matters only when
        // a click reads it.
        this.mCallback = Callback;
        synchronized(this) {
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
            // The flags are cleared under the lock, so a setter that runs during this pass sets
            // bits for the next one.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.NewsItem news = mNews;
        ru.talnotec.guest.view.behavior.NewsCallback callback = mCallback;
        java.lang.String newsImageUrl = null;

        // 0x5 is the news bit 0x1 plus the full bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null news item leaves newsImageUrl null, and that null is still passed to the
                // image loader below.
                if (news != null) {
                    // read news.imageUrl
                    newsImageUrl = news.getImageUrl();
                }
        }
        // The listener goes on the ImageView, so only taps on the image reach the callback.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each time news changes, the URL and the ic_news_card_placeholder drawable, loaded
            // for the view's context, are passed to BindingKt.loadImageWithProgressBar; the other
            // arguments are fixed nulls and false.
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.mboundView1, null, newsImageUrl, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_news_card_placeholder), false, false);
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



        // With no callback the tap is ignored.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            // The news read at click time is passed on and may be null.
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
