/*
 * Shows a product group card with an image and a name taken from a ProductItem, and passes clicks
 * on the inner layout to a ProductsCallback. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings refreshes the image and name on the product or invalidate-all bit, and
 * attaches the single click listener on invalidate-all only. Clicks read the current product and
 * callback at that moment.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class ItemProductGroupBindingImpl extends ItemProductGroupBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemProductGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: card 0, inner layout 1, image 2, name 3. No extra id lookups are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Must run after the listener exists, because the first bind attaches it.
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
        // 14 selects the product and 3 the callback. Other ids return false.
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
        java.lang.String productImageUrl = null;
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
        java.lang.String productName = null;


        // 0x5 means the product changed or invalidate-all. A null product leaves the URL and name
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (product != null) {
                    // read product.getImageUrl()
                    productImageUrl = product.getImageUrl();
                    // read product.getName()
                    productName = product.getName();
                }
        }

        // A callback-only change (0x2) skips this block and both later ones, since clicks look the
        // callback up when they happen.
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses ic_section_placeholder while the image loads or when the URL is null.
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.imageView, null, productImageUrl, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_section_placeholder), false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, productName);
        }
        // The listener never changes, so it is set only on invalidate-all.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(this.mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // product
        ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
        // callback
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // A null callback ignores the click. The product, null or not, is passed to onClick
        // unchanged.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.onClick(product);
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
