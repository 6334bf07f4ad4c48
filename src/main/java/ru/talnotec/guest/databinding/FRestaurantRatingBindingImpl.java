/*
 * Keeps the comment input field in two-way sync with Review.comment for the f_restaurant_rating
 * layout. The constructor maps the layout into a 13-slot array, hands the views to the parent, and
 * calls invalidateAll to schedule the first pass. Pending work is tracked as bits in mDirtyFlags:
 * setReview ORs in 0x1 and invalidateAll assigns 0x2. executeBindings takes and clears those bits,
 * copies the review's comment into the field, and after a full invalidate installs a text watcher
 * whose listener writes typed text back through review.setComment.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FRestaurantRatingBindingImpl extends FRestaurantRatingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view resource ids to their slot in the bindings array. Slot 0 is the root and slot 1 is
   * the comment field; neither is listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.firstScene, 3);
    sViewsWithIds.put(R.id.ratings, 4);
    sViewsWithIds.put(R.id.commentLayout, 5);
    sViewsWithIds.put(R.id.connectImages, 6);
    sViewsWithIds.put(R.id.images, 7);
    sViewsWithIds.put(R.id.fab, 8);
    sViewsWithIds.put(R.id.successScene, 9);
    sViewsWithIds.put(R.id.pictureForEmptyMenu, 10);
    sViewsWithIds.put(R.id.textHeaderForEmptyMenu, 11);
    sViewsWithIds.put(R.id.textForEmptyMenu, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FRestaurantRatingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array size, so slots 0 to 12 must match the indices used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FRestaurantRatingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observable local fields, which is why onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.Button) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (ru.talnotec.guest.view.widget.GridRecyclerView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Clears the tags left on the mapped views. setRootTag then attaches this binding to the root
    // so a later bind on the same view can find it.
    this.comment.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass with the full-invalidate bit set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is overwritten. Nothing is lost:
        // executeBindings tests the text update with mask 0x3, which also matches 0x2. For
        // example, flags 0x1 become 0x2, and 0x2 & 0x3 is nonzero, so the text is still set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 20 is the same id setReview passes to notifyPropertyChanged. Any other id returns false and
    // changes nothing.
    if (20 == variableId) {
      // The cast throws ClassCastException if a non-Review object is passed under id 20.
      setReview((ru.talnotec.guest.presentation.model.Review) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setReview(@Nullable ru.talnotec.guest.presentation.model.Review Review) {
    // The field is written outside the lock; only the dirty bit is guarded.
    this.mReview = Review;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 20 first, then asks for a rebind. The view update happens
    // later, in executeBindings, not in this call.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them under the lock. A setReview that runs during
      // the pass sets fresh bits for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String reviewComment = null;
    ru.talnotec.guest.presentation.model.Review review = mReview;

    // Mask 0x3 matches either a new review (0x1) or a full invalidate (0x2). A null review yields
    // null text.
    if ((dirtyFlags & 0x3L) != 0) {
        // read review.comment
        reviewComment = (review != null) ? review.getComment() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, reviewComment);
    }
    // Runs only on a full invalidate (0x2). The watcher is installed once per invalidateAll and
    // not again on each setReview.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
    }
  }
  /**
   * Runs when the field's text changes. It reads mReview at call time, so typed text always goes
   * to the most recently set review.
   */
  private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of review.comment
      //         is review.setComment((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
      // review != null
      boolean reviewJavaLangObjectNull = false;
      ru.talnotec.guest.presentation.model.Review review = mReview;



      reviewJavaLangObjectNull = (review) != (null);
      // While no review is set, the typed text is not stored anywhere.
      if (reviewJavaLangObjectNull) {




        review.setComment(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
