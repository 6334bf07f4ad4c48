/*
 * Holds the views of the app review form and binds an AppReview model to them in both directions.
 * The four check boxes and the comment field show the model's values, and user edits flow back
 * through inverse listeners. setAppReview or invalidateAll set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, pushes model values
 * into the views, and on a full rebind also attaches the change listeners. Each listener writes
 * the current view state into whichever AppReview is held at that moment, and does nothing while
 * none is set.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ru.talnotec.guest.R;

public class DAppReviewBindingImpl extends DAppReviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that need an id slot but no bound expression take slots 6 to 8; slot 0 is the
        // root, slots 1 to 4 the check boxes and slot 5 the comment field, as the private
        // constructor unpacks them.
        sViewsWithIds.put(R.id.reviewDetailsGroup, 6);
        sViewsWithIds.put(R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.commentLayout, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DAppReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-slot array, indexes 0 through
        // 8, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DAppReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields fits onFieldChange always returning false: in this class
        // only setAppReview and invalidateAll set dirty bits, so changing values inside the same
        // AppReview does not refresh the views here.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            );
        // The comment field and the root drop the tag used while mapping, while the four check
        // boxes get the fixed tags "1" to "4" in its place.
        this.comment.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.review1.setTag("1");
        this.review2.setTag("2");
        this.review3.setTag("3");
        this.review4.setTag("4");
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings both fills the views and attaches
        // the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. Nothing is lost, because
                // executeBindings tests the value step with mask 0x3, which 0x2 also satisfies.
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
        // Id 2 is the one setAppReview notifies. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (2 == variableId) {
            setAppReview((ru.talnotec.guest.presentation.model.AppReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppReview(@Nullable ru.talnotec.guest.presentation.model.AppReview AppReview) {
        // The model is stored before the dirty bit is set and the rebind requested, so the
        // scheduled pass reads the new value.
        this.mAppReview = AppReview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean appReviewReview1 = false;
        boolean appReviewReview3 = false;
        boolean appReviewReview2 = false;
        boolean appReviewReview4 = false;
        ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
        java.lang.String appReviewComment = null;

        // Mask 0x3 refreshes values on either a new model or a full rebind. With a null model the
        // defaults, false and null, are pushed, which clears the ticks and the text. For example,
        // after only setAppReview, dirtyFlags is 0x1: 0x1 & 0x3 is nonzero, so the values update.
        if ((dirtyFlags & 0x3L) != 0) {

                if (appReview != null) {
                    // read appReview.review1
                    appReviewReview1 = appReview.getReview1();
                    // read appReview.review3
                    appReviewReview3 = appReview.getReview3();
                    // read appReview.review2
                    appReviewReview2 = appReview.getReview2();
                    // read appReview.review4
                    appReviewReview4 = appReview.getReview4();
                    // read appReview.comment
                    appReviewComment = appReview.getComment();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, appReviewComment);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.review1, appReviewReview1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.review2, appReviewReview2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.review3, appReviewReview3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.review4, appReviewReview4);
        }
        // Only the full-rebind bit attaches listeners. After a plain model change, 0x1 & 0x2 is 0,
        // so the listeners from the earlier full pass stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, null, null, null, commentTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.review1, null, review1CheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.review2, null, review2CheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.review3, null, review3CheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.review4, null, review4CheckedAttrChanged);
        }
    }
    /**
     * Runs on each text change of the comment field and copies the field's current text into the
     * held model. Edits made while no model is set are not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener commentTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.comment
            //         is appReview.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {

                appReview.setComment(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * This listener and the three that follow share one pattern: read the box's checked state and
     * write it to the matching reviewN property of the current model, skipping the write when the
     * model is null.
     */
    private androidx.databinding.InverseBindingListener review1CheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.review1
            //         is appReview.setReview1((boolean) callbackArg_0)
            boolean callbackArg_0 = review1.isChecked();
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {

                appReview.setReview1(((boolean) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener review2CheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.review2
            //         is appReview.setReview2((boolean) callbackArg_0)
            boolean callbackArg_0 = review2.isChecked();
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {

                appReview.setReview2(((boolean) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener review3CheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.review3
            //         is appReview.setReview3((boolean) callbackArg_0)
            boolean callbackArg_0 = review3.isChecked();
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {

                appReview.setReview3(((boolean) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener review4CheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.review4
            //         is appReview.setReview4((boolean) callbackArg_0)
            boolean callbackArg_0 = review4.isChecked();
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {

                appReview.setReview4(((boolean) callbackArg_0));
            }
        }
    };
    // dirty flags: 0x1L = appReview changed, 0x2L = full rebind including listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
