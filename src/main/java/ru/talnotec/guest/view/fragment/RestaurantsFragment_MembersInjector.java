/*
 * Wires a RestaurantsFragment with a GuestNotification, a Dispatcher and a RestaurantsPresenter
 * taken from providers. injectMembers sets the two base-class values through
 * BaseFragment_MembersInjector first. It then assigns the presenter via injectPresenter, which
 * other code can also call on its own.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class RestaurantsFragment_MembersInjector implements MembersInjector<RestaurantsFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * RestaurantsMapFragment_MembersInjector asks for the same presenter type. The two fragments get
   * the same object only if the bound provider returns one shared instance.
   */
  private final Provider<ru.talnotec.guest.presentation.RestaurantsPresenter> presenterProvider;

  public RestaurantsFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantsPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestaurantsFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantsPresenter> presenterProvider) {
    return new RestaurantsFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final RestaurantsFragment instance) {
    // A fresh get() happens per call, so repeated injection may yield new objects unless the
    // binding is scoped.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(final RestaurantsFragment instance,
      final ru.talnotec.guest.presentation.RestaurantsPresenter presenter) {
    instance.presenter = presenter;
  }
}
