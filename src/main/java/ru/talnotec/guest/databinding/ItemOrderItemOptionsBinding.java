/*
 * Looks up the comment and delete icons and their background views inside the
 * item_order_item_options layout and keeps them as final fields. It implements plain ViewBinding,
 * so there are no variables and no rebind cycle, only lookups done once in bind. Both inflate
 * overloads end in bind, which checks the four required ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talnotec.guest.R;

public final class ItemOrderItemOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commentBackground;

  @NonNull
  public final ImageView commentOrder;

  @NonNull
  public final View deleteBackground;

  @NonNull
  public final ImageView deleteOrder;

  private ItemOrderItemOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commentBackground, @NonNull ImageView commentOrder,
      @NonNull View deleteBackground, @NonNull ImageView deleteOrder) {
    this.rootView = rootView;
    this.commentBackground = commentBackground;
    this.commentOrder = commentOrder;
    this.deleteBackground = deleteBackground;
    this.deleteOrder = deleteOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind always receives the layout's own root rather than
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed;
    // reaching the return means all four views were found.
    missingId: {
      id = R.id.commentBackground;
      View commentBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentBackground == null) {
        break missingId;
      }

      id = R.id.commentOrder;
      ImageView commentOrder = ViewBindings.findChildViewById(rootView, id);
      if (commentOrder == null) {
        break missingId;
      }

      id = R.id.deleteBackground;
      View deleteBackground = ViewBindings.findChildViewById(rootView, id);
      if (deleteBackground == null) {
        break missingId;
      }

      id = R.id.deleteOrder;
      ImageView deleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (deleteOrder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemOrderItemOptionsBinding((ConstraintLayout) rootView, commentBackground,
          commentOrder, deleteBackground, deleteOrder);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
