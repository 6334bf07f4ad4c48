/*
 * Fills a FavoritesFragment's notification and dispatcher fields, inherited from BaseFragment, and
 * its FavoritesPresenter field. The constructor keeps three providers. Every injectMembers call
 * takes one value from each provider. It passes the first two to BaseFragment_MembersInjector's
 * static setters and the third to injectPresenter.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects FavoritesFragment. Each call to injectMembers pulls fresh values from the providers
 * rather than reusing earlier results.
 */
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Asked after the base providers on every injection; whether it yields a new presenter each time
   * depends on its binding.
   */
  private final Provider<ru.talnotec.guest.presentation.FavoritesPresenter> presenterProvider;

  public FavoritesFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.FavoritesPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.FavoritesPresenter> presenterProvider) {
    // Arguments follow the constructor order; the providers are stored, not called.
    return new FavoritesFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final FavoritesFragment instance) {
    // Base fields are set through BaseFragment's injector, not duplicated here.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    // A provider that throws here leaves the base fields set and the presenter unchanged.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment, so FavoritesFragment.presenter must remain reachable from this package.
   */
  public static void injectPresenter(final FavoritesFragment instance,
      final ru.talnotec.guest.presentation.FavoritesPresenter presenter) {
    // Overwrites an earlier presenter if the fragment is injected again.
    instance.presenter = presenter;
  }
}
