/*
 * Keeps one product card in step with a ProductItem and a ProductsCallback. A change to the
 * product sets bit 0x1. executeBindings then reads the product's name, price, currency, image URL,
 * the add-allowed flag and the favourite entry, and from these picks colours, drawables and click
 * state for the views. Three click listeners share this object as their Listener, and each carries
 * a source id. _internalCallbackOnClick reads the current product and callback when the click
 * happens, so a change to the callback alone needs no rebind of the views.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemProductBindingImpl extends ItemProductBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // searchTags has an id but no expression, so sViewsWithIds places it in slot 9.
        sViewsWithIds.put(R.id.searchTags, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the card in 0, then the nine views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: constraint 1, imageView 2, imageViewFavorite 3, name 4, order 6,
        // orderContainer 5, count 7, price 8, searchTags 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            );
        this.constraint.setTag(null);
        this.count.setTag(null);
        this.imageView.setTag(null);
        this.imageViewFavorite.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.order.setTag(null);
        this.orderContainer.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 2);
        mCallback9 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 3);
        mCallback7 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first bind sets them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 14 selects the product and id 3 the callback, the same ids the setters notify with.
        // Other ids return false.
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

    @Override
    public void setProduct(@Nullable ru.talnotec.guest.core.model.talnotec.ProductItem Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.behavior.ProductsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
        boolean prodFavorite = false;
        int productTextColor = 0;
        boolean productAddAllowed = false;
        int productOrderTextColor = 0;
        ru.talnotec.guest.core.model.talnotec.entity.Favorite productFavorite = null;
        android.graphics.drawable.Drawable productFavoriteDrawable = null;
        java.math.BigDecimal productPrice = null;
        java.lang.String productCurrency = null;
        java.lang.String productImageUrl = null;
        java.lang.String productName = null;
        android.graphics.drawable.Drawable orderButtonDrawable = null;

        // 0x5 is the product bit plus invalidate-all. A callback change alone (0x2) skips this
        // block and touches no view.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null product, every value keeps its default: null text, price, currency
                // and URL, add-allowed false and no favourite. The card then shows disabled
                // colours and the empty bookmark.
                if (product != null) {
                    // read product.getName()
                    productName = product.getName();
                    // read product.getPrice()
                    productPrice = product.getPrice();
                    // read product.isAddAllowed()
                    productAddAllowed = product.isAddAllowed();
                    // read product.getImageUrl()
                    productImageUrl = product.getImageUrl();
                    // read product.getCurrency()
                    productCurrency = product.getCurrency();
                    // read product.isFavorite()
                    productFavorite = product.isFavorite();
                }
            // These bits are ORed into the local copy only and never stored back to mDirtyFlags.
            // Nothing later in this method reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(productAddAllowed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                if(productAddAllowed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read productAddAllowed ? androidx.databinding.ViewDataBinding.getColorFromResource(count, R.color.md_white_1000) : androidx.databinding.ViewDataBinding.getColorFromResource(count, R.color.product_disabled_text_color)
            productTextColor = productAddAllowed ? androidx.databinding.ViewDataBinding.getColorFromResource(count, R.color.md_white_1000) : androidx.databinding.ViewDataBinding.getColorFromResource(count, R.color.product_disabled_text_color);
            // read productAddAllowed ? androidx.databinding.ViewDataBinding.getColorFromResource(order, R.color.md_white_1000) : androidx.databinding.ViewDataBinding.getColorFromResource(order, R.color.product_disabled_text_color)
            productOrderTextColor = productAddAllowed ? androidx.databinding.ViewDataBinding.getColorFromResource(order, R.color.md_white_1000) : androidx.databinding.ViewDataBinding.getColorFromResource(order, R.color.product_disabled_text_color);
            // read productAddAllowed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(orderContainer.getContext(), R.drawable.bg_product_button) : androidx.appcompat.content.res.AppCompatResources.getDrawable(orderContainer.getContext(), R.drawable.bg_product_button_disabled)
            orderButtonDrawable = productAddAllowed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(orderContainer.getContext(), R.drawable.bg_product_button) : androidx.appcompat.content.res.AppCompatResources.getDrawable(orderContainer.getContext(), R.drawable.bg_product_button_disabled);
            // read productFavorite != null
            prodFavorite = productFavorite != null;
            // A favourite counts as set when the entity is non-null, whatever it contains. Set
            // gives ic_bookmark, unset gives ic_bookmark_border.
            if((dirtyFlags & 0x5L) != 0) {
                if(prodFavorite) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read (prodFavorite) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewFavorite.getContext(), R.drawable.ic_bookmark) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewFavorite.getContext(), R.drawable.ic_bookmark_border)
            productFavoriteDrawable = (prodFavorite) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewFavorite.getContext(), R.drawable.ic_bookmark) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageViewFavorite.getContext(), R.drawable.ic_bookmark_border);
        }
        // The listeners never change, so they are attached only on invalidate-all, which the
        // constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.constraint.setOnClickListener(this.mCallback7);
            this.imageViewFavorite.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Count text and the order icon tint both become white when adding is allowed, and
            // product_disabled_text_color otherwise.
            this.count.setTextColor(productTextColor);
            // The product image is loaded by URL with ic_product_placeholder as the placeholder. A
            // null URL is passed through as is.
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.imageView, null, productImageUrl, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_product_placeholder), false, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewFavorite, productFavoriteDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, productName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.orderContainer, orderButtonDrawable);
            // The container is disabled when adding is not allowed. setOnClick still attaches
            // mCallback9 but sets clickable to productAddAllowed.
            this.orderContainer.setEnabled(productAddAllowed);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.orderContainer, this.mCallback9, productAddAllowed);
            // The price uses formatNumberValue with no label string, unlike the min-sum row, which
            // passes order_min_sum.
            ru.talnotec.guest.view.adapter.BindingKt.formatNumberValue(this.price, productPrice, null, null, productCurrency);
            // setImageTintList exists only from API 21, so on older builds the order icon keeps
            // its own colour.
            if (getBuildSdkInt() >= 21) {
                this.order.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(productOrderTextColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mProduct and mCallback at click time. A null callback makes the click do
        // nothing, and a null product is passed on unchanged.
        switch(sourceId) {
            case 1: {
                // product
                ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
                // callback
                ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    // Source 1, the whole card, opens the product.
                    callback.onClick(product);
                }
                break;
            }
            case 2: {
                // product
                ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
                // callback
                ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    // Source 2, the favourite icon, toggles through onClickFavorite.
                    callback.onClickFavorite(product);
                }
                break;
            }
            case 3: {
                // product
                ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
                // callback
                ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    // Source 3 reaches here only when the container is clickable, which follows
                    // productAddAllowed.
                    callback.onOrderProduct(product);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): callback
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
