/*
 * Binds one restaurant row. setRestaurant and setCallback store their value, set a dirty bit under
 * synchronized(this) and request a rebind. executeBindings then applies the restaurant's name,
 * address, image and three badge visibilities to the views. Only the restaurant bit 0x2 and the
 * initial-bind bit 0x4 drive view updates, while the callback bit 0x1 changes nothing on screen. A
 * tap on the root layout reaches _internalCallbackOnClick, which passes the restaurant current at
 * that moment to RestaurantsAdapter.Callback.onClick.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.generated.callback.OnClickListener;
import ru.talnotec.guest.view.adapter.BindingKt;

public class ItemRestaurantBindingImpl extends ItemRestaurantBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Chevron and divider are found by id into slots 7 and 8 of the nine-slot bindings array,
        // so unlike the other views their tags are not cleared below.
        sViewsWithIds.put(R.id.chevron, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mRootClickListener;

    public ItemRestaurantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 view slots from root, and slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRestaurantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not by index: address 2, bonusImage
        // 4, chevron 7, divider 8, giftsImage 6, imageView 3, name 1, newsImage 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.address.setTag(null);
        this.bonusImage.setTag(null);
        this.giftsImage.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.newsImage.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new OnClickListener(this, 1);
        // The first pass runs with bit 0x4 alone; with no restaurant yet, the texts are null and
        // all three badges are INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x4 is enough to rewrite every view, because 0x4 passes
                // both the 0x6 mask and the listener check.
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
        // Ids 3 and 17 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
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
            // Bit 0x1 is outside both masks in executeBindings, so a new callback only takes
            // effect when the next click reads mCallback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setRestaurant(@Nullable ru.talnotec.guest.presentation.model.RestaurantItem Restaurant) {
        this.mRestaurant = Restaurant;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites every restaurant-driven
            // view.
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
        // The bits are snapshotted and cleared under the lock, so a setter called during the pass
        // schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String restaurantAddress = null;
        boolean restaurantGifts = false;
        int restaurantBonuses = 0;
        java.lang.String restaurantImageUrl = null;
        ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback callback = mCallback;
        int giftsImageVisibility = 0;
        int bonusImageVisibility = 0;
        int newsIdsSize = 0;
        java.util.List<java.lang.Integer> restaurantNewsIds = null;
        ru.talnotec.guest.presentation.model.RestaurantItem restaurant = mRestaurant;
        java.lang.String restaurantName = null;
        int newsImageVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // For a null restaurant the defaults stand: texts and URL are null, gifts is
                // false, bonuses is 0 and newsIds is null, so every badge ends INVISIBLE.
                if (restaurant != null) {
                    // read restaurant.imageUrl
                    restaurantImageUrl = restaurant.getImageUrl();
                    // read restaurant.gifts
                    restaurantGifts = restaurant.getGifts();
                    // read restaurant.bonuses
                    restaurantBonuses = restaurant.getBonuses();
                    // read restaurant.address
                    restaurantAddress = restaurant.getAddress();
                    // read restaurant.name
                    restaurantName = restaurant.getName();
                    // read restaurant.newsIds
                    restaurantNewsIds = restaurant.getNewsIds();
                }
            // Hidden badges use INVISIBLE rather than GONE, so they keep their space and the row
            // layout does not shift when a badge appears.
            if((dirtyFlags & 0x6L) != 0) {
                if(restaurantGifts) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read restaurant.gifts ? View.VISIBLE : View.INVISIBLE
                giftsImageVisibility = restaurantGifts ? View.VISIBLE : View.INVISIBLE;
            // The bonus count must be strictly positive: 3 shows the bonus image, while 0 or any
            // negative count hides it.
            if((dirtyFlags & 0x6L) != 0) {
                if(restaurantBonuses > 0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read restaurant.bonuses > 0 ? View.VISIBLE : View.INVISIBLE
                bonusImageVisibility = restaurantBonuses > 0 ? View.VISIBLE : View.INVISIBLE;

                // read restaurant.newsIds.size()
                newsIdsSize = restaurantNewsIds != null ? restaurantNewsIds.size() : 0;
            // A null newsIds list counts as size 0 and hides the news image just like an empty
            // list; one or more ids show it.
            if((dirtyFlags & 0x6L) != 0) {
                if(newsIdsSize > 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read restaurant.newsIds.size() > 0 ? View.VISIBLE : View.INVISIBLE
                newsImageVisibility = newsIdsSize > 0 ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, restaurantAddress);
                bonusImage.setVisibility(bonusImageVisibility);
                giftsImage.setVisibility(giftsImageVisibility);

                // Loads the restaurant image with ic_launcher as the drawable argument and true as
                // the last flag; the other arguments are null or false.
                BindingKt.loadImageWithProgressBar(this.imageView, null, restaurantImageUrl, null, null, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_launcher), false, true);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, restaurantName);
                newsImage.setVisibility(newsImageVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The row click listener is attached only on passes that carry bit 0x4, that is after
            // invalidateAll; restaurant updates keep the same listener.
            this.rootLayout.setOnClickListener(mRootClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback callback = mCallback;
        // Both values are read when the tap happens. A null callback makes the tap do nothing, and
        // a null restaurant is passed on as it is.
        ru.talnotec.guest.presentation.model.RestaurantItem restaurant = mRestaurant;
        // callback != null
        boolean callbackJavaLangObjectNull = false;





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
        flag 3 (0x8L): restaurant.gifts ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): restaurant.gifts ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): restaurant.newsIds.size() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): restaurant.newsIds.size() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): restaurant.bonuses > 0 ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): restaurant.bonuses > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
