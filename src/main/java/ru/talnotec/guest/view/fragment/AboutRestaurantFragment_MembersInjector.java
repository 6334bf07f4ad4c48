package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects AboutRestaurantFragment with RestaurantPresenter. Nothing is fetched from the graph until
 * injectMembers runs.
 */
public final class AboutRestaurantFragment_MembersInjector implements MembersInjector<AboutRestaurantFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.RestaurantPresenter> presenterProvider;

  public AboutRestaurantFragment_MembersInjector(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutRestaurantFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantPresenter> presenterProvider) {
    return new AboutRestaurantFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final AboutRestaurantFragment instance) {
    // Base-class fields go first, then the presenter specific to this fragment.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and direct, so AboutRestaurantFragment.presenter must not become private.
   */
  public static void injectPresenter(final AboutRestaurantFragment instance,
      final ru.talnotec.guest.presentation.RestaurantPresenter presenter) {
    instance.presenter = presenter;
  }
}
