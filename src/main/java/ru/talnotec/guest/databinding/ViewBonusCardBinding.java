/*
 * Abstract data-binding base for the bonus card layout. It exposes the bonus count and sum texts,
 * the brand logo and the card view, and declares no variables. The static inflate and bind methods
 * create the binding for R.layout.view_bonus_card through ViewDataBinding and cast the result to
 * this type. The side-menu cards binding holds one of these as an included layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.R;

public abstract class ViewBonusCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusCount;

  @NonNull
  public final TextView bonusSum;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final CardView guestBonusCard;

  /**
   * _localFieldCount is how many observable fields the concrete subclass tracks.
   */
  protected ViewBonusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusCount, TextView bonusSum, ImageView brandLogo, CardView guestBonusCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusCount = bonusCount;
    this.bonusSum = bonusSum;
    this.brandLogo = brandLogo;
    this.guestBonusCard = guestBonusCard;
  }

  @NonNull
  public static ViewBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for view_bonus_card, which makes the cast
    // valid.
    return (ViewBonusCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bonus_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBonusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return (ViewBonusCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bonus_card, null, false, component);
  }

  public static ViewBonusCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBonusCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_bonus_card, or the result will not be of this type.
    return (ViewBonusCardBinding)bind(component, view, R.layout.view_bonus_card);
  }
}
