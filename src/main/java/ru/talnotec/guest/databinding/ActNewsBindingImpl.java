/*
 * Concrete act_news binding that copies a NewsItem and a host string into the news screen's views.
 * Each setter records a bit in mDirtyFlags under the object lock and asks for a rebind;
 * executeBindings later takes and clears those bits in one locked step, then refreshes only the
 * views whose inputs changed. Bit 0x1 is news, 0x2 is host and 0x4 marks a full refresh, so a
 * change to host alone reformats only the link text. No observable fields are watched, so edits
 * inside a NewsItem appear only after setNews is called again.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.view.adapter.BindingKt;

public class ActNewsBindingImpl extends ActNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression are placed in slots 6 to 8 of the bindings
        // array; slots 0 to 5 hold the root and the bound views.
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.backButton, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, one entry for each view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; each array index must match the slot
        // given above or in the layout, or the cast fails.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[7]
            );
        // Resets the tags that mapBindings used to locate each bound view.
        this.description.setTag(null);
        this.imageView.setTag(null);
        this.itemTitle.setTag(null);
        this.linkIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsLink.setTag(null);
        // Stores this binding on the root so bind(View) can find it again.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x4 alone already selects every branch in
                // executeBindings.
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
        // Ids 11 and 9 select news and host; any other id returns false, and a value of the wrong
        // type makes the cast throw ClassCastException.
        if (11 == variableId) {
            setNews((NewsItem) variable);
        }
        else if (9 == variableId) {
            setHost((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable NewsItem News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            // Taking and clearing the bits under the lock means a setter that runs meanwhile sets
            // a fresh bit for a later pass instead of having it lost.
            mDirtyFlags = 0;
        }
        String newsTitle=null;
        String newsDescription=null;
        boolean newsUrlNotEmpty=false;
        String newsImageUrl=null;
        NewsItem news = mNews;
        String host = mHost;
        String newsUrl=null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Trace: after setHost alone dirtyFlags is 0x2, so this block and the view updates
            // below are skipped, while the URL is still read for the link.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (news != null) {
                        // read news.description
                        newsDescription = news.getDescription();
                        // read news.title
                        newsTitle = news.getTitle();
                        // read news.imageUrl
                        newsImageUrl = news.getImageUrl();
                    }
            }

                // Read on every pass that gets this far, host-only changes included, because
                // formatHtml needs both the URL and the host.
                if (news != null) {
                    // read news.url
                    newsUrl = news.getUrl();
                }

            if ((dirtyFlags & 0x5L) != 0) {
                    // read !news.url.empty (a missing url does not count as empty)
                    newsUrlNotEmpty = !((newsUrl != null) ? newsUrl.isEmpty() : false);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingKt.loadHtml(this.description, newsDescription);
            BindingKt.loadImageWithProgressBar(this.imageView, null, newsImageUrl, null, null, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_news_card_placeholder), false, false);
            TextViewBindingAdapter.setText(this.itemTitle, newsTitle);
            // Icon and link share one flag: a non-empty or null URL shows both, an empty string
            // hides both.
            BindingKt.setViewVisibility(this.linkIcon, newsUrlNotEmpty);
            BindingKt.setViewVisibility(this.newsLink, newsUrlNotEmpty);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any set bit, so both a news change and a host change re-render the link
            // from the current URL and host.
            BindingKt.formatHtml(this.newsLink, newsUrl, host);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): host
        flag 2 (0x4L): null
    flag mapping end*/
}
