/*
 * Gives typed access to the f_favorites layout: a list, an empty-state group with picture and
 * texts, and a toolbar. inflate creates the view tree and passes it to bind. bind looks up each
 * required child by id and builds the holder only when all are found. It throws
 * NullPointerException naming the first id it cannot find.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talnotec.guest.R;

public final class FFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final ImageView pictureForEmptyMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textForEmptyMenu;

  @NonNull
  public final TextView textHeaderForEmptyMenu;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyViewGroup,
      @NonNull ImageView pictureForEmptyMenu, @NonNull RecyclerView recyclerView,
      @NonNull TextView textForEmptyMenu, @NonNull TextView textHeaderForEmptyMenu,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyViewGroup = emptyViewGroup;
    this.pictureForEmptyMenu = pictureForEmptyMenu;
    this.recyclerView = recyclerView;
    this.textForEmptyMenu = textForEmptyMenu;
    this.textHeaderForEmptyMenu = textHeaderForEmptyMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand when attachToParent is true. parent
    // must then be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.f_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves the id of the
    // missing view. Checks run in field order; if both recyclerView and toolbar are absent,
    // recyclerView is reported.
    missingId: {
      id = R.id.emptyViewGroup;
      Group emptyViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewGroup == null) {
        break missingId;
      }

      id = R.id.pictureForEmptyMenu;
      ImageView pictureForEmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (pictureForEmptyMenu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textForEmptyMenu;
      TextView textForEmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (textForEmptyMenu == null) {
        break missingId;
      }

      id = R.id.textHeaderForEmptyMenu;
      TextView textHeaderForEmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderForEmptyMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException.
      return new FFavoritesBinding((ConstraintLayout) rootView, emptyViewGroup,
          pictureForEmptyMenu, recyclerView, textForEmptyMenu, textHeaderForEmptyMenu, toolbar);
    }
    // Turns the missing id into its resource name for the message, for example the name behind
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
