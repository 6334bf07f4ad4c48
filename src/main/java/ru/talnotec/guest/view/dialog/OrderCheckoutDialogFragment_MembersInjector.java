package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects OrderCheckoutDialogFragment, a bottom sheet, so its inherited field comes through the
 * bottom-sheet base injector.
 */
public final class OrderCheckoutDialogFragment_MembersInjector implements MembersInjector<OrderCheckoutDialogFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<ru.talnotec.guest.presentation.OrderCheckoutPresenter> presenterProvider;

  public OrderCheckoutDialogFragment_MembersInjector(
      final Provider<GuestNotification> notificationProvider,
      final Provider<ru.talnotec.guest.presentation.OrderCheckoutPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCheckoutDialogFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<ru.talnotec.guest.presentation.OrderCheckoutPresenter> presenterProvider) {
    return new OrderCheckoutDialogFragment_MembersInjector(notificationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final OrderCheckoutDialogFragment instance) {
    // The inherited notification is set before the checkout presenter.
    BaseBottomSheetDialogFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter property has an injected setter; its lateinit backing field is public, and the
   * value is written to it directly.
   */
  public static void injectPresenter(final OrderCheckoutDialogFragment instance,
      final ru.talnotec.guest.presentation.OrderCheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
