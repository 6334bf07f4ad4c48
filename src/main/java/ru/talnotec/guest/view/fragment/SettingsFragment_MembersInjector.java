/*
 * Injects a SettingsFragment from three Dagger providers captured at construction. injectMembers
 * first supplies the notification and dispatcher to BaseFragment_MembersInjector. It then fetches
 * a SettingsPresenter and sets it on the fragment.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The presenter provider is only consulted inside injectMembers, never at construction time.
   */
  private final Provider<ru.talnotec.guest.presentation.SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.SettingsPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final SettingsFragment instance) {
    // The inherited fields come first so the base-class state is set before the subclass
    // presenter.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(final SettingsFragment instance,
      final ru.talnotec.guest.presentation.SettingsPresenter presenter) {
    // Overwrites any earlier presenter without checks, so a null from the provider is stored as
    // is.
    instance.presenter = presenter;
  }
}
