/*
 * Binds the comment of a Review to the text field of the rating bottom sheet in both directions.
 * setReview stores the model, marks bit 0x1 and requests a rebind. executeBindings pushes the
 * comment into the field, and on a full rebind (bit 0x2) it also installs a text watcher that
 * writes edits back into the current Review. The title, product name, rating bar and send button
 * are only looked up by id, with no expression bound to them.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ru.talnotec.guest.R;

public class DBottomSheetRateBindingImpl extends DBottomSheetRateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 hold views that only need an id. Slot 0 is the root and slot 1 the comment
        // field, which together give the seven slots passed to mapBindings.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.productName, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.commentLayout, 5);
        sViewsWithIds.put(R.id.sendButton, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DBottomSheetRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DBottomSheetRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only the comment field and the root carry mapping tags, so only they have their tags
        // cleared.
        this.comment.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass both shows the comment and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing any pending bits with 0x2 is enough, because the value step tests mask
                // 0x3 and so runs as well.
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
        // Id 20 is the id setReview notifies. Any other id returns false to say this layout has no
        // such variable.
        if (20 == variableId) {
            setReview((ru.talnotec.guest.presentation.model.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable ru.talnotec.guest.presentation.model.Review Review) {
        // Stores the review before raising bit 0x1, so the scheduled pass reads the new value.
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step leaves any later setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.Review review = mReview;
        java.lang.String reviewComment = null;

        // Either bit refreshes the text. For example, dirtyFlags 0x1 gives 0x1 & 0x3 = 1, so the
        // comment is re-read. A null review pushes null, which empties the field.
        if ((dirtyFlags & 0x3L) != 0) {

                if (review != null) {
                    // read review.comment
                    reviewComment = review.getComment();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, reviewComment);
        }
        // The watcher is attached only when bit 0x2 is present, at construction or after
        // invalidateAll, not on each setReview.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, null, null, null, commentTextAttrChanged);
        }
    }
    /**
     * Copies the field's current text into the held Review on each change. While no review is set,
     * the text is not stored.
     */
    private androidx.databinding.InverseBindingListener commentTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of review.comment
            //         is review.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            ru.talnotec.guest.presentation.model.Review review = mReview;
            boolean reviewJavaLangObjectNull = false;

            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {

                review.setComment(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flags: 0x1L = review changed, 0x2L = full rebind including listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
