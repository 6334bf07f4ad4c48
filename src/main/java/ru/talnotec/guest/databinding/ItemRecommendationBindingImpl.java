/*
 * Binds one recommended product to a card. setProduct and setCallback store their value, set a
 * dirty bit under synchronized(this) and request a rebind. executeBindings later reads those bits
 * and pushes the name, price, image, colors and button background into the views. Only the product
 * bit 0x1 and the initial-bind bit 0x4 lead to view updates. The callback is read only when a tap
 * on the order container reaches _internalCallbackOnClick, which hands the current product to
 * ProductsCallback.onOrderProduct.
 */
package ru.talnotec.guest.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;
import ru.talnotec.guest.generated.callback.OnClickListener;

public class ItemRecommendationBindingImpl extends ItemRecommendationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the constraint view is found by id, into slot 7 of the eight-slot bindings array;
        // slot 0 holds the root card and slots 1 to 6 hold the other bound views.
        sViewsWithIds.put(R.id.constraint, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    // listeners
    private final android.view.View.OnClickListener mOrderClickListener;

    public ItemRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views from root, and the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared once the view has been located in bindings, and
        // setRootTag then ties the root view to this binding.
        this.count.setTag(null);
        this.imageView.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.name.setTag(null);
        this.order.setTag(null);
        this.orderContainer.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        mOrderClickListener = new OnClickListener(this, 1);
        // The first pass runs with only bit 0x4 set; because mProduct is still null, the card
        // shows disabled colors and background and an empty name and price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits rather than ORing them. Pending product or callback
                // bits are dropped, but 0x4 alone passes the 0x5 mask, so every product-driven
                // view is still rewritten from the current fields.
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
        // Ids 14 and 3 are the same ids that setProduct and setCallback pass to
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (14 == variableId) {
            setProduct((ru.talnotec.guest.core.model.talnotec.ProductItem) variable);
        }
        else if (3 == variableId) {
            setCallback((ru.talnotec.guest.view.behavior.ProductsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable ru.talnotec.guest.core.model.talnotec.ProductItem Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask tested in executeBindings, so a new product
            // rewrites every product-driven view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setCallback(@Nullable ru.talnotec.guest.view.behavior.ProductsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is outside every mask in executeBindings, so a new callback changes no view
            // and only matters when a click reads mCallback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productIsAddAllowed = false;
        java.lang.String productCurrency = null;
        java.math.BigDecimal productPrice = null;
        java.lang.String productName = null;
        ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
        int countTextColor = 0;
        int orderTintColor = 0;
        Drawable orderContainerBackground = null;
        java.lang.String productImageUrl = null;
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;

        if ((dirtyFlags & 0x5L) != 0) {



                // For a null product the defaults stand: name, price, currency and image URL are
                // null and isAddAllowed is false, so the item renders as disabled.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.isAddAllowed()
                    productIsAddAllowed = product.isAddAllowed();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.currency
                    productCurrency = product.getCurrency();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(productIsAddAllowed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read product.isAddAllowed() ? @color/md_white_1000 : @color/product_disabled_text_color
                countTextColor = productIsAddAllowed ? getColorFromResource(this.count, R.color.md_white_1000) : getColorFromResource(this.count, R.color.product_disabled_text_color);
                // When isAddAllowed is true, the count text and order icon tint become
                // md_white_1000 and the background becomes bg_product_button. When it is false,
                // they become product_disabled_text_color and bg_product_button_disabled.
                orderTintColor = productIsAddAllowed ? getColorFromResource(this.order, R.color.md_white_1000) : getColorFromResource(this.order, R.color.product_disabled_text_color);

                // read product.isAddAllowed() ? @drawable/bg_product_button : @drawable/bg_product_button_disabled
                orderContainerBackground = AppCompatResources.getDrawable(this.orderContainer.getContext(), productIsAddAllowed ? R.drawable.bg_product_button : R.drawable.bg_product_button_disabled);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read product.isAddAllowed() ? @drawable/bg_product_button : @drawable/bg_product_button_disabled
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.orderContainer, orderContainerBackground);

                // The image view gets the product URL with ic_product_placeholder as its drawable
                // argument; the remaining arguments are passed as null or false.
                ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.imageView, null, productImageUrl, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_product_placeholder), false, false);

                // Price is formatted together with the product currency; both are null when the
                // product is null.
                ru.talnotec.guest.view.adapter.BindingKt.formatNumberValue(this.price, productPrice, null, null, productCurrency);
                // setImageTintList exists only from API 21, so on older devices the order icon
                // keeps its tint and only the count color follows isAddAllowed.
                if (getBuildSdkInt() >= 21) {

                    this.order.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(orderTintColor));
                }
                // read product.isAddAllowed() ? @color/md_white_1000 : @color/product_disabled_text_color
                this.count.setTextColor(countTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, productName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached only on passes that carry bit 0x4, that is after
            // invalidateAll; product updates leave it in place.
            this.orderContainer.setOnClickListener(mOrderClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;



        // Callback and product are read at click time, not taken from the last bind. A null
        // callback makes the tap do nothing, while a null product is passed through as it is.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onOrderProduct(product);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): product.isAddAllowed() branches
    flag mapping end*/
}
