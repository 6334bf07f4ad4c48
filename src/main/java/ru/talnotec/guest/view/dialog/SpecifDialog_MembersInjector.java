package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects SpecifDialog. Each injectMembers call asks every provider again.
 */
public final class SpecifDialog_MembersInjector implements MembersInjector<SpecifDialog> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<ru.talnotec.guest.presentation.SpecifPresenter> presenterProvider;

  public SpecifDialog_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<ru.talnotec.guest.presentation.SpecifPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecifDialog> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<ru.talnotec.guest.presentation.SpecifPresenter> presenterProvider) {
    return new SpecifDialog_MembersInjector(notificationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final SpecifDialog instance) {
    // The inherited notification goes in before the modifiers presenter.
    BaseDialogFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and direct, so SpecifDialog.presenter must not become private.
   */
  public static void injectPresenter(final SpecifDialog instance,
      final ru.talnotec.guest.presentation.SpecifPresenter presenter) {
    instance.presenter = presenter;
  }
}
