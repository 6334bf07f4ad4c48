/*
 * Declares the binding for side_menu_cards: a ConstraintLayout container plus the bindings of the
 * two included card layouts, each of which exposes its own views. Every inflate overload ends in
 * inflateInternal with that layout id, and bind looks up or builds the binding for a view that is
 * already inflated. The forms without a component pass DataBindingUtil's default component. A
 * subclass fills the fields through the protected constructor once the tree has been mapped.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class SideMenuCardsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardsContainer;

  /**
   * Views inside an included card are reached through its nested binding, for example
   * includeViewBonusCard.guestBonusCard, and not through fields of this class.
   */
  @NonNull
  public final ViewBonusCardBinding includeViewBonusCard;

  @NonNull
  public final ViewQrCodeCardBinding includeViewQrCodeCard;

  protected SideMenuCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardsContainer, ViewBonusCardBinding includeViewBonusCard,
      ViewQrCodeCardBinding includeViewQrCodeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsContainer = cardsContainer;
    this.includeViewBonusCard = includeViewBonusCard;
    this.includeViewQrCodeCard = includeViewQrCodeCard;
  }

  @NonNull
  public static SideMenuCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<SideMenuCardsBinding>inflateInternal(inflater, R.layout.side_menu_cards, root, attachToRoot, component);
  }

  @NonNull
  public static SideMenuCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SideMenuCardsBinding>inflateInternal(inflater, R.layout.side_menu_cards, null, false, component);
  }

  @NonNull
  public static SideMenuCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a side_menu_cards tree, because the cast assumes that layout.
    return (SideMenuCardsBinding)bind(component, view, R.layout.side_menu_cards);
  }
}
