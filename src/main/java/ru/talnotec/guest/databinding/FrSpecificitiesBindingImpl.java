/*
 * Concrete binding for fr_specificities that copies a ProductWithSpecificities into the title,
 * product image and progress bar. mapBindings fills a six-slot array: slot 0 is the root
 * ConstraintLayout, slots 1 to 3 are the image, title and progress bar, and slots 4 and 5 are the
 * list and stepper found by ID. Setting the product or calling invalidateAll sets bits in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later copies and
 * clears those bits and updates the views when bit 0x1 or 0x2 is set.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FrSpecificitiesBindingImpl extends FrSpecificitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list and the stepper are mapped by ID, into slots 4 and 5; they take no part in
        // the bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.counterStepperSpecificity, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrSpecificitiesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array and must cover the highest slot index used,
        // which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrSpecificitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.talnotec.guest.view.widget.CountStepper) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are reset only on the views mapped into slots 0 to 3, once mapBindings has resolved
        // them.
        this.mboundView0.setTag(null);
        this.productImage.setTag(null);
        this.specificProgressBar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the views are set even if no product is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 on its own still passes the 0x3 test in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use when they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is handled; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setProductWithSpecificities((ru.talnotec.guest.presentation.model.ProductWithSpecificities) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductWithSpecificities(@Nullable ru.talnotec.guest.presentation.model.ProductWithSpecificities ProductWithSpecificities) {
        this.mProductWithSpecificities = ProductWithSpecificities;
        synchronized(this) {
            // Bit 0x1 marks the product as changed; property id 15 is the same id setVariable
            // accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // The flags are copied and cleared atomically, so a setter called while the views are
            // being updated marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int specificProgressBarVisibility = 0;
        ru.talnotec.guest.presentation.model.ProductWithSpecificities productWithSpecificities = mProductWithSpecificities;
        java.lang.String productWithSpecificitiesNameProductWithSpecificities = null;
        int productWithSpecificitiesGravityMin = 0;
        java.lang.String productWithSpecificitiesImageProductWithSpecificities = null;
        boolean productWithSpecificitiesGravityMinInt0 = false;

        // The mask 0x3 covers both the product bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product, the name and URL stay null and gravityMin stays 0, so the
                // progress bar ends up INVISIBLE.
                if (productWithSpecificities != null) {
                    // read productWithSpecificities.name
                    productWithSpecificitiesNameProductWithSpecificities = productWithSpecificities.getName();
                    // read productWithSpecificities.imageUrl
                    productWithSpecificitiesImageProductWithSpecificities = productWithSpecificities.getImageUrl();
                    // read productWithSpecificities.gravityMin
                    productWithSpecificitiesGravityMin = productWithSpecificities.getGravityMin();
                }

                // read productWithSpecificities.gravityMin == 0
                productWithSpecificitiesGravityMinInt0 = (productWithSpecificitiesGravityMin) == (0);
            // Bits 0x8 and 0x4 only record which branch of the visibility condition was taken;
            // nothing later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(productWithSpecificitiesGravityMinInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read productWithSpecificities.gravityMin == 0 ? View.INVISIBLE : View.VISIBLE
                specificProgressBarVisibility = ((productWithSpecificitiesGravityMinInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // For example, gravityMin 0 hides the progress bar with INVISIBLE, which keeps its layout
        // space, while gravityMin 250 makes it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is resolved from the image view's own context on every pass
            // before the image loader is called.
            ru.talnotec.guest.view.adapter.BindingKt.loadImageWithProgressBar(this.productImage, null, productWithSpecificitiesImageProductWithSpecificities, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_product_placeholder), false, false);
            this.specificProgressBar.setVisibility(specificProgressBarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, productWithSpecificitiesNameProductWithSpecificities);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productWithSpecificities
        flag 1 (0x2L): null
        flag 2 (0x4L): productWithSpecificities.gravityMin == 0 ? View.INVISIBLE : View.VISIBLE == false
        flag 3 (0x8L): productWithSpecificities.gravityMin == 0 ? View.INVISIBLE : View.VISIBLE == true
    flag mapping end*/
}
