package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects BaseBottomSheetDialogFragment. Like plain dialogs, bottom sheets get the notification
 * only.
 */
public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<GuestNotification> notificationProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      final Provider<GuestNotification> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      final Provider<GuestNotification> notificationProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(notificationProvider);
  }

  @Override
  public void injectMembers(final BaseBottomSheetDialogFragment instance) {
    injectNotification(instance, notificationProvider.get());
  }

  /**
   * Bottom-sheet injectors call this static setter for the inherited field. The direct write needs
   * notification to stay visible to this package.
   */
  public static void injectNotification(final BaseBottomSheetDialogFragment instance,
      final GuestNotification notification) {
    instance.notification = notification;
  }
}
