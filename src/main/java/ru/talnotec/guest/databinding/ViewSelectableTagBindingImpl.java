/*
 * Fills in view_selectable_tag from a ProductTagItem, choosing the background tint, title text and
 * color, and which of two images is visible from the item's activated state, image url and tag
 * color. setItem and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * later snapshots and clears those bits under the same lock, reads the item once, and applies
 * every view update in one pass. No fields inside the item are observed, so changes to it show
 * only after setItem or invalidateAll runs again.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.talnotec.guest.R;
import ru.talnotec.guest.core.model.talnotec.ProductTagItem;
import ru.talnotec.guest.view.adapter.BindingKt;

public class ViewSelectableTagBindingImpl extends ViewSelectableTagBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation; starting at -1 keeps hasPendingBindings
   * true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ViewSelectableTagBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the four tagged views into an array; with no includes and no id-only
    // views, indexes 0 to 3 cover them all.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewSelectableTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    // Clears the tags mapBindings used to find each view, so they are free for other use.
    this.background.setTag(null);
    this.imageView.setTag(null);
    this.imageViewSelected.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules the first bind so the views are filled even if setItem is never called, in which
    // case all values take their null-item defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending 0x1; 0x2 alone still passes the 0x3 mask
        // in executeBindings.
        mDirtyFlags = 0x2L;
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
    // Only variable id 10, the one setItem reports, is accepted; any other id returns false and
    // leaves the binding untouched.
    if (10 == variableId) {
      setItem((ProductTagItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProductTagItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local observable fields are registered (count 0), so there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and reset inside the lock so a setItem arriving during binding marks a
      // fresh pass rather than being lost.
      mDirtyFlags = 0;
    }
    ProductTagItem item = mItem;
    int itemTitleColor = 0;
    int itemTagColor = 0;
    int viewSelectableTagBackgroundColor = 0;
    java.lang.String itemImageUrl = null;
    boolean itemImageUrlEmpty = false;
    boolean viewSelectableImageViewShow = false;
    boolean itemActivated = false;
    java.lang.String itemTitle = null;
    boolean viewSelectableImageViewSelectedShow = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves url and title null and activated false, so the tag renders as
                // inactive with empty text.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.activated
                    itemActivated = item.isActivated();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemActivated) {
                    // These extra bits only steer branches later in this pass; activated sets 0x8
                    // and 0x20, inactive sets 0x4 and 0x10.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


                // A null url is not treated as empty: an inactive item with a null url gives empty
                // false and show true, while an empty url gives show false.
                itemImageUrlEmpty = (itemImageUrl != null) ? itemImageUrl.isEmpty() : false;
            if(itemActivated) {

                    // read itemActivated ? @color/icon_gray : @color/text_inverse_color
                    itemTitleColor = getColorFromResource(title, R.color.icon_gray);
            }
            else {

                    // read itemActivated ? @color/icon_gray : @color/text_inverse_color
                    itemTitleColor = getColorFromResource(title, R.color.text_inverse_color);
            }


                // the image is shown only for an inactive tag whose url is not empty
                viewSelectableImageViewShow = !itemImageUrlEmpty & !itemActivated;


                // read itemActivated? show:not_show
                viewSelectableImageViewSelectedShow = (itemActivated) ? true : false;
    }

    if ((dirtyFlags & 0x10L) != 0) {



                // 0x10 is set only for an inactive item, so the tag color is read only when it
                // will be used; for an active item itemTagColor stays 0.
                if (item != null) {
                    // read item.tagColor
                    itemTagColor = item.getTagColor();
                }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        if(itemActivated) {

                // read itemActivated ? @color/divider : itemTagColor
                viewSelectableTagBackgroundColor = getColorFromResource(background, R.color.divider);
        }
        else {

                // read itemActivated ? @color/divider : itemTagColor
                viewSelectableTagBackgroundColor = itemTagColor;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

            // api target 21
            if (getBuildSdkInt() >= 21) {

                // Tinting needs API 21, so this step is skipped on older builds.
                background.setBackgroundTintList(Converters.convertColorToColorStateList(viewSelectableTagBackgroundColor));
            }
            BindingKt.setViewVisibility(this.imageView, viewSelectableImageViewShow);
            // The url is passed to the loader even when imageView is hidden, for example for an
            // active item.
            BindingKt.loadImageWithProgressBar(this.imageView, null, itemImageUrl, null, null, null, false, false);
            BindingKt.setViewVisibility(this.imageViewSelected, viewSelectableImageViewSelectedShow);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        this.title.setTextColor(itemTitleColor);
    }
  }
}
