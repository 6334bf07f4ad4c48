/*
 * Concrete binding for f_about_app that collects the inflated views into an index array, wraps
 * four included item_about_app layouts as child bindings, and tracks a dirty-flag bitmask. The
 * constructor fills the array through mapBindings, hands the entries to the abstract parent,
 * registers each child and queues the first bind through invalidateAll. A whole-child change in
 * any child sets one bit, and executeBindings clears the mask and runs each child's bindings,
 * because this layout binds no expressions of its own. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the four children.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.BR;
import ru.talnotec.guest.R;

public class FAboutAppBindingImpl extends FAboutAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 is the cells container, 2 to 5 are the four included item
        // layouts, and 6 to 8 are the id-only views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The four includes sit inside binding index 1 and are stored at indices 2, 3, 4 and 5 in
        // layout order.
        sIncludes.setIncludes(1,
                new String[]{"item_about_app", "item_about_app", "item_about_app", "item_about_app"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.item_about_app, R.layout.item_about_app, R.layout.item_about_app, R.layout.item_about_app});
        // Views that need a field but appear in no expression are found by id and stored at the
        // index given here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.companyImage, 6);
        sViewsWithIds.put(R.id.appVersion, 7);
        sViewsWithIds.put(R.id.backButton, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FAboutAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-element array, indexed as the static
        // block set it up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields and matches the four cases in onFieldChange;
        // icons takes index 5, otherApps 3, rateApp 2 and sendFeedback 4, so field order differs
        // from index order.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (ru.talnotec.guest.databinding.ItemAboutAppBinding) bindings[5]
                , (ru.talnotec.guest.databinding.ItemAboutAppBinding) bindings[3]
                , (ru.talnotec.guest.databinding.ItemAboutAppBinding) bindings[2]
                , (ru.talnotec.guest.databinding.ItemAboutAppBinding) bindings[4]
        );
        // Tags that served only to locate views during mapping are cleared.
        this.cellsLayout.setTag(null);
        // Registering a contained binding routes the child's rebind requests through this binding.
        setContainedBinding(this.icons);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.otherApps);
        setContainedBinding(this.rateApp);
        setContainedBinding(this.sendFeedback);
        // Marks root with this binding, so DataBindingUtil lookups on the root view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits above the four child bits 0x1 to 0x8; any non-zero mask keeps
            // hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x10L;
        }
        rateApp.invalidateAll();
        otherApps.invalidateAll();
        sendFeedback.invalidateAll();
        icons.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first source of pending work it finds: this binding's own mask first,
     * then each child in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rateApp.hasPendingBindings()) {
            return true;
        }
        if (otherApps.hasPendingBindings()) {
            return true;
        }
        if (sendFeedback.hasPendingBindings()) {
            return true;
        }
        if (icons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored here, and every variable id, known or not, is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rateApp.setLifecycleOwner(lifecycleOwner);
        otherApps.setLifecycleOwner(lifecycleOwner);
        sendFeedback.setLifecycleOwner(lifecycleOwner);
        icons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Case 0 is sendFeedback, 1 otherApps, 2 icons and 3 rateApp; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSendFeedback((ru.talnotec.guest.databinding.ItemAboutAppBinding) object, fieldId);
            case 1:
                return onChangeOtherApps((ru.talnotec.guest.databinding.ItemAboutAppBinding) object, fieldId);
            case 2:
                return onChangeIcons((ru.talnotec.guest.databinding.ItemAboutAppBinding) object, fieldId);
            case 3:
                return onChangeRateApp((ru.talnotec.guest.databinding.ItemAboutAppBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all, meaning the whole child was invalidated, sets bit 0x1 and returns true; any
     * other property id returns false.
     */
    private boolean onChangeSendFeedback(ru.talnotec.guest.databinding.ItemAboutAppBinding SendFeedback, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtherApps(ru.talnotec.guest.databinding.ItemAboutAppBinding OtherApps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcons(ru.talnotec.guest.databinding.ItemAboutAppBinding Icons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRateApp(ru.talnotec.guest.databinding.ItemAboutAppBinding RateApp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * No flag is read here: the mask is reset and each child runs its own pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(rateApp);
        executeBindingsOn(otherApps);
        executeBindingsOn(sendFeedback);
        executeBindingsOn(icons);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
