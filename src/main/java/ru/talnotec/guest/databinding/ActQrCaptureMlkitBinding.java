/*
 * Holds direct references to the views of the QR scanner screen, found by id rather than through
 * binding expressions. inflate always inflates detached and then, when asked, adds the root to the
 * parent itself; bind looks up the required ids in a fixed order and builds the holder only if
 * every one is present. The root view doubles as containerLayout, so rootView and containerLayout
 * are the same ConstraintLayout. No data variables or rebinding are involved, and the holder does
 * not change after construction.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talnotec.guest.R;

public final class ActQrCaptureMlkitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addManually;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View bottomBackgroundView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View leftBackgroundView;

  @NonNull
  public final View rightBackgroundView;

  @NonNull
  public final PreviewView scanner;

  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final ImageView torchButton;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private ActQrCaptureMlkitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addManually,
      @NonNull ImageView backButton, @NonNull View bottomBackgroundView,
      @NonNull ConstraintLayout containerLayout, @NonNull View leftBackgroundView,
      @NonNull View rightBackgroundView, @NonNull PreviewView scanner,
      @NonNull View topBackgroundView, @NonNull ImageView torchButton) {
    this.rootView = rootView;
    this.addManually = addManually;
    this.backButton = backButton;
    this.bottomBackgroundView = bottomBackgroundView;
    this.containerLayout = containerLayout;
    this.leftBackgroundView = leftBackgroundView;
    this.rightBackgroundView = rightBackgroundView;
    this.scanner = scanner;
    this.topBackgroundView = topBackgroundView;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as containerLayout.
    return rootView;
  }

  @NonNull
  public static ActQrCaptureMlkitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQrCaptureMlkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so the returned view is the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.act_qr_capture_mlkit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQrCaptureMlkitBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the exception below instead of
    // returning.
    missingId: {
      id = R.id.addManually;
      // findChildViewById searches the children of rootView for the id and returns null when none
      // matches.
      TextView addManually = ViewBindings.findChildViewById(rootView, id);
      if (addManually == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBackgroundView;
      View bottomBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundView == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is done; the cast requires the root to be a
      // ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.leftBackgroundView;
      View leftBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (leftBackgroundView == null) {
        break missingId;
      }

      id = R.id.rightBackgroundView;
      View rightBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (rightBackgroundView == null) {
        break missingId;
      }

      id = R.id.scanner;
      PreviewView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.topBackgroundView;
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.torchButton;
      ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      return new ActQrCaptureMlkitBinding((ConstraintLayout) rootView, addManually, backButton,
          bottomBackgroundView, containerLayout, leftBackgroundView, rightBackgroundView, scanner,
          topBackgroundView, torchButton);
    }
    // Reached only after a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
