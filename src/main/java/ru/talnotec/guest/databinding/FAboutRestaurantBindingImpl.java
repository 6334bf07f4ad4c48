/*
 * Concrete binding for f_about_restaurant that copies a Restaurant's name into the title view and
 * its description, through an HTML adapter, into the description view. setRestaurant stores the
 * value, sets dirty bit 0x2 and requests a rebind. executeBindings then takes a snapshot of the
 * mask, clears it under the lock, and applies the texts only when bit 0x2 or 0x4 is set. The
 * included contacts binding is a child: whole-child changes set bit 0x1, and it is invalidated,
 * rebound and given the lifecycle owner along with this binding.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.BR;
import ru.talnotec.guest.R;

public class FAboutRestaurantBindingImpl extends FAboutRestaurantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 the inner container, 2 the title, 3 the description, 4 the
        // included contacts, and 5 to 7 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The contacts include sits inside index 1 and is stored at index 4.
        sIncludes.setIncludes(1,
                new String[]{"view_about_restaurant_contacts"},
                new int[]{4},
                new int[]{R.layout.view_about_restaurant_contacts});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FAboutRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FAboutRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the contacts child, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (ru.talnotec.guest.databinding.ViewAboutRestaurantContactsBinding) bindings[4]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        setContainedBinding(this.contactsLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Title and description are bound by expressions; their mapping tags are cleared once the
        // views are found.
        this.restaurantDescription.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, and because executeBindings tests 0x6, setting it
            // reapplies title and description even if the restaurant is unchanged.
            mDirtyFlags = 0x4L;
        }
        contactsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contactsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the same id that setRestaurant passes to notifyPropertyChanged; other ids return
        // false, and a value that is not a Restaurant fails the cast.
        if (17 == variableId) {
            setRestaurant((ru.talnotec.guest.presentation.model.Restaurant) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRestaurant(@Nullable ru.talnotec.guest.presentation.model.Restaurant Restaurant) {
        // The field is written before its flag, so the next executeBindings reads the new value.
        this.mRestaurant = Restaurant;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 17, then queues the rebind through the base
        // requestRebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contactsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContactsLayout((ru.talnotec.guest.databinding.ViewAboutRestaurantContactsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all sets bit 0x1; executeBindings never tests that bit and rebinds the child on
     * every pass.
     */
    private boolean onChangeContactsLayout(ru.talnotec.guest.databinding.ViewAboutRestaurantContactsBinding ContactsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock lets setters that run during binding set
        // fresh bits for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String restaurantDescriptionRestaurantDescription = null;
        java.lang.String titleTextViewRestaurantName = null;
        ru.talnotec.guest.presentation.model.Restaurant restaurant = mRestaurant;

        // 0x6 covers the restaurant bit 0x2 and the full bit 0x4. For example, setRestaurant
        // leaves 0x2, and 0x2 & 0x6 = 2, so the views update; a contacts-only change leaves 0x1,
        // and 0x1 & 0x6 = 0, so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



            // With a null restaurant both strings stay null, and null is still passed to both
            // setters below.
            if (restaurant != null) {
                // read restaurant.description
                restaurantDescriptionRestaurantDescription = restaurant.getDescription();
                // read restaurant.name
                titleTextViewRestaurantName = restaurant.getName();
            }


            if ((dirtyFlags & 0x6L) != 0) {

                // The description goes to the loadHtml binding adapter; the name goes to the
                // library's TextViewBindingAdapter.setText.
                ru.talnotec.guest.view.adapter.BindingKt.loadHtml(this.restaurantDescription, restaurantDescriptionRestaurantDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextViewRestaurantName);
            }
        }
        // The contacts child is rebound on every pass, whichever bits were set.
        executeBindingsOn(contactsLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactsLayout
        flag 1 (0x2L): restaurant
        flag 2 (0x4L): null
    flag mapping end*/
}
