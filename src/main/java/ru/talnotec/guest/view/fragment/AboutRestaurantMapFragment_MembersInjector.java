package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects AboutRestaurantMapFragment. Each injectMembers call asks every provider again.
 */
public final class AboutRestaurantMapFragment_MembersInjector implements MembersInjector<AboutRestaurantMapFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.RestaurantMapPresenter> presenterProvider;

  public AboutRestaurantMapFragment_MembersInjector(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantMapPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutRestaurantMapFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantMapPresenter> presenterProvider) {
    return new AboutRestaurantMapFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final AboutRestaurantMapFragment instance) {
    // Inherited fields are filled via the base injector before the subclass field.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns straight into the field, which therefore has to stay visible within this package.
   */
  public static void injectPresenter(final AboutRestaurantMapFragment instance,
      final ru.talnotec.guest.presentation.RestaurantMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
