/*
 * Binds a Rating's name into the title TextView of the item_rating layout. Only one variable
 * exists, so the dirty flags have just two bits: 0x1 for rating and 0x2 for a full invalidation.
 * setRating stores the value, sets 0x1 and requests a rebind, and executeBindings writes the text
 * when either bit is set. The RatingBar is mapped and exposed but not bound here. There are no
 * click listeners, so the class does not implement the generated listener interface.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Rating;

public class ItemRatingBindingImpl extends ItemRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RatingBar needs an id slot (2). The title at slot 1 and the root at 0 are found
        // through their binding tags.
        sViewsWithIds.put(R.id.ratingBar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, ratingTitle and ratingBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title is tagged for binding, so its tag is cleared after mapping, as the root's is.
        this.ratingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this class's full bit, and both mask tests (0x3) include it.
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
        // 16 is the id setRating notifies with; any other id returns false.
        if (16 == variableId) {
            setRating((ru.talnotec.guest.presentation.model.Rating) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable Rating Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is requested, so observers see the change even
        // before the view is redrawn.
        notifyPropertyChanged(16);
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
            // The flags are cleared under the lock so that bits set during the pass are kept.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.Rating rating = mRating;
        // The name is an int, so 0 stays in place when rating is null.
        int ratingName = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (rating != null) {
                    // read rating.name
                    ratingName = rating.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload of TextView.setText treats the value as a string resource id, not
            // as text to show.
            this.ratingTitle.setText(ratingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): null
    flag mapping end*/
}
