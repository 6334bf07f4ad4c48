package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects AboutAppFragment. Providers are stored as given and only asked for values when a fragment
 * is injected.
 */
public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.AboutAppPresenter> presenterProvider;

  public AboutAppFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.AboutAppPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutAppFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.AboutAppPresenter> presenterProvider) {
    return new AboutAppFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final AboutAppFragment instance) {
    // Inherited fields are filled first through the base injector, and the presenter last.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so AboutAppFragment.presenter must stay visible within this package.
   */
  public static void injectPresenter(final AboutAppFragment instance,
      final ru.talnotec.guest.presentation.AboutAppPresenter presenter) {
    instance.presenter = presenter;
  }
}
