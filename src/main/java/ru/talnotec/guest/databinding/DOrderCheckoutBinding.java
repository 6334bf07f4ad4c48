/*
 * Wraps the inflated d_order_checkout layout in an object whose public fields hold its sixteen
 * child views, each typed as declared here, next to the FrameLayout root. The inflate overloads
 * inflate the layout and pass the root to bind, and bind can also be called on a view that is
 * already inflated. bind looks up each id in a fixed order. It either builds the object with every
 * view found or throws, naming the first id that is missing, so a constructed binding holds no
 * null field.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talnotec.guest.R;
import ru.talnotec.guest.view.widget.BonusesUsageSelector;

public final class DOrderCheckoutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts whatever view it is given to FrameLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references at once, so
   * those views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group bonusesGroup;

  @NonNull
  public final TextView bonusesTitle;

  @NonNull
  public final LinearLayout loaderPage;

  @NonNull
  public final ConstraintLayout paymentPage;

  @NonNull
  public final Button primaryButton;

  /**
   * saveBonuses and spendBonuses share the BonusesUsageSelector type but are separate views, found
   * under the distinct ids save_bonuses and spend_bonuses.
   */
  @NonNull
  public final BonusesUsageSelector saveBonuses;

  @NonNull
  public final BonusesUsageSelector spendBonuses;

  @NonNull
  public final ImageView spinner;

  @NonNull
  public final TextView subtitleToPayment;

  @NonNull
  public final TextView subtitleToPaymentBonus;

  @NonNull
  public final TextView subtitleToPaymentDiscount;

  @NonNull
  public final TextView subtitleToPaymentTotal;

  @NonNull
  public final TextView valueToPayment;

  @NonNull
  public final TextView valueToPaymentBonus;

  @NonNull
  public final TextView valueToPaymentDiscount;

  @NonNull
  public final TextView valueToPaymentTotal;

  private DOrderCheckoutBinding(@NonNull FrameLayout rootView, @NonNull Group bonusesGroup,
      @NonNull TextView bonusesTitle, @NonNull LinearLayout loaderPage,
      @NonNull ConstraintLayout paymentPage, @NonNull Button primaryButton,
      @NonNull BonusesUsageSelector saveBonuses, @NonNull BonusesUsageSelector spendBonuses,
      @NonNull ImageView spinner, @NonNull TextView subtitleToPayment,
      @NonNull TextView subtitleToPaymentBonus, @NonNull TextView subtitleToPaymentDiscount,
      @NonNull TextView subtitleToPaymentTotal, @NonNull TextView valueToPayment,
      @NonNull TextView valueToPaymentBonus, @NonNull TextView valueToPaymentDiscount,
      @NonNull TextView valueToPaymentTotal) {
    this.rootView = rootView;
    this.bonusesGroup = bonusesGroup;
    this.bonusesTitle = bonusesTitle;
    this.loaderPage = loaderPage;
    this.paymentPage = paymentPage;
    this.primaryButton = primaryButton;
    this.saveBonuses = saveBonuses;
    this.spendBonuses = spendBonuses;
    this.spinner = spinner;
    this.subtitleToPayment = subtitleToPayment;
    this.subtitleToPaymentBonus = subtitleToPaymentBonus;
    this.subtitleToPaymentDiscount = subtitleToPaymentDiscount;
    this.subtitleToPaymentTotal = subtitleToPaymentTotal;
    this.valueToPayment = valueToPayment;
    this.valueToPaymentBonus = valueToPaymentBonus;
    this.valueToPaymentDiscount = valueToPaymentDiscount;
    this.valueToPaymentTotal = valueToPaymentTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static DOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching happens
    // separately in the addView below.
    View root = inflater.inflate(R.layout.d_order_checkout, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree is checked at once, so a layout without one of the expected ids
    // fails here rather than at first use.
    return bind(root);
  }

  @NonNull
  public static DOrderCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error below.
    int id;
    // Labeled block: each lookup that succeeds falls through to the next, the last step returns
    // from inside the block, and any null breaks out. The code after the block therefore runs only
    // when a view is missing, with id still holding that view's id.
    missingId: {
      id = R.id.bonuses_group;
      // findChildViewById searches the views below rootView, so the root itself is never matched
      // by these ids.
      Group bonusesGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGroup == null) {
        break missingId;
      }

      id = R.id.bonuses_title;
      TextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.id.loader_page;
      LinearLayout loaderPage = ViewBindings.findChildViewById(rootView, id);
      if (loaderPage == null) {
        break missingId;
      }

      id = R.id.payment_page;
      ConstraintLayout paymentPage = ViewBindings.findChildViewById(rootView, id);
      if (paymentPage == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.save_bonuses;
      BonusesUsageSelector saveBonuses = ViewBindings.findChildViewById(rootView, id);
      if (saveBonuses == null) {
        break missingId;
      }

      id = R.id.spend_bonuses;
      BonusesUsageSelector spendBonuses = ViewBindings.findChildViewById(rootView, id);
      if (spendBonuses == null) {
        break missingId;
      }

      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subtitle_to_payment;
      TextView subtitleToPayment = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToPayment == null) {
        break missingId;
      }

      id = R.id.subtitle_to_payment_bonus;
      TextView subtitleToPaymentBonus = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToPaymentBonus == null) {
        break missingId;
      }

      id = R.id.subtitle_to_payment_discount;
      TextView subtitleToPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.subtitle_to_payment_total;
      TextView subtitleToPaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToPaymentTotal == null) {
        break missingId;
      }

      id = R.id.value_to_payment;
      TextView valueToPayment = ViewBindings.findChildViewById(rootView, id);
      if (valueToPayment == null) {
        break missingId;
      }

      id = R.id.value_to_payment_bonus;
      TextView valueToPaymentBonus = ViewBindings.findChildViewById(rootView, id);
      if (valueToPaymentBonus == null) {
        break missingId;
      }

      id = R.id.value_to_payment_discount;
      TextView valueToPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (valueToPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.value_to_payment_total;
      TextView valueToPaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueToPaymentTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a FrameLayout, even when every child id
      // was found.
      return new DOrderCheckoutBinding((FrameLayout) rootView, bonusesGroup, bonusesTitle,
          loaderPage, paymentPage, primaryButton, saveBonuses, spendBonuses, spinner,
          subtitleToPayment, subtitleToPaymentBonus, subtitleToPaymentDiscount,
          subtitleToPaymentTotal, valueToPayment, valueToPaymentBonus, valueToPaymentDiscount,
          valueToPaymentTotal);
    }
    // Turns the id of the first missing view into its full resource name for the message. For
    // example, if the first five lookups succeed and save_bonuses is absent, id equals
    // R.id.save_bonuses and the exception names that entry. When several views are missing, the
    // lookup order decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
