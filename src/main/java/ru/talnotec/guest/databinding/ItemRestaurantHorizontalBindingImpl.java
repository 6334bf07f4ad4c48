/*
 * Binds one restaurant to a horizontal list row: a name text, an address text and an image, with a
 * click on the inner LinearLayout reported to a RestaurantsAdapter.Callback. setRestaurant and
 * setCallback store their value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock and updates only the views whose inputs
 * changed. Bit 0x4 stands for a full refresh, and it is the only bit that attaches the click
 * listener. The click path reads the current callback and restaurant at click time, so swapping
 * the callback needs no view update.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemRestaurantHorizontalBindingImpl extends ItemRestaurantHorizontalBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback15;

    public ItemRestaurantHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 5 views indexed by binding
        // position; the two null tables mean no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRestaurantHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the row observes no observable fields, which is why
        // onFieldChange returns false; the views at indices 3, 4 and 2 go to the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once each view has been found, so the binding markers used to locate
        // views during mapping do not stay on them.
        this.address.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback15 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh so the first executeBindings fills both texts, loads the
        // image and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x4 alone is enough: every mask tested in
                // executeBindings contains it. The constructor's call also replaces the all-ones
                // start value of mDirtyFlags.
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
        // Id 3 routes to setCallback and 17 to setRestaurant; any other id leaves the binding
        // untouched and returns false. A non-null value of the wrong type fails at the cast with
        // ClassCastException.
        if (3 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback) variable);
        }
        else if (17 == variableId) {
            setRestaurant((ru.talnotec.guest.presentation.model.RestaurantItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings contains 0x1, so changing the callback updates no view;
            // the new callback takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setRestaurant(@Nullable ru.talnotec.guest.presentation.model.RestaurantItem Restaurant) {
        this.mRestaurant = Restaurant;
        synchronized(this) {
            // Example: setRestaurant after the first bind leaves dirtyFlags 0x2; 0x2 & 0x6 is
            // non-zero, so both texts are rewritten and the image reloads, while 0x2 & 0x4 is
            // zero, so the listener is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String restaurantImageUrl = null;
        java.lang.String restaurantAddress = null;
        java.lang.String restaurantName = null;
        ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback callback = mCallback;
        ru.talnotec.guest.presentation.model.RestaurantItem restaurant = mRestaurant;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null restaurant leaves all three strings null, so both texts are cleared and
                // the image loader receives a null URL.
                if (restaurant != null) {
                    // read restaurant.imageUrl
                    restaurantImageUrl = restaurant.getImageUrl();
                    // read restaurant.address
                    restaurantAddress = restaurant.getAddress();
                    // read restaurant.name
                    restaurantName = restaurant.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, restaurantAddress);
            // Only the image URL varies per row; the ic_launcher drawable is fetched through
            // AppCompatResources with the view's context, and the other arguments are fixed.
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.imageView, null, restaurantImageUrl, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_launcher), false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, restaurantName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh; the listener object never changes because it reads
            // callback and restaurant when clicked.
            this.mboundView1.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // restaurant
        ru.talnotec.guest.presentation.model.RestaurantItem restaurant = mRestaurant;



        // Only a non-null callback is invoked; the restaurant is passed even when null, and
        // sourceId is not consulted because the row has one clickable view.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClick(restaurant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): restaurant
        flag 2 (0x4L): null
    flag mapping end*/
}
