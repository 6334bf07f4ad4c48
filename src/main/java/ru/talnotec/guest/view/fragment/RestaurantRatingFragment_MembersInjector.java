/*
 * Supplies a RestaurantRatingFragment with its dependencies through Dagger's MembersInjector
 * contract. Construction only records a provider for the notification, the dispatcher and the
 * RestaurantRatingPresenter. Each injectMembers call resolves all three, routing the shared
 * base-fragment values through BaseFragment_MembersInjector and setting the presenter directly.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class RestaurantRatingFragment_MembersInjector implements MembersInjector<RestaurantRatingFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Typed to the RestaurantRatingPresenter specifically, so this injector can only feed that
   * presenter class or its subtypes.
   */
  private final Provider<ru.talnotec.guest.presentation.RestaurantRatingPresenter> presenterProvider;

  public RestaurantRatingFragment_MembersInjector(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantRatingPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestaurantRatingFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantRatingPresenter> presenterProvider) {
    return new RestaurantRatingFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  /**
   * The instance must already exist; this fills fields after construction rather than creating the
   * fragment.
   */
  @Override
  public void injectMembers(final RestaurantRatingFragment instance) {
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The value is stored with no null check, so a provider returning null leaves the fragment
   * without a presenter.
   */
  public static void injectPresenter(final RestaurantRatingFragment instance,
      final ru.talnotec.guest.presentation.RestaurantRatingPresenter presenter) {
    instance.presenter = presenter;
  }
}
