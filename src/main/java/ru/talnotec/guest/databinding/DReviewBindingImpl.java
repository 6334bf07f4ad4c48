/*
 * Implements the d_review binding. The constructor maps the inflated views into slots, mDirtyFlags
 * records what needs refreshing, and each rebind copies the Review's comment into the comment
 * field. The first pass also installs a text watcher whose listener copies the user's edits back
 * into the current Review, so the comment is two-way. setReview, invalidateAll and executeBindings
 * share mDirtyFlags, which is read and written only under the object's lock apart from its initial
 * value.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class DReviewBindingImpl extends DReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id, each with its slot in the bindings array; slot 0 is the root, and
        // slot 1 (comment) has no entry here and is located by its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratings, 2);
        sViewsWithIds.put(R.id.commentLayout, 3);
        sViewsWithIds.put(R.id.images, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 5 slots, enough to cover the
        // highest index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (ru.talnotec.guest.view.widget.GridRecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags that served only to locate these views during mapBindings.
        this.comment.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2 alone, so the next pass runs the one-time watcher
                // setup; the 0x3 checks still match, so the comment text is refreshed as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 is the only one accepted, and it is the same id that setReview sends to
        // notifyPropertyChanged; any other id returns false so the caller can tell the value was
        // not applied.
        if (20 == variableId) {
            setReview((ru.talnotec.guest.presentation.model.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReview(@Nullable ru.talnotec.guest.presentation.model.Review Review) {
        this.mReview = Review;
        synchronized(this) {
            // Sets only the review flag, so the watcher setup tied to 0x2 is not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is tracked, so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setReview that arrives during
            // the pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reviewComment = null;
        ru.talnotec.guest.presentation.model.Review review = mReview;

        // Trace: on the first pass the flags are 0x2 and review is still null, so reviewComment
        // stays null and the text is set from null. After setReview(r) the flags are 0x1 and the
        // text becomes r.getComment().
        if ((dirtyFlags & 0x3L) != 0) {



                if (review != null) {
                    // read review.comment
                    reviewComment = review.getComment();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, reviewComment);
        }
        // Only a pass with flag 0x2 installs the watcher. Because its listener reads mReview when
        // the text changes, it follows whichever Review is current at that moment.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)commentandroidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): null
    flag mapping end*/
    private InverseBindingListener commentandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher when the comment text changes: reads the current text from
        // the view and writes it into the Review held at that moment.
        @Override
        public void onChange() {
            // Inverse of review.comment
            //         is review.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // review != null
            boolean reviewJavaLangObjectNull = false;
            // review
            ru.talnotec.guest.presentation.model.Review review = mReview;



            reviewJavaLangObjectNull = (review) != (null);
            // With no Review set, the typed text stays only in the view and is not stored anywhere
            // else.
            if (reviewJavaLangObjectNull) {


                review.setComment(((java.lang.String) callbackArg_0));
            }
        }
    };
}
