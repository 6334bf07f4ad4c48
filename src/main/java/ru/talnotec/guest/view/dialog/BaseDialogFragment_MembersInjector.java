package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects BaseDialogFragment. Dialogs get the notification only, and no dispatcher.
 */
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<GuestNotification> notificationProvider;

  public BaseDialogFragment_MembersInjector(final Provider<GuestNotification> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      final Provider<GuestNotification> notificationProvider) {
    return new BaseDialogFragment_MembersInjector(notificationProvider);
  }

  @Override
  public void injectMembers(final BaseDialogFragment instance) {
    injectNotification(instance, notificationProvider.get());
  }

  /**
   * Dialog injectors call this static setter for the inherited field. The direct write needs
   * notification to stay visible to this package.
   */
  public static void injectNotification(final BaseDialogFragment instance,
      final GuestNotification notification) {
    instance.notification = notification;
  }
}
