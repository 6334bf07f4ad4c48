/*
 * Concrete act_product binding that writes a Product and a dopInfo string into the product
 * screen's views. Setters store the value, set a bit in mDirtyFlags under the object lock and
 * request a rebind; executeBindings takes and clears the bits in one locked step and updates only
 * the views tied to the changed inputs. Bit 0x1 is dopInfo, 0x2 is product and 0x4 a full refresh,
 * so dopInfo touches only tvCount while product updates the title, price, description, image and
 * order button. No fields are observed, so changes inside a Product appear only after setProduct
 * is called again.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;

import java.math.BigDecimal;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Product;
import ru.talnotec.guest.view.adapter.BindingKt;

public class ActProductBindingImpl extends ActProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression fill slots 7 to 13; slots 0 to 6 hold the root and
        // the six bound views.
        sViewsWithIds.put(R.id.coordinatorLayout, 7);
        sViewsWithIds.put(R.id.tags, 8);
        sViewsWithIds.put(R.id.ratingBar, 9);
        sViewsWithIds.put(R.id.estimate, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.favoriteButton, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a fourteen-slot array, one entry for each view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed; each index must match the slot given
        // above or in the layout, or the cast fails.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (RatingBar) bindings[9]
            , (FlexboxLayout) bindings[8]
            , (View) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Resets the tags that mapBindings used to locate each bound view.
        this.addToOrder.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productImage.setTag(null);
        this.tvCount.setTag(null);
        this.tvPrice.setTag(null);
        this.tvProductTitle.setTag(null);
        // Stores this binding on the root so bind(View) can find it again.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view before any variable is set.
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
        // Ids 14 and 7 select product and dopInfo; any other id returns false, and a value of the
        // wrong type makes the cast throw ClassCastException.
        if (14 == variableId) {
            setProduct((Product) variable);
        }
        else if (7 == variableId) {
            setDopInfo((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x2 must stay in step with the 0x6 masks in executeBindings, or product changes
            // would not reach the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDopInfo(@Nullable String DopInfo) {
        this.mDopInfo = DopInfo;
        synchronized(this) {
            // Bit 0x1 is what the 0x5 masks in executeBindings test for dopInfo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Clearing under the lock means a setter that runs meanwhile sets a fresh bit for a
            // later pass instead of having it lost.
            mDirtyFlags = 0;
        }
        BigDecimal productPrice=null;
        boolean productAddAllowed=false;
        String dopInfo = mDopInfo;
        String productCurrency=null;
        String productName=null;
        Product product = mProduct;
        String productImgUrl=null;
        boolean isVisible=false;
        String productDescription=null;

        // Example: null dopInfo leaves isVisible true, "" makes it false, and "2" makes it true.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !dopInfo.empty
                isVisible = !(((dopInfo)!= null) ? dopInfo.isEmpty() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null product every local keeps its default: null texts, URL, price and
                // currency, and addAllowed false, which disables the order button.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.addAllowed
                    productAddAllowed = product.isAddAllowed();
                    // read product.imageUrl
                    productImgUrl = product.getImageUrl();
                    // read product.currency
                    productCurrency = product.getCurrency();
                    // read product.description
                    productDescription = product.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The order button is enabled only when the product allows adding.
            this.addToOrder.setEnabled(productAddAllowed);
            TextViewBindingAdapter.setText(this.description, productDescription);
            // The placeholder drawable is resolved from the image view's context on each product
            // pass and handed over with the URL.
            BindingKt.loadImageWithProgressBar(this.productImage, null, productImgUrl, null, null, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_product_placeholder), false, false);
            BindingKt.formatNumberValue(this.tvPrice, productPrice, null, null, productCurrency);
            TextViewBindingAdapter.setText(this.tvProductTitle, productName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text and visibility change together: "" both blanks and hides the count, while null
            // blanks it but leaves it visible.
            TextViewBindingAdapter.setText(this.tvCount, dopInfo);
            BindingKt.setViewVisibility(this.tvCount, isVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dopInfo
        flag 1 (0x2L): product
        flag 2 (0x4L): null
    flag mapping end*/
}
