/*
 * Declares the abstract data binding for f_booking, a booking form together with its success
 * state. It exposes the form inputs (date and time pickers, person count, a phone input widget and
 * their containers), the send button, a toolbar, and the success image, title and text. Two
 * constraint Groups gather the form fields and the success views. A bindable Booking item is
 * declared here and set through the subclass's setItem. The inflate and bind overloads go through
 * ViewDataBinding and DataBindingUtil, using the default component when none is given.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.R;
import ru.talnotec.guest.presentation.model.Booking;
import ru.talnotec.guest.view.widget.TextInputPhone;

@SuppressWarnings("deprecation")
public abstract class FBookingBinding extends ViewDataBinding {
  /**
   * A constraint Group applies one visibility change to every view it references, both here and in
   * bookingSuccessGroup.
   */
  @NonNull
  public final Group bookingFieldsGroup;

  @NonNull
  public final Group bookingSuccessGroup;

  @NonNull
  public final ImageView bookingSuccessImage;

  @NonNull
  public final TextView bookingSuccessText;

  @NonNull
  public final TextView bookingSuccessTitle;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextInputEditText datePicker;

  @NonNull
  public final LinearLayout guestCountContainer;

  @NonNull
  public final TextInputEditText personCount;

  @NonNull
  public final TextInputPhone personPhone;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final Button sendOrderFab;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextInputEditText timePicker;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written through the subclass's setItem; getItem returns it unchanged, so it is null until an
   * item is set.
   */
  @Bindable
  protected Booking mItem;

  /**
   * Views arrive in alphabetical order of field name, not layout order, and the subclass must pass
   * them in exactly this sequence, since all parameters are positional.
   */
  protected FBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bookingFieldsGroup, Group bookingSuccessGroup, ImageView bookingSuccessImage,
      TextView bookingSuccessText, TextView bookingSuccessTitle, LinearLayout dateContainer,
      TextInputEditText datePicker, LinearLayout guestCountContainer, TextInputEditText personCount,
      TextInputPhone personPhone, LinearLayout phoneContainer, Button sendOrderFab,
      LinearLayout timeContainer, TextInputEditText timePicker, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingFieldsGroup = bookingFieldsGroup;
    this.bookingSuccessGroup = bookingSuccessGroup;
    this.bookingSuccessImage = bookingSuccessImage;
    this.bookingSuccessText = bookingSuccessText;
    this.bookingSuccessTitle = bookingSuccessTitle;
    this.dateContainer = dateContainer;
    this.datePicker = datePicker;
    this.guestCountContainer = guestCountContainer;
    this.personCount = personCount;
    this.personPhone = personPhone;
    this.phoneContainer = phoneContainer;
    this.sendOrderFab = sendOrderFab;
    this.timeContainer = timeContainer;
    this.timePicker = timePicker;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the booking and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable Booking item);

  @Nullable
  public Booking getItem() {
    return mItem;
  }

  /**
   * Shortcut that passes the default component to the deprecated four-argument overload.
   */
  @NonNull
  public static FBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.f_booking, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id R.layout.f_booking selects the concrete binding created for the inflated tree.
    return ViewDataBinding.<FBookingBinding>inflateInternal(inflater, R.layout.f_booking, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.f_booking, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FBookingBinding>inflateInternal(inflater, R.layout.f_booking, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from f_booking instead of inflating a new tree.
   */
  @NonNull
  public static FBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FBookingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding, so its result is cast to this type.
    return (FBookingBinding)bind(bindingComponent, view, R.layout.f_booking);
  }
}
