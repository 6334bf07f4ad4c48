/*
 * Implements the restaurant contacts binding. It finds views through tags and an ID table, stores
 * the Restaurant variable, and on each binding pass writes the address and both phone numbers into
 * text views and sets whether each phone row is visible. Flag 0 marks a new restaurant and flag 1
 * a full invalidation. executeBindings tests them together with mask 0x3, so either one causes the
 * same full rewrite. setRestaurant sets flag 0 and requests a rebind, and invalidateAll does the
 * same with flag 1. This class observes no fields, so onFieldChange has no work to do.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.R;

public class ViewAboutRestaurantContactsBindingImpl extends ViewAboutRestaurantContactsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Views found by resource ID fill slots 6 to 14. Slots 0 to 5 are tagged views: root,
        // address, primary phone row and text, secondary phone row and text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.ratingBarClickableOverlay, 7);
        sViewsWithIds.put(R.id.estimate, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.map_view, 10);
        sViewsWithIds.put(R.id.addressLayout, 11);
        sViewsWithIds.put(R.id.deliveryTime, 12);
        sViewsWithIds.put(R.id.socialDescription, 13);
        sViewsWithIds.put(R.id.socialContainer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ViewAboutRestaurantContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 through 14 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewAboutRestaurantContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange is never given work.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RatingBar) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (ru.talnotec.guest.view.widget.GridRecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared only on the tagged views (slots 0 to 5) after mapping has used them.
        this.address.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.primaryPhoneLayout.setTag(null);
        this.secondaryPhoneLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone marks a full invalidation; the mask 0x3 in executeBindings picks it
                // up.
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
        // 17 is the same id that setRestaurant passes to notifyPropertyChanged. Any other id
        // leaves state unchanged and returns false.
        if (17 == variableId) {
            setRestaurant((ru.talnotec.guest.presentation.model.Restaurant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurant(@Nullable ru.talnotec.guest.presentation.model.Restaurant Restaurant) {
        // Stored before the flag is set, so the next pass reads the new value.
        this.mRestaurant = Restaurant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks about id 17, then schedules the pass that updates
        // the views.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change callback returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh flags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one restaurant even if setRestaurant runs
        // meanwhile.
        ru.talnotec.guest.presentation.model.Restaurant restaurant = mRestaurant;
        java.lang.String restaurantAddress = null;
        java.lang.String restaurantSecondaryPhone = null;
        java.lang.String restaurantPrimaryPhone = null;
        boolean restaurantSecondaryPhoneIsEmpty = false;
        boolean restaurantPrimaryPhoneIsEmpty = false;

        // Every outcome in this file passes this mask, since only bits 0 and 1 are ever set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null restaurant all three strings stay null and both isEmpty results stay
                // false.
                if (restaurant != null) {
                    // read restaurant.address
                    restaurantAddress = restaurant.getAddress();
                    // read restaurant.secondaryPhone
                    restaurantSecondaryPhone = restaurant.getSecondaryPhone();
                    // read restaurant.primaryPhone
                    restaurantPrimaryPhone = restaurant.getPrimaryPhone();
                }

                // read restaurant.secondaryPhone.isEmpty()
                restaurantSecondaryPhoneIsEmpty = (restaurantSecondaryPhone != null) ? restaurantSecondaryPhone.isEmpty() : false;
                // read restaurant.primaryPhone.isEmpty()
                restaurantPrimaryPhoneIsEmpty = (restaurantPrimaryPhone != null) ? restaurantPrimaryPhone.isEmpty() : false;
        }
        // Writes happen under the same mask, using only the values computed above.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, restaurantAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, restaurantPrimaryPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, restaurantSecondaryPhone);
            // A row is hidden only when its phone is non-null and empty. For example, "" gives
            // isEmpty true and passes false, while null gives isEmpty false and passes true.
            ru.talnotec.guest.view.adapter.BindingKt.setViewVisibility(this.primaryPhoneLayout, !restaurantPrimaryPhoneIsEmpty);
            ru.talnotec.guest.view.adapter.BindingKt.setViewVisibility(this.secondaryPhoneLayout, !restaurantSecondaryPhoneIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restaurant
        flag 1 (0x2L): null
    flag mapping end*/
}
