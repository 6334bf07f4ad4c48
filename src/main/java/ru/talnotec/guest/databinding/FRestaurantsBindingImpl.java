/*
 * Concrete binding for f_restaurants: it only resolves views and has no bound data. The
 * constructor maps the layout into an 11-slot array, passes the views to the parent, and calls
 * invalidateAll. Because there are no variables, executeBindings only clears the dirty bit, and
 * the flag exists only so hasPendingBindings reports whether that pass has run.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FRestaurantsBindingImpl extends FRestaurantsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 come from this map. Slot 0 is the root passed to the constructor, which
    // becomes coordinatorLayout.
    sViewsWithIds.put(R.id.constraint, 1);
    sViewsWithIds.put(R.id.searchLayout, 2);
    sViewsWithIds.put(R.id.searchGroup, 3);
    sViewsWithIds.put(R.id.searchView, 4);
    sViewsWithIds.put(R.id.sorting, 5);
    sViewsWithIds.put(R.id.sortProgressBar, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.restaurants, 8);
    sViewsWithIds.put(R.id.brands, 9);
    sViewsWithIds.put(R.id.progressBar, 10);
  }

  public FRestaurantsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size, covering slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FRestaurantsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the view types in the layout; a mismatch throws ClassCastException
    // during construction.
    super(bindingComponent, root, 0
        , (ru.talnotec.guest.view.widget.GridRecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.view.View) bindings[7]
        , (android.widget.ProgressBar) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.SearchView) bindings[4]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.ImageView) bindings[5]
        );
    // Clears the tag on the root view. setRootTag then attaches this binding to the root for later
    // lookup.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 marks the one pass still owed.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has cleared the bit.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has nothing to bind; clearing the flag makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
