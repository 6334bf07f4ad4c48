/*
 * Concrete binding for f_search_products: it resolves views and binds no data. The constructor
 * maps the layout into an 11-slot array, passes slots 1 to 10 to the parent, keeps slot 0 as the
 * root ConstraintLayout, and calls invalidateAll. executeBindings only clears the single dirty
 * bit, so hasPendingBindings turns false once that pass has run.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public class FSearchProductsBindingImpl extends FSearchProductsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 come from this map; slot 0 is the root, kept separately in mboundView0.
    sViewsWithIds.put(R.id.toolbarContainer, 1);
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.closeIcon, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.searchTags, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.emptyViewGroup, 7);
    sViewsWithIds.put(R.id.pictureForEmptyMenu, 8);
    sViewsWithIds.put(R.id.textHeaderForEmptyMenu, 9);
    sViewsWithIds.put(R.id.textForEmptyMenu, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FSearchProductsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size, covering slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FSearchProductsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the view types in the layout; a mismatch throws ClassCastException
    // during construction.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.SearchView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // The root is cast to ConstraintLayout and kept privately, because it has no public field in
    // the parent.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the root's tag first, then attaches this binding to the root so a later bind on the
    // same view can find it.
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
      // There is nothing to bind; clearing the flag marks the pass as done for hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
